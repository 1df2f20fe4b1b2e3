/*
 * Coroutine body that takes a scope and a Throwable and reacts by scheduling the toast body from
 * StartupHandler$4$1 through AppUtils.launchMain. The Throwable is never read. invoke builds a
 * fresh instance and runs invokeSuspend at once, so each call starts one new toast.
 */
package app.reader.core.init;

import app.bridge.core.util.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import app.ui.dialog.ByteTextHelper;

// Takes the scope and a Throwable, and hands the toast lambda to AppUtils.launchMain.
public final class StartupHandler$4 extends SuspendLambda implements Function3<CoroutineScope, Throwable, Continuation<? super Unit>, Object> {


    public int label;

    public StartupHandler$4(Continuation<? super StartupHandler$4> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(obj);
        // Each run passes a new StartupHandler$4$1 with a null continuation, and this body returns
        // Unit as soon as launchMain returns.
        AppUtils.launchMain(new StartupHandler$4$1(null));
        return Unit.INSTANCE;
    }


    @Override
    public final Object invoke(CoroutineScope coroutineScope, Throwable th, Continuation<? super Unit> continuation) {
        return (new StartupHandler$4((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
