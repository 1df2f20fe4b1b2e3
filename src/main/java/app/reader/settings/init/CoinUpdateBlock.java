/*
 * A coroutine body with no result that makes one call to ReadTaskApi.fetch and then finishes with
 * Unit. CoinViewModel2.updateCoins hands it to launchRequest with no handlers. Its int field
 * baseUrl acts as the resume label of the state machine, so invokeSuspend is entered a second time
 * only when fetch suspends.
 */
package app.reader.settings.init;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;
import app.reader.init.net.api.ReadTaskApi;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CoinUpdateBlock extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Resume label: 0 before the fetch and 1 once the fetch has started. Any other value makes
     * invokeSuspend throw IllegalStateException.
     */
    public int baseUrl;

    public CoinUpdateBlock(Continuation<? super CoinUpdateBlock> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored, and the new copy starts at label 0.
        return (Continuation<Unit>) (Continuation) new CoinUpdateBlock((Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((CoinUpdateBlock) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object cachedData) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.baseUrl) {
            case 0:
                ResultKt.throwOnFailure(cachedData);
                ReadTaskApi requestApi = ReadTaskApi.INSTANCE;
                String byte2String = ByteTextHelper.toText(new byte[0], new byte[0]);
                // The label is set before the call, so a resumption after suspension lands in case
                // 1 instead of starting the fetch again.
                this.baseUrl = 1;
                // If fetch completes without suspending, its return value is dropped and the block
                // ends with Unit at once.
                if (requestApi.fetch(byte2String, this) != coroutine_suspended) {
                    break;
                }
                return coroutine_suspended;
            case 1:
                // On resume the passed object carries the fetch outcome. throwOnFailure rethrows a
                // failed outcome; otherwise the value is discarded.
                ResultKt.throwOnFailure(cachedData);
                break;
            default:
                throw new IllegalStateException(ByteTextHelper.toText(new byte[0], new byte[0]));
        }
        return Unit.INSTANCE;
    }
}
