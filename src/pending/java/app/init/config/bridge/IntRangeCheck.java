package app.init.config.bridge;

import android.app.Activity;

import com.chaos.plugin.iap.api.IAPCommonApi;

import org.json.JSONObject;

import app.ui.dialog.ByteTextHelper;

import u8494u930cu8b64u8e5du5022u9315u7eef.u9513u8852u7a08u6e38u9333_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u684au5f08.u5bfbu94ca;
import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u684au5f08.u680eu54e6u8e52u7a1bu56dbu572du6ddfu7fd8u92dau7fa8u6e64_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u68c4u7783u6565u945f.u9457u69f1u7825u76d9u59d9u96f9_2;

// Function reference to AppEnv.applyTheme.
public final class IntRangeCheck extends u9457u69f1u7825u76d9u59d9u96f9_2 implements u680eu54e6u8e52u7a1bu56dbu572du6ddfu7fd8u92dau7fa8u6e64_2 {
    public IntRangeCheck(Object appEnv) {
        super(4, appEnv, AppEnv.class, ByteTextHelper.toText(new byte[0], new byte[0]), ByteTextHelper.toText(new byte[0], new byte[0]), 0);
    }

    public final void handle(Activity activity, JSONObject jSONObject, IAPCommonApi.IAPCallback iAPCallback, u5bfbu94ca<u9513u8852u7a08u6e38u9333_2> novelApi) {
        ((AppEnv) this.receiver).applyTheme(activity, jSONObject, iAPCallback, novelApi);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        handle((Activity) obj, (JSONObject) obj2, (IAPCommonApi.IAPCallback) obj3, (u5bfbu94ca) obj4);
        return u9513u8852u7a08u6e38u9333_2.寻铊;
    }
}
