package platform.device;

import android.app.Application;

import app.bridge.core.util.AppUtils;

/** The app's context provider (app/device/info/ContextProvider) under the name the VIP SDK's configurator imports. */
public final class BundleRouter {

    public static class ContextProvider extends app.device.info.ContextProvider {
        public static Application getApplication() {
            return AppUtils.getApp();
        }
    }
}
