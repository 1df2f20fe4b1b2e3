/*
 * Builds a one-shot coroutine body that shows a short toast using the application context from
 * AppUtils.getApp(). Callers start it through invoke, which makes a fresh copy with create and
 * runs invokeSuspend with Unit as the resume value. The body never suspends, so it finishes within
 * that single call.
 */
package app.reader.core.init;

import android.widget.Toast;
import app.bridge.core.util.AppUtils;
import app.bridge.core.util.CacheLoader;
import com.teltavik.fread.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.ui.dialog.ByteTextHelper;

// Shows a short toast with the text of R.string.a2.
public final class StartupHandler$4$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {


    public int label;

    public StartupHandler$4$1(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StartupHandler$4$1(continuation);
    }


    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((StartupHandler$4$1) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Only state 0 exists because the body has no suspension point, so any other label means
        // the instance was resumed again and is rejected.
        if (this.label != 0) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        // throwOnFailure rethrows if the resume value is a failed Result; the Unit passed by
        // invoke goes through.
        ResultKt.throwOnFailure(obj);
        Toast.makeText(AppUtils.getApp(), CacheLoader.getFormattedString(R.string.a2), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
