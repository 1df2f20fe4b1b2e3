/*
 * Runs a key check as a coroutine body. invoke builds a fresh instance with create and starts
 * invokeSuspend, which hands the key to GuideActions.checkKey. If that call suspends, the
 * suspended marker goes back to the caller. The instance is later resumed with the check's result,
 * which becomes the Boolean outcome.
 */
package app.reader.core.init;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;
import app.reader.core.feature.guide.GuideActions;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BooleanLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    /**
     * Copied into each new instance by create and passed unchanged to checkKey.
     */
    public final String $key;
    public int label;

    public BooleanLambda(String str, Continuation<? super BooleanLambda> unitLambda) {
        super(2, (Continuation)unitLambda);
        this.$key = str;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object obj = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int $switch = label;
        if ($switch != 0) {
            if ($switch != 1) {
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
            // Resume path: a failed result is rethrown here, otherwise the value delivered from
            // checkKey falls through to the return.
            ResultKt.throwOnFailure($result);
        } else {
            ResultKt.throwOnFailure($result);
            // label is set to 1 before the call so that a resume after suspension takes the first
            // branch and returns the delivered result instead of calling checkKey again.
            this.label = 1;
            $result = GuideActions.checkKey(this.$key, 2, this);
            if ($result == obj) {
                return obj;
            }
        }
        return $result;
    }

    @Override
    public final Continuation<Unit> create(Object $this$create, Continuation<?> completion) {
        return (Continuation) new BooleanLambda(this.$key, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Boolean> completion) {
        return ((BooleanLambda) (Object) create(p1, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
