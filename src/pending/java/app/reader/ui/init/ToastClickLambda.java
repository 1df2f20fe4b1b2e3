/*
 * Coroutine body that shows a short toast of a formatted string resource on the application
 * context, then completes with Unit. invoke binds a fresh instance to the given continuation and
 * runs its body at once. The body has no suspension points, so it finishes in that first run.
 */
package app.reader.ui.init;

import android.widget.Toast;

import com.teltavik.fread.R;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;
import app.bridge.core.util.AppUtils;
import app.bridge.core.util.ViewUtilsKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ToastClickLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    // coroutine state label
    public int baseUrl;

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Label 0 is the starting state. Any other label throws an IllegalStateException instead
        // of running the toast.
        switch (baseUrl) {
            case 0:
                // Rethrows if the coroutine was resumed with a failure result.
                ResultKt.throwOnFailure($result);
                Toast.makeText(AppUtils.getApp(), ViewUtilsKt.getFormattedString(R.string.a3), Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
    }

    public ToastClickLambda(Continuation completion) {
        // Arity 2 matches Function2's scope and continuation parameters.
        super(2, completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The scope value is not kept, because this lambda captures no state.
        return (Continuation<Unit>) (Continuation) new ToastClickLambda(completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Runs the body synchronously with Unit as its initial result and returns Unit once the
        // toast is shown.
        return ((ToastClickLambda) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
