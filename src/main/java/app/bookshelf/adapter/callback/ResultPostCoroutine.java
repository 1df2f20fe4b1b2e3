/*
 * Coroutine run on the main dispatcher by ClearDataCoroutine after local data was cleared or
 * clearing failed. It has a single state. That state posts true to the success code of the app
 * login callback and calls BookRepository.getLastUpdateTime, the same steps
 * LoginCallbackAdapter$2$1 takes directly when the user did not change. Nothing in it suspends, so
 * any label other than 0 is an error.
 */
package app.bookshelf.adapter.callback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.AppUtils;
import app.bookshelf.adapter.data.BookRepository;
import app.reader.settings.init.AppContext;
import app.ui.dialog.ByteTextHelper;

/**
 * Posts the refresh result after local data was cleared.
 */
public final class ResultPostCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Receiver scope handed in through create.
     */
    public Object scope;
    public int label;

    public ResultPostCoroutine(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                // Rethrows a failure the coroutine was started with before doing any work.
                ResultKt.throwOnFailure(result);
                CoroutineScope receiver = (CoroutineScope) this.scope;
                AppContext.INSTANCE.getLoginCallback(AppUtils.getApp())
                        .getSuccessCode()
                        .postValue(Boxing.boxBoolean(true));
                BookRepository.INSTANCE.getLastUpdateTime();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets a fresh instance holding the scope value, so no state carries over
        // between runs.
        ResultPostCoroutine resultPostCoroutine = new ResultPostCoroutine(completion);
        resultPostCoroutine.scope = value;
        return (Continuation<Unit>) (Continuation) resultPostCoroutine;
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        // Creates a new instance and runs it once with Unit as the input.
        return ((ResultPostCoroutine) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }
}
