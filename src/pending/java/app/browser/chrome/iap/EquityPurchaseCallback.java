/*
 * Records the outcome of a purchase attempt and then closes out the purchase flow; it runs when
 * invoked with a single boolean. The constructor captures a start time, a MessageFormatter, the
 * product details and an optional completion action. Each call saves an annotation event with the
 * elapsed time and outcome, then dismisses the formatter's context. On failure it reports to
 * PurchaseTracker and runs the completion action directly. On success it shows a toast and gives
 * the completion action to MessageFormatter.showResult.
 */
package app.browser.chrome.iap;

import app.browser.chrome.AppState;
import app.browser.chrome.AppStrings;
import app.browser.chrome.log.AnnotationDao;
import app.core.log.state.Logger;
import app.gson.cache.holder.CommonKt;
import app.browser.chrome.util.PurchaseTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.ui.dialog.ByteTextHelper;

public final class EquityPurchaseCallback extends Lambda implements Function1 {
    public final String val$currency;
    public final String val$name;
    public final Function0<Unit> val$onDone;
    public final MessageFormatter val$formatter;
    public final double val$price;
    public final String val$productId;
    public final long val$startTime;

    public EquityPurchaseCallback(long startTime, MessageFormatter formatter, String productId, String name, double price, String currency, Function0<Unit> onDone) {
        this.val$startTime = startTime;
        this.val$formatter = formatter;
        this.val$productId = productId;
        this.val$name = name;
        this.val$price = price;
        this.val$currency = currency;
        this.val$onDone = onDone;
        super(1);
    }

    @Override
    public Object invoke(Object bool) {
        // The argument is cast to Boolean, so a null or non-Boolean argument throws here before
        // any event is recorded or the context is dismissed.
        handleResult(((Boolean) bool).booleanValue());
        return Unit.INSTANCE;
    }

    public final void handleResult(boolean success) {
        AnnotationDao event = new AnnotationDao();
        event.setTag(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        // Duration is wall-clock milliseconds since construction: a start time of 1000 and a
        // current time of 3500 record 2500.
        event.setDuration(System.currentTimeMillis() - this.val$startTime);
        event.setResult(success ? ByteTextHelper.toText(new byte[]{-105, -102, -31, -9, -5, -115}, new byte[]{}) : ByteTextHelper.toText(new byte[]{-89, 58, -13, 118, -10, 59}, new byte[]{}));
        event.setName(String.valueOf(AppState.Companion.getInstance().getValue()));
        // The event is saved before the branch, so it is stored for both outcomes.
        event.getInfo().save();
        // The context is dismissed for both outcomes, before any failure report or success toast.
        this.val$formatter.getContext().dismiss();
        if (!success) {
            Logger.log$default(ByteTextHelper.toText(new byte[]{}, new byte[]{}), null, 2, null);
            PurchaseTracker.reportFailure(this.val$productId, this.val$formatter.getCurrency(), this.val$name, this.val$price, this.val$currency, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            Function0<Unit> onDone = this.val$onDone;
            // The completion action may be null; in that case the failure path ends after the
            // report.
            if (onDone != null) {
                onDone.invoke();
                return;
            }
            return;
        }
        Logger.log$default(ByteTextHelper.toText(new byte[]{}, new byte[]{}), null, 2, null);
        CommonKt.showToast(this.val$formatter.getActivity(), this.val$formatter.getActivity().getString(AppStrings.cm_vip_get_Equity_success));
        // On success the completion action is not invoked here but passed to showResult, which
        // decides when it runs.
        MessageFormatter.showResult(this.val$formatter, this.val$onDone);
    }
}
