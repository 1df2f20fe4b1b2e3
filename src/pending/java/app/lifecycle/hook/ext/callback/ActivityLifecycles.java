package app.lifecycle.hook.ext.callback;

import android.app.Application;

import app2.Keys.IntentHelpers.ByteTextHelper;

import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u684au5f08.u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u9513u8852u7a08u6e38u9333_2;

public  final  class ActivityLifecycles {
    public static final void register( Application $this$register,  u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2<? super ActivityCallbacks, u9513u8852u7a08u6e38u9333_2> callback) {
        u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u68c4u7783u6565u945f.u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.絝雺叄唤諩遃梻藍姶懆($this$register, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u68c4u7783u6565u945f.u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.絝雺叄唤諩遃梻藍姶懆(callback, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        // Let the caller set its callbacks before the dispatcher is registered.
        AppEnv appEnv = new AppEnv();
        callback.invoke(appEnv);
        $this$register.registerActivityLifecycleCallbacks(appEnv);
    }
}
