/*
 * Coroutine body that shows a short toast of a captured message through the application context.
 * The search button launches it through AppUtils.launchMain when there is neither a query nor a
 * hint. create builds a fresh copy bound to a new continuation, and invoke runs that copy at once
 * with Unit as the resume value.
 */
package defPackage;

import android.widget.Toast;

import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.AppUtils;
import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SearchActivity$6$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String $message;
    public int label;

    public SearchActivity$6$1(String str, Continuation continuation) {
        super(2, continuation);
        this.$message = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SearchActivity$6$1(this.$message, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SearchActivity$6$1) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Only the start state 0 exists, since the body never suspends, so any other label throws
        // instead of running the toast twice.
        if (label == 0) {
            ResultKt.throwOnFailure($result);
            Toast.makeText(AppUtils.getApp(), this.$message, Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    }
}
