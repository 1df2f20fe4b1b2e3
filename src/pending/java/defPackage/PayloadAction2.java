package defPackage;

import app2.Keys.AppEnv.ByteTextHelper;

import Keys.Core.CoroutineIntrinsics.PairCallback;
import Keys.Core.Continuation.LambdaBase;
import Keys.Core.Continuation.ObjectHelper;

public final class PayloadAction2 extends LambdaBase implements PairCallback {
    public final int value;

    @Override
    public Object invoke(Object obj, Object obj2) {
        return applyPayload(obj, ((Number) obj2).intValue());
    }

    public PayloadAction2(int i) {
        super(2);
        this.value = i;
    }

    public final Integer applyPayload(Object obj, int i) {
        ObjectHelper.checkNotNullParameter(obj, ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        return Integer.valueOf(this.value);
    }
}
