/*
 * A coroutine body that, on its one run, shows a short toast of a formatted string resource using
 * the application context, then completes with Unit. invoke makes a fresh instance through create
 * and runs invokeSuspend with Unit, so each call starts at label 0.
 */
package app.ui.feature.dialog.tagload;

import android.widget.Toast;

import com.teltavik.fread.R;

import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.AppUtils;
import app.bridge.core.util.ViewUtilsKt;
import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ShowToastAction extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;

    public ShowToastAction(Continuation continuation) {
        super(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ShowToastAction) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new ShowToastAction(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Nothing in this class advances label, so only a fresh instance, still at 0, gets past
        // this check.
        if (this.label != 0) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{},
                    new byte[]{}));
        }
        ResultKt.throwOnFailure(obj);
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(AppUtils.getApp(), ViewUtilsKt.getFormattedString(R.string.an), 0).show();
        return Unit.INSTANCE;
    }
}
