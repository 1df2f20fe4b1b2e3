/*
 * Launched by AppEnv.launchNotification, it hands AppEnv$1$1 a fresh ObjectRef and waits for it on
 * the IO dispatcher. It then starts the service in the foreground under id 1001 with the
 * notification that block produced. If no notification was built, or the service is null, nothing
 * is started.
 */
package app.bridge.reader.notification.service;

import android.app.Notification;
import android.app.Service;

import defPackage.MusicPlaybackService;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.ui.dialog.ByteTextHelper;

/**
 * Builds the notification on the IO dispatcher, then starts the service
 * in the foreground with it.
 */
public final class AppEnv$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public Object L$0;
    public final MusicPlaybackService val$service;

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        ObjectRef cacheLoader;
        // label tracks progress across the single suspension point: 0 is the first run, 1 is the
        // resume after withContext, and any other value is rejected.
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            }
            // On resume the local variable is gone, so the holder is restored from L$0, where it
            // was saved before suspending.
            cacheLoader = (ObjectRef) this.L$0;
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            cacheLoader = new ObjectRef<>();
            MusicPlaybackService str = val$service;
            CoroutineDispatcher io = Dispatchers.getIO();
            AppEnv$1$1 block = new AppEnv$1$1(null, str, cacheLoader);
            // The holder and label must be saved before withContext, because if it suspends, this
            // method returns and is re-entered with label 1.
            this.L$0 = cacheLoader;
            this.label = 1;
            if (BuildersKt.withContext(io, block, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        Object it = cacheLoader.element;
        // A null element means AppEnv$1$1 did not build a notification, so the service is not put
        // in the foreground.
        if (it != null) {
            Service service = val$service;
            if (service != null) {
                service.startForeground(1001, (Notification) it);
            }
        }
        return Unit.INSTANCE;
    }

    public AppEnv$1(MusicPlaybackService musicPlaybackService, Continuation<? super AppEnv$1> continuation) {
        super(2, (Continuation) continuation);
        this.val$service = musicPlaybackService;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AppEnv$1(this.val$service, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((AppEnv$1) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
