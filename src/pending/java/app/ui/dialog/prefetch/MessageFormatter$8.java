/*
 * Receives a CoroutineScope and a Throwable, ignores both, and runs three steps in order: it
 * reports a failed result to an optional callback, marks MessageFormatter ready, and posts the
 * captured tag and id as a Pair to the shared view model. Each invoke builds a fresh instance from
 * the captured callback, tag and id and runs it at once. The body has no suspension point, so
 * label stays 0 and one call finishes the work.
 */
package app.ui.dialog.prefetch;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.AppUtils;
import app.ui.dialog.ByteTextHelper;
import app.ui.dialog.viewmodel.SharedViewModel;

public final class MessageFormatter$8
        extends SuspendLambda
        implements Function3<CoroutineScope, Throwable, Continuation<? super Unit>, Object> {
    public int label;
    public final Function3<Boolean, Integer, String, Unit> val$callback;
    public final String val$tag;
    public final int val$id;

    public MessageFormatter$8(Function3<? super Boolean, ? super Integer, ? super String, Unit> function0, String str, int i, Continuation<? super MessageFormatter$8> $completion) {
        super(3, (Continuation) $completion);
        this.val$callback = (Function3<Boolean, Integer, String, Unit>) function0;
        this.val$tag = str;
        this.val$id = i;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            Function3<Boolean, Integer, String, Unit> viewBindingInflater = this.val$callback;
            if (viewBindingInflater != null) {
                // Passes false, the code 2 and a fixed message; this step is skipped when no
                // callback was given, but the later steps still run.
                viewBindingInflater.invoke(Boxing.boxBoolean(false), Boxing.boxInt(2), ByteTextHelper.toText(new byte[]{},new byte[]{}));
            }
            // Ready is set on this path too, before the post, so MessageFormatter is ready even
            // when the callback is absent.
            MessageFormatter.INSTANCE.setReady(true);
            SharedViewModel.Companion.getInstance(AppUtils.getApp()).refreshObservable().postValue(new Pair<>(this.val$tag, Boxing.boxInt(this.val$id)));
            return Unit.INSTANCE;
        }
        // Reached only if resumed with a label other than 0, which this body never sets.
        throw new IllegalStateException(ByteTextHelper.toText(new byte[]{},new byte[]{}));
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(CoroutineScope coroutineScope, Throwable th, Continuation<? super Unit> $completion) {
        // The scope and Throwable are not kept; only the captured fields are copied into the new
        // instance.
        return new MessageFormatter$8(this.val$callback, this.val$tag, this.val$id, (Continuation) $completion).invokeSuspend(Unit.INSTANCE);
    }
}
