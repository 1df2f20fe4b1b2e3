package app.device.info;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.bridge.core.util.AppUtils;
import app.bridge.core.util.LogConfig;
import app.device.info2.DeviceInfo;
import app.util.FileUtils;
import app.cache.holder.DatabaseHolder;
import app.cache.holder.app.holder.LoginCallback;
import app.cache.session.ListenerFactory;
import app.bridge.reader.cache.dao.EventLogDao;

// The application and the app-wide values that the preference stores ask for.
public class ContextProvider {

    public static boolean isReady() {
        return AppUtils.app != null;
    }

    public static Context getContext() {
        return AppUtils.getApp();
    }

    // True in the main process, the one that writes the shared preference files
    public static boolean isEnabled() {
        return AppUtils.INSTANCE.isEnabled();
    }

    // When this package was installed or last updated
    public static long getTimestamp() {
        return AppUtils.INSTANCE.getLastUpdateTime();
    }

    // Drops the cached update time; the next getTimestamp reads it again
    public static void refresh() {
        AppUtils.INSTANCE.setLastUpdateTime(0);
    }

    // A value of the manifest's application meta-data
    public static String getString(String key, String defVal) {
        Context context = getContext();
        try {
            Bundle data = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return data == null ? defVal : data.getString(key, defVal);
        } catch (PackageManager.NameNotFoundException e) {
            return defVal;
        }
    }

    // Stores a usage event in EventLog, then hands the stored events, oldest first, to the analytics
    // SDK's logger of their channel (key) and drops each one handed on
    public static void sendEvent(String key, int eventId, Bundle bundle) {
        JSONObject values = new JSONObject();
        try {
            for (String name : bundle.keySet()) {
                values.put(name, String.valueOf(bundle.get(name)));
            }
        } catch (JSONException ignored) {
        }
        EventLogDao dao = DatabaseHolder.getDatabase().getNoteDao();
        dao.insert(new LoginCallback(0, key, null, values.toString(), null, String.valueOf(eventId), null, null));
        for (LoginCallback log : dao.getEvents(100)) {
            Bundle sent = new Bundle();
            try {
                JSONObject stored = new JSONObject(log.getText());
                for (Iterator<String> names = stored.keys(); names.hasNext(); ) {
                    String name = names.next();
                    sent.putString(name, stored.getString(name));
                }
            } catch (JSONException ignored) {
            }
            ListenerFactory.create(log.getName()).onEvent(Integer.parseInt(log.getType()), sent);
            dao.delete(log);
        }
    }

    // The channel the app was shipped through (application meta-data "channel")
    public static String NO_CODE() {
        return getString("channel", "");
    }

    public static int readVersionCode() {
        return FileUtils.getAppVersion(getContext());
    }

    public static String readAppName() {
        Context context = getContext();
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String getDeviceId() {
        return DeviceInfo.getDeviceId(getContext());
    }

    public static boolean readIsDebug() {
        return LogConfig.isDebug;
    }

    // The tags the analytics SDK files this app's events under: none
    public static List<String> readTags() {
        return Collections.emptyList();
    }

    // The store that installed the app, empty when unknown
    public static String readSource() {
        Context context = getContext();
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer == null ? "" : installer;
    }
}
