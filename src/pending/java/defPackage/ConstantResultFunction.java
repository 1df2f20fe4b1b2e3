package defPackage;

import app.ui.dialog.ByteTextHelper;

import lang.jvm.functions.Function2;
import lang.jvm.internal.LambdaBase;
import lang.jvm.internal.ObjectHelper;

public final class ConstantResultFunction extends LambdaBase implements Function2 {

    public final int value;

    // Always returns the captured value, whatever the position
    public final Integer apply(Object obj, int i) {
        ObjectHelper.verify(obj, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        return value;
    }

    public ConstantResultFunction(int i) {
        super(2);
        value = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return apply(obj, ((Number) obj2).intValue());
    }
}
