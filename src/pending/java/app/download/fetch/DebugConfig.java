/*
 * Builds Android Bundles that describe events for a numeric key and hands them to
 * ContextProvider.send. It also keeps a delimited string of subscribed keys in PrefsStore. Most
 * senders fill a Bundle with the key, a fixed marker entry and their arguments, then pass it to
 * dispatchBundle, which sends only after a null-context check and a rollout check. sendDelayed
 * adds the key to the stored list. sendCode, sendFull, sendGated and sendResult remove it
 * afterwards, and sendGated sends nothing unless isSubscribed finds the key.
 */
package app.download.fetch;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.ui.dialog.ByteTextHelper;
import app.device.info.ContextProvider;
import sdk.report.fetch.app.InfoRate;

import java.util.ArrayList;
import java.util.List;

/**
 * All members are static and there are no fields; the only state shared between calls is the key
 * list that PrefsStore reads and rewrites.
 */
public class DebugConfig {

    /**
     * 发送页面事件信息
     *
     * @param key 页面key
     * @param value 页面信息
     */
    public static void sendEvent(Context context, long key, String event, String value) {
        // The key is stored as its decimal string, so a key of 42 goes in as "42".
        Bundle bundle = new Bundle();
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), String.valueOf(key));
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), event);
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), value);
        dispatchBundle(context, bundle);
    }


    /**
     * Reports the code as a string next to the event, then unsubscribes the key, so a later
     * sendGated for it sends nothing until sendDelayed adds it back.
     */
    public static void sendCode(Context context, long key, int code, String event, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), String.valueOf(key));
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), String.valueOf(code));
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), event);
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), value);
        dispatchBundle(context, bundle);
        // Runs even when dispatchBundle sent nothing, so the key is removed whether or not the
        // rollout check passed.
        updateSubscription(context, key, false);
    }


    /**
     * This is the only sender that subscribes the key afterwards. The subscribe argument only
     * picks one of two flag strings (1 picks the first, any other value the second) and does not
     * decide whether the key is added.
     */
    public static void sendDelayed(Context context, long key, String event, String value1, String value2, int subscribe, long limit) {
        Bundle bundle = new Bundle();
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), String.valueOf(key));
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), event);
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), value1);
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), value2);
        // limit keeps its long type, while the key is converted to a string.
        bundle.putLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}), limit);
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), subscribe == 1 ? ByteTextHelper.toText(new byte[]{}, new byte[]{}) : ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        dispatchBundle(context, bundle);
        updateSubscription(context, key, true);
    }


    /**
     * Gate shared by every context-based sender. A null context returns silently. Otherwise
     * CacheConfig supplies a capacity for InfoRate.isInRollout, and the bundle is sent with the
     * fixed id 67240821 only when that check returns true.
     */
    public static void dispatchBundle(Context context, Bundle bundle) {
        if (context == null) {
            return;
        }
        if (InfoRate.isInRollout(context, CacheConfig.getCapacity(context))) {
            ContextProvider.send(ByteTextHelper.toText(new byte[]{}, new byte[]{}), 67240821, bundle);
        }
    }

    /**
     * Parses the stored key list again on every call and checks membership. An empty stored
     * string, which is also the default given to PrefsStore.getString, yields false.
     */
    public static boolean isSubscribed(Context context, long key) {
        List<Long> currentKeys = new ArrayList<>();
        String currentKeyString = PrefsStore.getString(context, ByteTextHelper.toText(new byte[]{}, new byte[]{}), "");
        //如果有订阅，构建List
        if (!TextUtils.isEmpty(currentKeyString)) {
            String[] strKey = currentKeyString.split(ByteTextHelper.toText(new byte[]{(byte) 0x9d}, new byte[]{}));
            if (strKey != null) {
                for (int i = 0; i < strKey.length; i++) {
                    // Empty pieces, such as the one after a trailing separator, are skipped; a
                    // non-numeric piece makes Long.parseLong throw NumberFormatException.
                    if (!TextUtils.isEmpty(strKey[i])) {
                        currentKeys.add(Long.parseLong(strKey[i]));
                    }
                }
            }
        }
        // The key is boxed to a Long here, so contains compares by value.
        return currentKeys.contains(key);
    }


    /**
     * from and to are stored as longs, ratio as a double and code as an int rather than as
     * strings. The key is unsubscribed afterwards.
     */
    public static void sendFull(Context context, long key, String event, long from, long to, double ratio, int code, int subscribe, String v1, String v2) {
        Bundle bundle = new Bundle();
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), String.valueOf(key));
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), event);
        bundle.putLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}), from);
        bundle.putLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}), to);
        bundle.putDouble(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ratio);
        bundle.putInt(ByteTextHelper.toText(new byte[]{}, new byte[]{}), code);
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), v1);
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), v2);
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), subscribe == 1 ? ByteTextHelper.toText(new byte[]{}, new byte[]{}) : ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        dispatchBundle(context, bundle);
        updateSubscription(context, key, false);
    }


    /**
     * Reports only for keys currently in the stored list, then removes the key, so two calls in a
     * row for a key subscribed once produce one report.
     */
    public static void sendGated(Context context, long key, String event, long from, long to, double ratio, int code, int match, String v1, String v2, int subscribe) {
        if (!isSubscribed(context, key)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), String.valueOf(key));
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), event);
        bundle.putLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}), from);
        bundle.putLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}), to);
        // match goes in as a string, while code below keeps its int type.
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), String.valueOf(match));
        bundle.putDouble(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ratio);
        bundle.putInt(ByteTextHelper.toText(new byte[]{}, new byte[]{}), code);
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), v1);
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), v2);
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), subscribe == 1 ? ByteTextHelper.toText(new byte[]{}, new byte[]{}) : ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        dispatchBundle(context, bundle);
        updateSubscription(context, key, false);
    }


    /**
     * Skips dispatchBundle, so there is no context, no rollout check and no subscription change.
     * Null or empty text is dropped, and the bundle goes out under a different fixed id, 67247477.
     */
    public static void sendText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), text);
        ContextProvider.send(ByteTextHelper.toText(new byte[]{}, new byte[]{}), 67247477, bundle);
    }


    /**
     * Rewrites the whole stored list: parse, add or remove one key, then write it back. Adding
     * does not check for duplicates, so subscribing key 5 twice stores "5" twice, and one removal
     * then leaves a copy that keeps isSubscribed true.
     */
    public static void updateSubscription(Context context, long key, boolean subscribe) {
        String currentKeyString = PrefsStore.getString(context, ByteTextHelper.toText(new byte[]{}, new byte[]{}), "");
        String newKeyString = "";
        List<Long> currentKeys = new ArrayList<>();
        //如果有订阅，构建List
        if (!TextUtils.isEmpty(currentKeyString)) {
            String[] strKey = currentKeyString.split(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            if (strKey != null) {
                for (int i = 0; i < strKey.length; i++) {
                    if (!TextUtils.isEmpty(strKey[i])) {
                        currentKeys.add(Long.parseLong(strKey[i]));
                    }
                }
            }
        }
        //添加或移除key
        if (subscribe) {
            currentKeys.add(key);
        } else {
            // Boxing with Long.valueOf selects remove(Object), which drops the first equal key. An
            // unboxed long could not be passed to remove(int) without an explicit cast.
            currentKeys.remove(Long.valueOf(key));
        }
        //重新构建key字符串
        for (int i = 0; i < currentKeys.size(); i++) {
            // Every key is followed by the separator, so the string ends with one, which parsing
            // skips as an empty piece. An empty list writes an empty string.
            newKeyString += currentKeys.get(i) + ByteTextHelper.toText(new byte[]{}, new byte[]{});
        }
        //覆盖保存key字符串
        PrefsStore.putString(context, ByteTextHelper.toText(new byte[]{}, new byte[]{}), newKeyString);
    }

    /**
     * Sends the key, the marker entry, the event and the value through the same rollout gate, and
     * leaves the subscription list unchanged.
     */
    public static void sendPair(Context context, long key, String event, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), String.valueOf(key));
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), event);
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), value);
        dispatchBundle(context, bundle);
    }


    /**
     * delta keeps its long type. result picks one of two flag strings, 1 giving the first. The
     * subscription list is not touched.
     */
    public static void sendStatus(Context context, long key, String event, String value, long delta, int result) {
        Bundle bundle = new Bundle();
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), String.valueOf(key));
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), event);
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), value);
        bundle.putLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}), delta);
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), result == 1 ? ByteTextHelper.toText(new byte[]{}, new byte[]{}) : ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        dispatchBundle(context, bundle);
    }


    /**
     * The result code is stored as a string and also decides whether limit is included.
     */
    public static void sendResult(Context context, long key, int result, String tag, String value, String event, long delta, long limit, int subscribe) {
        Bundle bundle = new Bundle();
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), String.valueOf(key));
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), String.valueOf(result));
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), tag);
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), value);
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), event);
        bundle.putLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}), delta);
        // Only a result other than 200 adds limit: 404 sends it, 200 leaves that entry out.
        if (result != 200) {
            bundle.putLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}), limit);
        }
        bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), subscribe == 1 ? ByteTextHelper.toText(new byte[]{}, new byte[]{}) : ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        dispatchBundle(context, bundle);
        // The key is unsubscribed after dispatch whatever the result was.
        updateSubscription(context, key, false);
    }
}
