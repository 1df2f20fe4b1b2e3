/*
 * A coroutine body that posts a key-value map through AppEnv.checkCoinStatus and yields that
 * call's Boolean result. postCoinState builds it with a one-entry map. Its int field baseUrl is
 * the resume label. The label moves from 0 to 1 before the call, so a resumption returns the
 * delivered value instead of posting again.
 */
package app.reader.settings.init;

import java.util.HashMap;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;
import app.network.client.coin.coroutines.AppEnv;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MapPostBlock extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public int baseUrl;
    /**
     * The map is kept by reference and handed unchanged to each copy made by create, so every copy
     * posts the same map object.
     */
    public final HashMap<String, Object> map;

    public MapPostBlock(HashMap<String, Object> hashMap, Continuation<? super MapPostBlock> continuation) {
        super(2, (Continuation) continuation);
        this.map = hashMap;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MapPostBlock(this.map, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Boolean> continuation) {
        return ((MapPostBlock) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object cachedData) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.baseUrl) {
            case 0:
                ResultKt.throwOnFailure(cachedData);
                AppEnv appEnv = AppEnv.INSTANCE;
                HashMap<String, Object> hashMap = this.map;
                this.baseUrl = 1;
                Object postMap = appEnv.checkCoinStatus(hashMap, this);
                // A result returned without suspending is passed straight back as the block's
                // value.
                if (postMap != coroutine_suspended) {
                    return postMap;
                }
                return coroutine_suspended;
            case 1:
                ResultKt.throwOnFailure(cachedData);
                // After suspension the resumed object is the checkCoinStatus outcome.
                // throwOnFailure rethrows a failure; otherwise the value is returned unchanged.
                return cachedData;
            default:
                throw new IllegalStateException(ByteTextHelper.toText(new byte[0], new byte[0]));
        }
    }
}
