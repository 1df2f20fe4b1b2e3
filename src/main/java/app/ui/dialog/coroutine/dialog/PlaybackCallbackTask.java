package app.ui.dialog.coroutine.dialog;

import com.teltavik.fread.R;

import app.bridge.core.util.AppUtils;
import app.bridge.core.util.CacheLoader;
import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Launched on the main thread when the playback service reports an error (PlaybackCallback.setRange): says so. */
public final class PlaybackCallbackTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;

    public PlaybackCallbackTask(Continuation<? super PlaybackCallbackTask> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(result);
        AppUtils.INSTANCE.showToast(CacheLoader.getFormattedString(R.string.listen_error));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PlaybackCallbackTask((Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((PlaybackCallbackTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
