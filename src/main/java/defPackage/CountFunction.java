/*
 * A two-argument function that ignores both arguments and returns the count captured at
 * construction.
 */
package defPackage;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CountFunction extends Lambda implements Function2 {
    public final int $count;

    public CountFunction(int i) {
        super(2);
        this.$count = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The second argument must still be a Number, since it is cast before being discarded.
        return returnCount(obj, ((Number) obj2).intValue());
    }

    public final Integer returnCount(Object obj, int i) {
        return this.$count;
    }
}
