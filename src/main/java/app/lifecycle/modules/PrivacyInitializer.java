/*
 * Supplies static default bodies for PrivacyInitializer. Each one takes the implementing instance
 * as its first argument and forwards to the AttributionLifecycle helper, so implementers can
 * delegate to the shared attribution handling.
 */
package app.lifecycle.modules;

import app.data.model.AttributionInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import app.ui.dialog.ByteTextHelper;
import service.registry.core.api.ServiceRegistry;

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
            Intrinsics.checkNotNullParameter(application, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(info, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            // Passes the instance, application, attribution data and first-install flag through
            // unchanged.
            AttributionLifecycle.AttributionLifecycleHelper.dispatchAttributionComplete(
                    $, application, info, isFirstInstall
            );
        }

        /**
         * 获取回调函数
         */
        public static Function1<ServiceRegistry, Unit> getListeners(final PrivacyInitializer $) {
            // Returns whatever callback the helper builds for this instance, to be applied to a
            // ServiceRegistry.
            return AttributionLifecycle.AttributionLifecycleHelper.getServiceRegistrant($);
        }

    }

}
