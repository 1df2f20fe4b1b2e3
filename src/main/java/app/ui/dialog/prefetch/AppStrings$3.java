/*
 * Coroutine body that persists one captured int, $baseUrlCode, through
 * ReaderPrefsStore.setIntPreference under the read-style text-size key. AppStrings.setBaseUrl
 * constructs it with a null completion and launches it through AppUtils.launchIo. create makes a
 * copy holding the same value, and invoke runs that copy's invokeSuspend once with Unit as input.
 */
package app.ui.dialog.prefetch;

import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.ReaderPrefsStore;
import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AppStrings$3 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * The text size exactly as passed to AppStrings.setBaseUrl, written unchanged.
     */
    public final int $baseUrlCode;
    public int label;

    public AppStrings$3(int i, Continuation<? super AppStrings$3> continuation) {
        super(2, (Continuation) continuation);
        this.$baseUrlCode = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AppStrings$3(this.$baseUrlCode, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((AppStrings$3) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Only state 0 exists since nothing here suspends; reaching any other label throws
        // IllegalStateException with ByteTextHelper text.
        if (this.label == 0) {
            // A failure result is thrown on, skipping the write.
            ResultKt.throwOnFailure(result);
            ReaderPrefsStore readerPrefsStore = ReaderPrefsStore.INSTANCE;
            readerPrefsStore.setIntPreference(readerPrefsStore.getReadStyleTextSizeKey(), this.$baseUrlCode);
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    }
}
