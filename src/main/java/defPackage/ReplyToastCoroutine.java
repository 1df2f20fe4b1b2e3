/*
 * Coroutine body that toasts, for LENGTH_SHORT, the CacheLoader-formatted string for messageRes
 * using the AppUtils application context. invoke copies messageRes into a new instance via create
 * and runs its invokeSuspend with Unit, so each launch starts from label 0.
 */
package defPackage;

import android.widget.Toast;

import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.AppUtils;
import app.bridge.core.util.CacheLoader;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.ui.dialog.ByteTextHelper;

public final class ReplyToastCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final int messageRes;
    public ReplyToastCoroutine(int i, Continuation bVar) {
        super(2, bVar);
        this.messageRes = i;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Only label 0 is valid because nothing here suspends; a second resume throws
        // IllegalStateException.
        if (label != 0) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        // A failed resume result is rethrown here, so no toast appears in that case.
        ResultKt.throwOnFailure(obj);
        Toast.makeText(AppUtils.getApp(), CacheLoader.getFormattedString(this.messageRes), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> bVar) {
        return (Continuation<Unit>) (Continuation) new ReplyToastCoroutine(this.messageRes, bVar);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> bVar) {
        return ((ReplyToastCoroutine) (Object) create(coroutineScope, bVar)).invokeSuspend(Unit.INSTANCE);
    }
}
