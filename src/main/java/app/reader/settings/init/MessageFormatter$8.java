package app.reader.settings.init;

import app.network.client.api.repository.NovelRepository;
import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Loads the books of the shelf banner (the daily recommendation). */
public final class MessageFormatter$8 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    public int label;

    public MessageFormatter$8(Continuation<? super MessageFormatter$8> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure($result);
                label = 1;
                Object result = NovelRepository.INSTANCE.fetchRecommendList(this);
                if (result == suspended) {
                    return suspended;
                }
                return result;
            case 1:
                ResultKt.throwOnFailure($result);
                return $result;
            default:
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MessageFormatter$8((Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Object> completion) {
        return ((MessageFormatter$8) (Object) create(value, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
