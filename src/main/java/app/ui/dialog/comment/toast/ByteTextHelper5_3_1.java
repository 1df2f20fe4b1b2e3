/*
 * Shows one short Android toast with a message captured at construction, using the application
 * object from AppUtils.getApp() as context. create copies that message into a new instance bound
 * to the given continuation, and invoke runs the copy's invokeSuspend immediately, which completes
 * in a single step without suspending.
 */
package app.ui.dialog.comment.toast;

import android.app.Application;
import android.widget.Toast;

import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.AppUtils;
import app.ui.dialog.ByteTextHelper;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ByteTextHelper5_3_1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Text for the toast, taken as-is from the constructor and carried unchanged into every copy
     * made by create.
     */
    public final String $message;
    public int label;

    public ByteTextHelper5_3_1(String str, Continuation continuation) {
        super(2, continuation);
        this.$message = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The obj argument is ignored; only the captured message and the new continuation reach
        // the copy.
        return (Continuation<Unit>) (Continuation) new ByteTextHelper5_3_1(this.$message, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ByteTextHelper5_3_1) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            // Rethrows a failed result; invoke passes Unit.INSTANCE, so the toast code runs.
            ResultKt.throwOnFailure($result);
            Application application = AppUtils.getApp();
            final String msg = $message;
            // LENGTH_SHORT picks the platform's short display duration.
            Toast.makeText(application, msg, Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }
        // Reached only when label is nonzero, which nothing in this class sets.
        throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    }
}
