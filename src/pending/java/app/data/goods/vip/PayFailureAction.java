package app.data.goods.vip;

import android.content.Context;

import app.data.goods.AppStrings;
import app.ui.dialog.ByteTextHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import app.core.log.state.Logger;
import app.data.goods.pay.wx.AppEnv;

public final class PayFailureAction implements AppEnv {
    public final Context context;
    public final Function5<String, String, String, Boolean, Unit> callback;
    public final String tag;

    public PayFailureAction(Context context, Function5<? super String, ? super String, ? super String, ? super Boolean, Unit> callback, String tag) {
        this.context = context;
        this.callback = (Function5<String, String, String, Boolean, Unit>) callback;
        this.tag = tag;
    }

    @Override
    public void run() {
        Logger.log(ByteTextHelper.decode(new byte[]{}, new byte[]{}), ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        String msg = this.context.getString(AppStrings.cm_vip_wx_app_not_install);
        this.callback.invoke(this.tag, msg, msg, Boolean.FALSE);
    }

    @Override
    public void onFinish() {
        Logger.log(ByteTextHelper.decode(new byte[]{}, new byte[]{}), ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        String msg = this.context.getString(AppStrings.cm_vip_net_not_ok);
        String fullMsg = ByteTextHelper.decode(new byte[]{}, new byte[]{});
        this.callback.invoke(this.tag, msg, fullMsg, Boolean.TRUE);
    }
}
