package defPackage;

import android.widget.Toast;

import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.u63a1u7f0fu64d6u817eu883bu8be3u9991u970fu8459u772b_2;
import app.bridge.core.util.u913eu9682u7e94u53b0u5eb5u8e85u58fbu6f8c_2;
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
        if (label != 0) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(obj);
        Toast.makeText(u63a1u7f0fu64d6u817eu883bu8be3u9991u970fu8459u772b_2.桊弈(), u913eu9682u7e94u53b0u5eb5u8e85u58fbu6f8c_2.鑗槱砥盙姙雹(this.messageRes), 0).show();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> bVar) {
        return new ReplyToastCoroutine(this.messageRes, bVar);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> bVar) {
        return ((ReplyToastCoroutine) create(coroutineScope, bVar)).invokeSuspend(Unit.INSTANCE);
    }
}
