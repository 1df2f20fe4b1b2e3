/*
 * A two-argument function that ignores both of its arguments and always returns the int captured
 * at construction, boxed as an Integer.
 */
package app.bookshelf.adapter.binding;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CategoryFragment$1$1_ extends Lambda implements Function2 {
    public final int $code;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // The second argument must be a Number, or the cast throws.
        return apply(obj, ((Number) obj2).intValue());
    }

    public final Integer apply(Object $this$onError, int count) {
        return Integer.valueOf(this.$code);
    }

    public CategoryFragment$1$1_(int i) {
        super(2);
        this.$code = i;
    }
}
