/*
 * Shows a short Android toast for a string resource as a suspend lambda that takes a coroutine
 * scope. invoke gets a fresh instance from create and runs invokeSuspend on it with Unit. That
 * body never suspends, so the whole call finishes in one pass.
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

// Helper class for toast coroutine
public final class ToastCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Holds the resume state. invokeSuspend goes ahead only while it is 0, and no shown code
     * changes it.
     */
    public int baseUrl;
    public final int messageRes;

    public ToastCoroutine(int messageRes, Continuation continuation) {
        super(2, continuation);
        this.messageRes = messageRes;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();

        if (this.baseUrl != 0) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));

        } else {
            // If result carries a failure, it is rethrown here before any toast appears.
            ResultKt.throwOnFailure(result);
            // The text comes from CacheLoader.getFormattedString for messageRes and is shown
            // against the application context from AppUtils.
            Toast.makeText(AppUtils.getApp(), CacheLoader.getFormattedString(this.messageRes), Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation<Unit> create(Object unused, Continuation<?> continuation) {
        // Only messageRes carries over to the new instance, so its baseUrl starts at the default
        // 0.
        return (Continuation)(new ToastCoroutine(this.messageRes, continuation));
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ToastCoroutine) (Object) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
