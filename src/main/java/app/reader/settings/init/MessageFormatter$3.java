package app.reader.settings.init;


import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Nothing to do when loading the banner is cancelled. */
public final class MessageFormatter$3 extends SuspendLambda implements Function2<Exception, Continuation<? super Unit>, Object> {
    public int label;

    public MessageFormatter$3(Continuation<? super MessageFormatter$3> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure($result);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure($result);
                return $result;
            default:
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MessageFormatter$3((Continuation) completion);
    }

    @Override
    public final Object invoke(Exception value, Continuation<? super Unit> completion) {
        return ((MessageFormatter$3) (Object) create(value, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
