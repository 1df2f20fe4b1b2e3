/*
 * Shows a short toast from inside a coroutine. The toast text is the string that
 * CacheLoader.getFormattedString returns for a given resource id. create copies the id into a
 * fresh instance bound to a new completion. invoke builds that instance and runs its body with
 * Unit, and invokeSuspend does the work in a single step without suspending.
 */
package app.keys.ui.settings.toast;

import android.widget.Toast;

import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.AppUtils;
import app.bridge.core.util.CacheLoader;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.ui.dialog.ByteTextHelper;

public final class ShowToastLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Resource id passed to CacheLoader.getFormattedString. It is final, so each copy made by
     * create shows the same text.
     */
    public final int $messageResId;
    public int label;

    public ShowToastLambda(int i, Continuation continuation) {
        super(2, (Continuation) continuation);
        this.$messageResId = i;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation) new ShowToastLambda(this.$messageResId, $completion);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((ShowToastLambda) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The body has no suspension point, so label stays 0. Any other value falls through to the
        // IllegalStateException below.
        if (this.label == 0) {
            ResultKt.throwOnFailure($result);
            // The toast is built against the application object from AppUtils.getApp, not a
            // context supplied by the caller.
            Toast.makeText(AppUtils.getApp(), CacheLoader.getFormattedString(this.$messageResId), Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
    }
}
