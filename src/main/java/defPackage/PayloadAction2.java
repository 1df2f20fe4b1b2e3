/*
 * Constant-returning two-argument function: the first argument is checked for null, the second is
 * ignored, and the result is the stored int.
 */
package defPackage;

import app.ui.dialog.ByteTextHelper;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class PayloadAction2 extends Lambda implements Function2 {
    public final int value;

    @Override
    public Object invoke(Object obj, Object obj2) {
        // A non-Number second argument fails this cast even though the value is unused.
        return applyPayload(obj, ((Number) obj2).intValue());
    }

    public PayloadAction2(int i) {
        super(2);
        this.value = i;
    }

    public final Integer applyPayload(Object obj, int i) {
        Intrinsics.checkNotNullParameter(obj, ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        return Integer.valueOf(this.value);
    }
}
