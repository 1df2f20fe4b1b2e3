package app.lifecycle.hook.ext.callback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app2.Keys.IntentHelpers.ByteTextHelper;

import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u684au5f08.u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u684au5f08.u7576u83e3u6c62u916du70fd_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u9513u8852u7a08u6e38u9333_2;

/**
 * Forwards each activity lifecycle event to its callback, if one is set.
 */
public  final  class AppEnv implements ActivityCallbacks, Application.ActivityLifecycleCallbacks {

    public u7576u83e3u6c62u916du70fd_2<? super Activity, ? super Bundle, u9513u8852u7a08u6e38u9333_2> onSaveInstanceState;
    public u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2<? super Activity, u9513u8852u7a08u6e38u9333_2> onDestroyed;
    public u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2<? super Activity, u9513u8852u7a08u6e38u9333_2> onStarted;
    public u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2<? super Activity, u9513u8852u7a08u6e38u9333_2> onResumed;
    public u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2<? super Activity, u9513u8852u7a08u6e38u9333_2> onPaused;
    public u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2<? super Activity, u9513u8852u7a08u6e38u9333_2> onStopped;
    public u7576u83e3u6c62u916du70fd_2<? super Activity, ? super Bundle, u9513u8852u7a08u6e38u9333_2> onCreated;

    @Override
    public void onActivityCreated( Activity act,  Bundle bundle) {
        u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u68c4u7783u6565u945f.u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.絝雺叄唤諩遃梻藍姶懆(act, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        u7576u83e3u6c62u916du70fd_2<? super Activity, ? super Bundle, u9513u8852u7a08u6e38u9333_2> its = this.onCreated;
        if (its != null) {
            its.invoke(act, bundle);
        }
    }

    @Override
    public void onActivityDestroyed( Activity act) {
        u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u68c4u7783u6565u945f.u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.絝雺叄唤諩遃梻藍姶懆(act, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2<? super Activity, u9513u8852u7a08u6e38u9333_2> its = this.onDestroyed;
        if (its != null) {
            its.invoke(act);
        }
    }

    @Override
    public void onActivityPaused( Activity act) {
        u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u68c4u7783u6565u945f.u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.絝雺叄唤諩遃梻藍姶懆(act, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2<? super Activity, u9513u8852u7a08u6e38u9333_2> its = this.onPaused;
        if (its != null) {
            its.invoke(act);
        }
    }

    @Override
    public void onActivityResumed( Activity act) {
        u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u68c4u7783u6565u945f.u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.絝雺叄唤諩遃梻藍姶懆(act, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2<? super Activity, u9513u8852u7a08u6e38u9333_2> its = this.onResumed;
        if (its != null) {
            its.invoke(act);
        }
    }

    @Override
    public void onActivitySaveInstanceState( Activity act,  Bundle bundle) {
        u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u68c4u7783u6565u945f.u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.絝雺叄唤諩遃梻藍姶懆(act, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u68c4u7783u6565u945f.u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.絝雺叄唤諩遃梻藍姶懆(bundle, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        u7576u83e3u6c62u916du70fd_2<? super Activity, ? super Bundle, u9513u8852u7a08u6e38u9333_2> its = this.onSaveInstanceState;
        if (its != null) {
            its.invoke(act, bundle);
        }
    }

    @Override
    public void onActivityStarted( Activity act) {
        u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u68c4u7783u6565u945f.u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.絝雺叄唤諩遃梻藍姶懆(act, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2<? super Activity, u9513u8852u7a08u6e38u9333_2> its = this.onStarted;
        if (its != null) {
            its.invoke(act);
        }
    }

    @Override
    public void onActivityStopped( Activity act) {
        u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u68c4u7783u6565u945f.u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.絝雺叄唤諩遃梻藍姶懆(act, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2<? super Activity, u9513u8852u7a08u6e38u9333_2> its = this.onStopped;
        if (its != null) {
            its.invoke(act);
        }
    }

    @Override
    public void register( u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2<? super Activity, u9513u8852u7a08u6e38u9333_2> listener) {
        u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u68c4u7783u6565u945f.u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.絝雺叄唤諩遃梻藍姶懆(listener, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        this.onStarted = listener;
    }
}
