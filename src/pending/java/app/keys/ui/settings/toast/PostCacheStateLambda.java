/*
 * Publishes that the cache has been cleared, as the last step of the clearing coroutine. create
 * stores the incoming CoroutineScope in L$0 of a new instance. invoke builds that instance and
 * runs its body with Unit. invokeSuspend posts true to the cleared flag of the CacheViewModel
 * obtained for the application, then calls CacheManager.notifyCacheCleared.
 */
package app.keys.ui.settings.toast;

import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.AppUtils;
import app.keys.ui.cache.CacheManager;
import app.keys.ui.viewmodel.CacheViewModel;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.ui.dialog.ByteTextHelper;

public final class PostCacheStateLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Holds the scope passed to create. invokeSuspend reads it back as a CoroutineScope.
     */
    public Object L$0;
    public int label;

    public PostCacheStateLambda(Continuation continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        PostCacheStateLambda o = new PostCacheStateLambda($completion);
        o.L$0 = value;
        return (Continuation) o;
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((PostCacheStateLambda) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Only label 0 is valid because the body never suspends. Any other label throws the
        // IllegalStateException.
        if (this.label == 0) {
            ResultKt.throwOnFailure($result);
            CoroutineScope $this$launch = (CoroutineScope) this.L$0;
            // Runs on the main dispatcher: report that the stored data has been cleared
            CacheViewModel.Companion.getInstance(AppUtils.getApp()).getCacheCleared().postValue(Boxing.boxBoolean(true));
            CacheManager.INSTANCE.notifyCacheCleared();
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
    }
}
