/*
 * Displays a brief toast for the resource id in messageRes, packaged as a two-argument
 * SuspendLambda. invoke asks create for a new instance tied to the given continuation, then calls
 * invokeSuspend on it with Unit. That call formats the string through CacheLoader and shows it
 * without ever suspending.
 */
package app.base.ui.page.login;

import android.widget.Toast;

import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.AppUtils;
import app.bridge.core.util.CacheLoader;
import app.ui.dialog.ByteTextHelper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ToastCoroutine2 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int baseUrl;
    public final int messageRes;

    public ToastCoroutine2(int AppServiceLoaderKeys_messageRes, Continuation continuation) {
        super(2, continuation);
        this.messageRes = AppServiceLoaderKeys_messageRes;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Any nonzero baseUrl is treated as an invalid state, so the call throws instead of
        // showing the toast.
        if (this.baseUrl != 0) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        // A failed result is rethrown before the toast is built.
        ResultKt.throwOnFailure(obj);
        Toast.makeText(AppUtils.getApp(), CacheLoader.getFormattedString(this.messageRes), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The obj argument is ignored, so each instance created here toasts the same resource.
        return (Continuation) new ToastCoroutine2(this.messageRes, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ToastCoroutine2) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
