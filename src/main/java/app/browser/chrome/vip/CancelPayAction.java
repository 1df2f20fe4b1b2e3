/*
 * Acts as a no-argument lambda that reports a cancelled payment. When invoked it writes a log
 * entry, then calls the four-argument callback with the stored order id, the localized cancel
 * message read from the context's resources, a further text and true. The context, callback and
 * order id are fixed at construction.
 */
package app.browser.chrome.vip;

import android.content.Context;

import app.data.goods.AppStrings;
import app.core.log.state.Logger;
import app.ui.dialog.ByteTextHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class CancelPayAction extends Lambda implements Function0 {
    public final /* synthetic */ Function4<String, String, String, Boolean, Unit> $callback;
    public final /* synthetic */ Context $context;
    public final /* synthetic */ String $orderId;

    public CancelPayAction(Context context, Function4<? super String, ? super String, ? super String, ? super Boolean, Unit> actionCallback, String str) {
        super(0);
        this.$context = context;
        // Unchecked cast from the wildcard-bounded type; it is type-correct because the callback
        // only receives Strings and a Boolean as arguments.
        this.$callback = (Function4<String, String, String, Boolean, Unit>) actionCallback;
        this.$orderId = str;
    }

    @Override
    public Object invoke() {
        doInvoke();
        return Unit.INSTANCE;
    }

    public final void doInvoke() {
        Logger.log(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        // The message is read from resources on each invocation, so it follows the context's
        // current locale.
        String string = this.$context.getString(AppStrings.cm_vip_pay_cancel);
        this.$callback.invoke(this.$orderId, string, ByteTextHelper.toText(new byte[]{}, new byte[]{}), Boolean.TRUE);
    }
}
