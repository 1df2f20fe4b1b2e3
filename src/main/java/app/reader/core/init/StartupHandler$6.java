/*
 * Suspend lambda that carries one boolean into a plain callback. create copies the Boolean
 * argument into value on a fresh instance, and invokeSuspend boxes it again and hands it to
 * callback. invoke and invokeFlag both go through create, so the instance they are called on only
 * holds the callback and is never run itself.
 */
package app.reader.core.init;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.dialog.ByteTextHelper;

// Passes the boolean it was created with on to the callback.
public final class StartupHandler$6 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only in create, so an instance built by the constructor alone holds false.
     */
    public boolean value;

    public final Function1<Boolean, Unit> callback;
    public int label;

    public StartupHandler$6(Function1<? super Boolean, Unit> function1, Continuation<? super StartupHandler$6> continuation) {
        super(2, (Continuation) continuation);
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        StartupHandler$6 startupHandlerKt$checkInternetAndExecute$1 = new StartupHandler$6(this.callback, (Continuation) continuation);
        // obj must be a non-null Boolean, or the cast or the unboxing fails here. For example,
        // invoke(true, cont) gives a new instance with value true, and its invokeSuspend calls
        // callback with Boolean.TRUE.
        startupHandlerKt$checkInternetAndExecute$1.value = ((Boolean) obj).booleanValue();
        return (Continuation<Unit>) (Continuation) startupHandlerKt$checkInternetAndExecute$1;
    }




    public final Object invokeFlag(boolean isThemeDay, Continuation<? super Unit> continuation) {
        return ((StartupHandler$6) (Object) create(Boolean.valueOf(isThemeDay), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invokeFlag(((Boolean) obj).booleanValue(), (Continuation<? super Unit>) obj2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(obj);
        this.callback.invoke(Boxing.boxBoolean(this.value));
        return Unit.INSTANCE;
    }
}
