/*
 * Wraps a fixed int as a two-argument Kotlin function: the boxed invoke unboxes the position and
 * delegates to the typed invoke, which returns the captured value.
 */
package app.ui.dialog.rank.adapter;

import app.ui.dialog.ByteTextHelper;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Returns the captured value for any item and position. */
public final class RankBadgeFunction extends Lambda implements Function2 {
    public final int $badge;

    public RankBadgeFunction(int i) {
        super(2);
        this.$badge = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke(obj, ((Number) obj2).intValue());
    }

    public final Integer invoke(Object obj, int i) {
        // A null item throws here before any value is returned, and the position argument is never
        // read.
        Intrinsics.checkNotNullParameter(obj, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        return this.$badge;
    }
}
