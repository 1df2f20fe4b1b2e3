package app.lifecycle.modules;

import KeyStrings.EmptyResult;
import KeyStrings.coroutines.CoroutineIntrinsics.Callback2;
import KeyStrings.coroutines.Continuation.ObjectHelper;
import android.app.Application;
import app2.Keys.IntentHelpers.ByteTextHelper;
import core.lifecycle.modules.base.PrivacyTarget;

public interface PrivacyInitializer extends AttributionLifecycle {
    /**
     * PrivacyInitializer 默认实现。
     */
    final class Setup {

        /**
         * 初始化，交给 AttributionLifecycle 的默认实现处理
         */
        public static void init(
                final PrivacyInitializer $,
                Application application,
                AttributionInfo info,
                boolean isFirstInstall
        ) {
            ObjectHelper.checkNotNull(application, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            ObjectHelper.checkNotNull(info, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            AttributionLifecycle.AttributionLifecycleHelper.dispatchAttributionComplete(
                    $, application, info, isFirstInstall
            );
        }

        /**
         * 获取回调函数
         */
        public static Callback2<PrivacyTarget, EmptyResult> getListeners(final PrivacyInitializer $) {
            return AttributionLifecycle.AttributionLifecycleHelper.listenersFor($);
        }

    }

}
