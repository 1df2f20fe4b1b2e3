/*
 * Coroutine body that runs a caller-supplied action, if one is given, and then calls cachedData on
 * the StartupHelper singleton. create copies the action into a fresh instance and stores the
 * incoming object in data. invoke runs that copy once through invokeSuspend, which never suspends.
 */
package app.reader.core.init;

import app.reader.core.startup.StartupHelper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.ui.dialog.ByteTextHelper;

// Runs the optional action, then calls StartupHelper.
public final class StartupHandler$7$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public Object data;
    public int label;
    /**
     * May be null; invokeSuspend then goes straight to StartupHelper.
     */
    public final Function0 action;

    public StartupHandler$7$1(Continuation continuation, Function0 action) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        StartupHandler$7$1 startupHandlerKt$performHandshake$handleResponse$1 = new StartupHandler$7$1(continuation, this.action);
        startupHandlerKt$performHandshake$handleResponse$1.data = obj;
        return (Continuation<Unit>) (Continuation) startupHandlerKt$performHandshake$handleResponse$1;
    }


    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((StartupHandler$7$1) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.data;
        // The action runs before cachedData. If it throws, cachedData is not reached, because
        // nothing here catches the exception.
        Function0 callback = this.action;
        if (callback != null) {
            callback.invoke();
        }
        // Called on every run that passes throwOnFailure, whether or not an action was given.
        StartupHelper.INSTANCE.cachedData();
        return Unit.INSTANCE;
    }
}
