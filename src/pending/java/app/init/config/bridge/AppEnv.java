package app.init.config.bridge;

import android.app.Activity;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;

import java.util.HashMap;

import org.json.JSONObject;

import app.browser.chrome.SessionHolder;
import app.core.log.state.Logger;
import app.ui.dialog.ByteTextHelper;
import app.init.config.prefetch.MessageFormatter;
import app.prefetch.ThemeSettings;

import u8494u930cu8b64u8e5du5022u9315u7eef.u9513u8852u7a08u6e38u9333_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u684au5f08.u5bfbu94ca;
import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u68c4u7783u6565u945f.u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2;

public final class AppEnv {
    public static final AppEnv INSTANCE = new AppEnv();

    public final void applyTheme(Activity activity, JSONObject jSONObject, IAPCommonApi.IAPCallback iAPCallback, u5bfbu94ca<u9513u8852u7a08u6e38u9333_2> novelApi) {
        Logger.log$default(ByteTextHelper.toText(new byte[0], new byte[0]), null, 2, null);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(ByteTextHelper.toText(new byte[0], new byte[0]), MessageFormatter.INSTANCE.getNightModeColor());
        hashMap.put(ByteTextHelper.toText(new byte[0], new byte[0]), MessageFormatter.INSTANCE.getBackgroundIndex());
        iAPCallback.onResult(IAPResult.success(hashMap));
    }

    public final void applyNightMode(Activity activity, JSONObject jSONObject, IAPCommonApi.IAPCallback iAPCallback, u5bfbu94ca<u9513u8852u7a08u6e38u9333_2> novelApi) {
        try {
            Boolean bool;
            if (jSONObject == null) {
                bool = null;
            } else {
                bool = Boolean.valueOf(jSONObject.getBoolean(ByteTextHelper.toText(new byte[0], new byte[0])));
            }
            Logger.log$default(u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.蒔錌譤蹝倢錕绯(ByteTextHelper.toText(new byte[0], new byte[0]), bool), null, 2, null);
            ThemeSettings themeSettings = ThemeSettings.INSTANCE;
            themeSettings.setNightModeEnabled(bool == null ? false : bool.booleanValue());
        } catch (Throwable th) {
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
