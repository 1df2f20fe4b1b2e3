/*
 * Turns two failures reported through the AppEnv interface into one call of a four-argument
 * callback. Each path logs, looks up a localized message through the stored Context, and passes
 * the stored tag first. The closing boolean tells the cases apart: FALSE when the payment app is
 * not installed, TRUE on an error.
 */
package app.data.goods.vip;

import android.content.Context;

import app.data.goods.AppStrings;
import app.ui.dialog.ByteTextHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import app.core.log.state.Logger;
import app.pay.wx.impl.api.AppEnv;

public final class PayFailureAction implements AppEnv {
    public final Context context;
    /**
     * Receives the tag, a short message, a detailed message and the flag.
     */
    public final Function4<String, String, String, Boolean, Unit> callback;
    public final String tag;

    public PayFailureAction(Context context, Function4<? super String, ? super String, ? super String, ? super Boolean, Unit> callback, String tag) {
        this.context = context;
        // The unchecked cast narrows the wildcard parameter so invoke can take concrete String and
        // Boolean arguments; generics are erased, so nothing is checked at runtime.
        this.callback = (Function4<String, String, String, Boolean, Unit>) callback;
        this.tag = tag;
    }

    @Override
    public void onNotInstalled() {
        Logger.log(ByteTextHelper.decode(new byte[]{}, new byte[]{}), ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        String msg = this.context.getString(AppStrings.cm_vip_wx_app_not_install);
        // The same localized text goes in as both the short and the detailed message.
        this.callback.invoke(this.tag, msg, msg, Boolean.FALSE);
    }

    @Override
    public void onError() {
        Logger.log(ByteTextHelper.decode(new byte[]{}, new byte[]{}), ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        String msg = this.context.getString(AppStrings.cm_vip_net_not_ok);
        // In this case the detailed message comes from ByteTextHelper instead of the string
        // resource.
        String fullMsg = ByteTextHelper.decode(new byte[]{}, new byte[]{});
        this.callback.invoke(this.tag, msg, fullMsg, Boolean.TRUE);
    }
}
