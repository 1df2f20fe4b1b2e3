/*
 * Coroutine body that runs an optional callback, then hands a ToastClickLambda to
 * AppUtils.launchMain to show the toast. invoke copies the captured callback into a fresh instance
 * tied to the caller's continuation and runs it immediately. The scope and Unit arguments are
 * ignored.
 */
package app.reader.ui.init;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;
import app.bridge.core.util.AppUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ToastSuspendLambda extends SuspendLambda implements Function3<CoroutineScope, Unit, Continuation<? super Unit>, Object> {

    // coroutine state label
    public int baseUrl;

    /**
     * May be null, in which case only the toast launch happens.
     */
    public final Function0<Unit> callback;

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (baseUrl) {
            case 0:
                ResultKt.throwOnFailure($result);
                // Read into a local so the null check and the call use the same reference.
                Function0<Unit> apiVar = callback;
                if (apiVar != null) {
                    apiVar.invoke();
                }
                // Created with no completion. This body does not suspend on the launch and returns
                // Unit right after the call.
                AppUtils.launchMain(new ToastClickLambda(null));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
    }

    public ToastSuspendLambda(Function0<Unit> novelApi, Continuation<? super ToastSuspendLambda> completion) {
        // Arity 3 matches Function3's scope, Unit and continuation parameters.
        super(3, (Continuation) completion);
        callback = novelApi;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Unit unit, Continuation<? super Unit> continuation) {
        // With no create override, invoke builds the new instance directly.
        return new ToastSuspendLambda(callback, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }
}
