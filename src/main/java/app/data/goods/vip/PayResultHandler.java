/*
 * Receives the outcome of a payment call through PayCallback and sends it to one of two
 * caller-supplied functions. onResult reports through the four-argument resultCallback with the
 * stored tag and a TRUE flag. It picks the cancel text when the code equals one decoded value and
 * the network text otherwise. onComplete logs and passes only the tag to the one-argument
 * callback.
 */
package app.data.goods.vip;

import android.content.Context;

import app.data.goods.AppStrings;
import app.ui.dialog.ByteTextHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import app.core.log.state.Logger;
import app.pay.wx.impl.api.PayCallback;

public final class PayResultHandler implements PayCallback {
    public final Function1<String, Unit> callback;
    public final String tag;
    public final Context context;
    public final Function4<String, String, String, Boolean, Unit> resultCallback;


    public PayResultHandler(Function1<? super String, Unit> callback, String tag, Context context, Function4<? super String, ? super String, ? super String, ? super Boolean, Unit> resultCallback) {
        this.callback = (Function1<String, Unit>) callback;
        this.tag = tag;
        this.context = context;
        this.resultCallback = (Function4<String, String, String, Boolean, Unit>) resultCallback;
    }

    @Override
    public void onResult(String code) {
        Logger.log(ByteTextHelper.decode(new byte[]{}, new byte[]{}) + code, ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        String msg = this.context.getString(AppStrings.cm_vip_pay_cancel);
        // Intrinsics.areEqual accepts a null code without throwing, and any code that does not
        // match, including unknown ones, takes the network branch.
        if (Intrinsics.areEqual(code, ByteTextHelper.decode(new byte[]{}, new byte[]{}))) {
            // The detail joins a decoded prefix, the raw code and the cancel text, so the caller
            // can see which code caused it.
            this.resultCallback.invoke(this.tag, msg, ByteTextHelper.decode(new byte[]{}, new byte[]{}) + code + "" + msg, Boolean.TRUE);
        } else {
            // The short text here is the network message, and the detail is a decoded prefix
            // followed by the code.
            this.resultCallback.invoke(this.tag, this.context.getString(AppStrings.cm_vip_net_not_ok), ByteTextHelper.decode(new byte[]{}, new byte[]{}) + code, Boolean.TRUE);
        }
    }

    @Override
    public void onComplete() {
        Logger.info(ByteTextHelper.decode(new byte[]{}, new byte[]{}), ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        // The completion path carries only the tag, with no message or flag.
        this.callback.invoke(this.tag);
    }
}
