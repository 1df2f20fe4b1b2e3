package app.data.goods;

import android.content.Context;

import com.teltavik.fread.R;

import app.device.info.ContextProvider;

/** The messages of the VIP goods and purchase flow, as the app's string resources. */
public final class AppStrings {
    public static final int cm_vip_no_network = R.string.cm_vip_no_network;
    public static final int cm_vip_net_not_ok = R.string.cm_vip_net_not_ok;
    public static final int cm_vip_system_error = R.string.cm_vip_system_error;
    public static final int cm_vip_wx_app_not_install = R.string.cm_vip_wx_app_not_install;
    // The page's own string (res/values/vip_strings.xml, the VIP page's branch), found by its name
    public static final int cm_vip_pay_cancel = byName("cm_vip_pay_cancel");

    private static int byName(String name) {
        Context context = ContextProvider.getContext();
        return context != null ? context.getResources().getIdentifier(name, "string", context.getPackageName()) : 0;
    }
}
