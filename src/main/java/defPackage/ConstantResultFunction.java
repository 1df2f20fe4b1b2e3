/*
 * Two-argument function that ignores its inputs and returns the int fixed at construction; invoke
 * unboxes the second argument only to match apply's signature.
 */
package defPackage;

import app.ui.dialog.ByteTextHelper;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ConstantResultFunction extends Lambda implements Function2 {

    public final int value;

    // Always returns the captured value, whatever the position
    public final Integer apply(Object obj, int i) {
        // The Kotlin non-null check throws on a null first argument even though apply never reads
        // it.
        Intrinsics.checkNotNullParameter(obj, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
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
