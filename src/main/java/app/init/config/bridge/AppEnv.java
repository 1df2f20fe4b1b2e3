/*
 * A singleton that answers two bridge calls through IAP callbacks: one reports the current theme
 * settings and the other sets night mode from a JSON flag. Both read or write
 * ThemeSettings.Companion. registerListeners adds one listener per handler to the SessionHolder
 * database, each a function reference bound to this instance.
 */
package app.init.config.bridge;

import android.app.Activity;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;

import java.util.HashMap;

import org.json.JSONObject;

import app.browser.chrome.SessionHolder;
import app.core.log.state.Logger;
import app.ui.dialog.ByteTextHelper;
import app.prefetch.ThemeSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AppEnv {
    public static final AppEnv INSTANCE = new AppEnv();

    /**
     * Ignores activity, the JSON and novelApi, and returns the night mode colour and background
     * index as a two-entry success map.
     */
    public final void applyTheme(Activity activity, JSONObject jSONObject, IAPCommonApi.IAPCallback iAPCallback, Function0<Unit> novelApi) {
        Logger.log$default(ByteTextHelper.toText(new byte[0], new byte[0]), null, 2, null);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(ByteTextHelper.toText(new byte[0], new byte[0]), ThemeSettings.Companion.getNightModeColor());
        hashMap.put(ByteTextHelper.toText(new byte[0], new byte[0]), ThemeSettings.Companion.getBackgroundIndex());
        iAPCallback.onResult(IAPResult.success(hashMap));
    }

    public final void applyNightMode(Activity activity, JSONObject jSONObject, IAPCommonApi.IAPCallback iAPCallback, Function0<Unit> novelApi) {
        try {
            Boolean bool;
            if (jSONObject == null) {
                bool = null;
            } else {
                // getBoolean throws if the key is missing or the value can't be turned into a
                // boolean, and the catch rethrows that error.
                bool = Boolean.valueOf(jSONObject.getBoolean(ByteTextHelper.toText(new byte[0], new byte[0])));
            }
            Logger.log$default(Intrinsics.stringPlus(ByteTextHelper.toText(new byte[0], new byte[0]), bool), null, 2, null);
            ThemeSettings.Companion themeSettings = ThemeSettings.Companion;
            // A null JSON object leaves bool null, which is stored as false, so night mode turns
            // off instead of failing.
            themeSettings.setNightModeEnabled(bool == null ? false : bool.booleanValue());
            iAPCallback.onResult(IAPResult.success());
        } catch (Throwable th) {
            // The throw only makes this compile. rethrow never returns, so the original throwable
            // propagates and the callback gets no result.
            throw rethrow(th);
        }
    }

    public final void registerListeners() {
        SessionHolder.Companion.getInstance().getDatabase().addListener(ByteTextHelper.toText(new byte[0], new byte[0]), new EnableHandler(this));
        SessionHolder.Companion.getInstance().getDatabase().addListener(ByteTextHelper.toText(new byte[0], new byte[0]), new IntRangeCheck(this));
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
