/*
 * A single-step coroutine body that shows a short toast. The text is the string
 * CacheLoader.getFormattedString returns for the captured resource id, shown from the application
 * context so it does not depend on a live activity. create builds a fresh instance bound to the
 * given completion, and invoke runs that instance's invokeSuspend with Unit. With no suspension
 * points, label is only ever 0 on entry, and any other value ends in an IllegalStateException.
 */
package defPackage;

import android.widget.Toast;

import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.AppUtils;
import app.bridge.core.util.CacheLoader;
import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShowToastSuspend extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final int $messageRes;
    public int label;

    public ShowToastSuspend(int i, Continuation continuation) {
        super(2, continuation);
        this.$messageRes = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each call returns a new instance, so state such as label is never shared between runs.
        return (Continuation<Unit>) (Continuation) new ShowToastSuspend(this.$messageRes, completion);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> continuation) {
        return ((ShowToastSuspend) (Object) create(p1, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The suspended marker is fetched but not used, because this body never suspends.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            // Rethrows the exception if the coroutine was resumed with a failed result.
            ResultKt.throwOnFailure(obj);
            Toast.makeText(AppUtils.getApp(), CacheLoader.getFormattedString(this.$messageRes), Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(ByteTextHelper.toText(new byte[0], new byte[0]));
    }
}
