/*
 * A one-argument Kotlin function that handles a failed purchase message. It sends a failure result
 * to the IAP callback and tracks the elapsed time and tag with Analytics. It then passes false to
 * a completion function. The start time, tag and both callbacks are captured when it is
 * constructed.
 */
package app.iap.bridge.support;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;

import app.gson.cache.holder.Analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PurchaseFailureLambda extends Lambda implements Function1 {
    public final IAPCommonApi.IAPCallback $callback;
    public final Function1<Boolean, Unit> $callbackInvoked;
    public final String $tag;
    public final long $time;

    public PurchaseFailureLambda(IAPCommonApi.IAPCallback $callback, long $time, String $tag, Function1<? super Boolean, Unit> function2) {
        super(1);
        this.$callback = $callback;
        this.$time = $time;
        this.$tag = $tag;
        this.$callbackInvoked = (Function1<Boolean, Unit>) function2;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((String) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(String str) {
        String errorMsg = str;
        // A null message becomes an empty string, so IAPResult.fail always receives non-null text.
        if (errorMsg == null) {
            errorMsg = "";
        }
        // The elapsed time tracked next is now minus the start time, for example 1500 minus 1000
        // gives 500.
        this.$callback.onResult(IAPResult.fail(errorMsg));
        // The raw message (possibly null) is reported, not the defaulted one.
        Analytics.track(System.currentTimeMillis() - this.$time, this.$tag, str, "", "");
        // This runs last, after the callback result and the analytics call, and always passes
        // false.
        this.$callbackInvoked.invoke(Boolean.FALSE);
    }
}
