package app.ui.kit.util;

import android.app.Activity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/** The VIP SDK's screens' window setup (WebActivity): a translucent status bar with dark icons, as VipBuyActivity. */
public final class AppContext {

    public static void attach(Activity activity) {
        QMUIStatusBarHelper.translucent(activity);
    }

    public static void applyTheme(Activity activity) {
        QMUIStatusBarHelper.setStatusBarLightMode(activity);
    }
}
