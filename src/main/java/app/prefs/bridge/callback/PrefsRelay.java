/*
 * Serves SharedPreferences over Binder: each read or write names a preferences file and is handed
 * to StringDecoder with the stored context, while change notifications are relayed to remote
 * PrefsCallback clients. Registration calls from other threads are moved to the main thread.
 * There, register and unregister keep one ChangeListener per file-and-key pair in the listeners
 * map and attach it to that file. When a matching key changes, the listener calls onChanged on
 * each registered callback, and getWindow returns a whole file as one marshalled Bundle inside a
 * CursorWindow.
 */
package app.prefs.bridge.callback;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteCallbackList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import app.ui.dialog.ByteTextHelper;

public class PrefsRelay extends CursorWindowService.Stub {
    /**
     * Set to true by the constructor; nothing in this class resets it.
     */
    public static boolean initialized = false;
    /**
     * One listener exists per prefsName and key pair, and a null key means every key of the file
     * is relayed. Its RemoteCallbackList holds the remote callbacks and drops any whose process
     * dies.
     */
    public static final class ChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

        public final RemoteCallbackList<PrefsCallback> callbacks = new RemoteCallbackList<>();
        public final String prefsName;

        public final String key;

        public ChangeListener(String prefsName, String key) {
            this.prefsName = prefsName;
            this.key = key;
        }

        @Override
        public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // A listener bound to one key ignores changes to other keys
            final String sharedPreferencesKey = this.key;
            if (sharedPreferencesKey != null && !sharedPreferencesKey.equals(key)) {
                return;
            }
            // beginBroadcast returns a snapshot count and must be paired with finishBroadcast
            // below. Each callback's exception is swallowed so one failing client does not stop
            // the rest, and the key reported is the one that changed.
            final int count = callbacks.beginBroadcast();
            for (int i = 0; i < count; i++) {
                try {
                    callbacks.getBroadcastItem(i).onChanged(this.prefsName, key);
                } catch (final Exception ignored) {
                }
            }
            callbacks.finishBroadcast();
            // With no callbacks left, the listener detaches itself from this file so later changes
            // stop reaching it.
            if (count == 0) {
                sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
            }
        }

    }
    /**
     * Keyed by prefsName concatenated with key, where a null key becomes the text null, so
     * register("app", null) stores under appnull. The map also keeps each attached listener
     * strongly reachable.
     */
    public final HashMap<String, ChangeListener> listeners = new HashMap<>();

    public final Context context;

    public Handler mainHandler;

    public PrefsRelay(final Context context) {
        final Context applicationContext = context.getApplicationContext();
        // The application context is kept when available so the relay does not hold a
        // shorter-lived caller context.
        this.context = applicationContext != null ? applicationContext : context;
        initialized = true;
        // Binder calls arrive on other threads; this handler moves registration work onto the main
        // thread.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void registerCallback(final String prefsName, final PrefsCallback callback) {
        dispatchRegister(prefsName, null, callback);
    }

    @Override
    public void unregisterCallback(final String prefsName, final PrefsCallback callback) {
        dispatchUnregister(prefsName, null, callback);
    }

    @Override
    public void registerCallbackForKey(final String prefsName, final String key, final PrefsCallback callback) {
        dispatchRegister(prefsName, key, callback);
    }

    @Override
    public void unregisterCallbackForKey(final String prefsName, final String key, final PrefsCallback callback) {
        dispatchUnregister(prefsName, key, callback);
    }

    public final void dispatchRegister(final String prefsName, final String key, final PrefsCallback callback) {
        final Looper mainLooper = Looper.myLooper();
        // On the main thread the registration runs at once. Otherwise it is posted and runs later,
        // so a change made right after this call returns may not be relayed yet.
        if (mainLooper == Looper.getMainLooper()) {
            register(prefsName, key, callback);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    registerOnMainThread(PrefsRelay.this, prefsName, key, callback);
                }
            });
        }
    }

    public final void dispatchUnregister(final String prefsName, final String key, final PrefsCallback callback) {
        final Looper mainLooper = Looper.myLooper();
        // Same rule as dispatchRegister: a posted unregister runs later, so a callback may still
        // receive onChanged after this call returns.
        if (mainLooper == Looper.getMainLooper()) {
            unregister(prefsName, key, callback);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    unregisterOnMainThread(PrefsRelay.this, prefsName, key, callback);
                }
            });
        }
    }

    public static void registerOnMainThread(final PrefsRelay prefsRelay, final String prefsName, final String key, final PrefsCallback callback) {
        prefsRelay.register(prefsName, key, callback);
    }

    public static void unregisterOnMainThread(final PrefsRelay prefsRelay, final String prefsName, final String key, final PrefsCallback callback) {
        prefsRelay.unregister(prefsName, key, callback);
    }

    public final void register(final String prefsName, final String key, final PrefsCallback callback) {
        if (null != callback) {
            // Registering again with the same pair reuses the existing listener, and
            // RemoteCallbackList.register ignores a callback that is already registered.
            final String listenerKey = prefsName + key;
            ChangeListener listener = listeners.get(listenerKey);
            if (listener == null) {
                listener = new ChangeListener(prefsName, key);
                listeners.put(listenerKey, listener);
            }
            // The listener is attached on every call, not only when it is created; mode 0 is
            // Context.MODE_PRIVATE.
            context.getSharedPreferences(prefsName, 0).registerOnSharedPreferenceChangeListener(listener);
            listener.callbacks.register(callback);
        }
    }

    public final void unregister(final String prefsName, final String key, final PrefsCallback callback) {
        if (null != callback) {
            final String listenerKey = prefsName + key;
            final ChangeListener listener = listeners.get(listenerKey);
            // An unknown pair is ignored, so a second unregister has no effect.
            if (listener == null) return;
            listener.callbacks.unregister(callback);
            // Drop the preference listener once no callbacks remain
            if (listener.callbacks.beginBroadcast() == 0) {
                context.getSharedPreferences(prefsName, 0).unregisterOnSharedPreferenceChangeListener(listener);
                listeners.remove(listenerKey);
            }
            // finishBroadcast runs after the map removal as well, closing the beginBroadcast above
            // that served only to count the remaining callbacks.
            listener.callbacks.finishBroadcast();
        }
    }

    /**
     * From here to getFloat, each method passes the call straight to StringDecoder with the stored
     * context, adding no checks or conversion of its own.
     */
    @Override
    public void putString(final String prefsName, final String key, final String value) {
        StringDecoder.putString(context, prefsName, key, value);
    }

    @Override
    public void putInt(final String prefsName, final String key, final int value) {
        StringDecoder.putInt(context, prefsName, key, value);
    }

    @Override
    public void putLong(final String prefsName, final String key, final long value) {
        StringDecoder.putLong(context, prefsName, key, value);
    }

    @Override
    public void putFloat(final String prefsName, final String key, final float value) {
        StringDecoder.putFloat(context, prefsName, key, value);
    }

    @Override
    public void putBoolean(final String prefsName, final String key, final boolean value) {
        StringDecoder.putBoolean(context, prefsName, key, value);
    }

    @Override
    public boolean updateFlag(final String prefsName, final String key, final boolean value) {
        return StringDecoder.updateFlag(context, prefsName, key, value);
    }

    @Override
    public void remove(final String prefsName, final String key) {
        StringDecoder.remove(context, prefsName, key);
    }

    @Override
    public void clear(final String prefsName) {
        StringDecoder.clear(context, prefsName);
    }

    @Override
    public boolean hasKey(final String prefsName, final String key) {
        return StringDecoder.hasKey(context, prefsName, key);
    }

    @Override
    public void putMap(final String prefsName, final Map map) {
        StringDecoder.putMap(context, prefsName, map);
    }

    @Override
    public void putBundle(final String prefsName, final Bundle bundle) {
        StringDecoder.putBundle(context, prefsName, bundle);
    }

    @Override
    public String getString(final String prefsName, final String key, final String defValue) {
        return StringDecoder.getString(context, prefsName, key, defValue);
    }

    @Override
    public int getInt(final String prefsName, final String key, final int defValue) {
        return StringDecoder.getInt(context, prefsName, key, defValue);
    }

    @Override
    public long getLong(final String prefsName, final String key, final long defValue) {
        return StringDecoder.getLong(context, prefsName, key, defValue);
    }

    @Override
    public float getFloat(final String prefsName, final String key, final float defValue) {
        return StringDecoder.getFloat(context, prefsName, key, defValue);
    }

    @Override
    public void putStringList(final String prefsName, final String key, final List<String> list) {
        // Copying into a HashSet drops duplicates and order, so [b, a, b] is stored as a set of a
        // and b. The list must not be null, since addAll would throw NullPointerException.
        final Set<String> set = new HashSet<>();
        set.addAll(list);
        StringDecoder.putStringList(context, prefsName, key, set);
    }

    @Override
    public List<String> getStringList(final String prefsName, final String key) {
        final Set<String> stringSet = StringDecoder.getStringSet(context, prefsName, key);
        // A missing or empty set yields null rather than an empty list, and the returned order
        // follows the set's iteration order.
        if (null == stringSet || stringSet.isEmpty()) {
            return null;
        }
        final List<String> list = new ArrayList<>();
        list.addAll(stringSet);
        return list;
    }

    // Packs all entries into a Bundle and returns it marshalled as a single blob cell
    @Override
    public CursorWindow getWindow(final String prefsName) {
        final Map map = StringDecoder.getMap(context, prefsName);
        // An empty or missing file gives null instead of an empty window.
        if (null == map || map.isEmpty()) {
            return null;
        }
        final Bundle bundle = new Bundle();
        Object value;
        String key;
        Set<Map.Entry> entrySet = map.entrySet();
        for (Map.Entry entry :
                entrySet) {
            key = (String)entry.getKey();
            value = entry.getValue();
            // Entries with a null key or value are left out of the Bundle, as are values of any
            // type not tested below.
            if (null != value && null != key) {
                if (value instanceof String) {
                    bundle.putString(key, (String) value);
                } else if (value instanceof Integer) {
                    bundle.putInt(key, (Integer) value);
                } else if (value instanceof Long) {
                    bundle.putLong(key, (Long) value);
                } else if (value instanceof Float) {
                    bundle.putFloat(key, (Float) value);
                } else if (value instanceof Boolean) {
                    bundle.putBoolean(key, (Boolean) value);
                } else if (value instanceof List) {
                    List list = (List) value;
                    bundle.putStringArrayList(key, new ArrayList<String>(list));
                } else if (value instanceof Set) {
                    final List list = new ArrayList();
                    list.addAll((Set) value);
                    bundle.putStringArrayList(key, new ArrayList<String>(list));
                }
            }
        }
        // The Bundle is flattened to bytes and the Parcel is recycled at once. A reader must
        // unmarshall the blob and read the Bundle back from a Parcel.
        final Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        final byte[] blob = parcel.marshall();
        parcel.recycle();
        final CursorWindow window = new CursorWindow(ByteTextHelper.decode(new byte[]{107}, new byte[]{}));
        // One column and one allocated row give a single cell at row 0, column 0, which holds the
        // whole blob.
        window.setNumColumns(1);
        window.allocRow();
        window.putBlob(blob, 0, 0);
        return window;
    }
}
