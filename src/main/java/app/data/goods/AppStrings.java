package app.data.goods;

import com.teltavik.fread.R;

/** The messages of the VIP goods and purchase flow, as the app's string resources. */
public final class AppStrings {
    public static final int cm_vip_no_network = R.string.cm_vip_no_network;
    public static final int cm_vip_net_not_ok = R.string.cm_vip_net_not_ok;
    public static final int cm_vip_system_error = R.string.cm_vip_system_error;
    public static final int cm_vip_wx_app_not_install = R.string.cm_vip_wx_app_not_install;
    public static final int cm_vip_pay_cancel = R.string.cm_vip_pay_cancel;
}
