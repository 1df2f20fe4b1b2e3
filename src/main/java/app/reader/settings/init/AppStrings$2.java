/*
 * Coroutine body that receives an Exception: it runs the supplied callback first, then writes an
 * error log entry when LogConfig allows it, and prints the stack trace. create stores the incoming
 * exception in a new instance, and invoke runs it at once. The body never suspends, so baseUrl
 * only ever needs to be 0.
 */
package app.reader.settings.init;

import android.util.Log;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.bridge.core.util.LogConfig;
import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AppStrings$2 extends SuspendLambda implements Function2<Exception, Continuation<? super Unit>, Object> {
    public Object exception;
    public int baseUrl;
    public final Function0<Unit> callback;

    public AppStrings$2(Function0 callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @NotNull
    public final Continuation create(@Nullable Object obj, @NotNull Continuation continuation) {
        AppStrings$2 appStrings$2 = new AppStrings$2(this.callback, continuation);
        // The exception is kept in a field because invokeSuspend is called with Unit, not with the
        // argument.
        appStrings$2.exception = obj;
        return appStrings$2;
    }

    public final Object invoke(Exception e, Continuation<? super Unit> continuation) {
        return ((AppStrings$2) create(e, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A nonzero state means the body was re-entered after it had finished.
        if (this.baseUrl != 0) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(obj);
        Exception e = (Exception) this.exception;
        // The callback runs before the log entry, which is the reverse of the order in
        // AppStrings$3.
        this.callback.invoke();
        if (LogConfig.isEnabled()) {
            // A null throwable is passed, so this entry has no stack trace; printStackTrace below
            // prints it.
            Log.e(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), null);
        }
        e.printStackTrace();
        return Unit.INSTANCE;
    }
}
