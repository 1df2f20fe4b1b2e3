package app.bookshelf.adapter.binding;

import runtime.jvm.functions.Function2;
import runtime.jvm.internal.LambdaBase;

public final class CategoryFragment$1$2_ extends LambdaBase implements Function2 {
    public final int $code;

    @Override // runtime.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return apply(obj, ((Number) obj2).intValue());
    }

    public final Integer apply(Object $this$onSuccess, int count) {
        return Integer.valueOf(this.$code);
    }

    public CategoryFragment$1$2_(int i) {
        super(2);
        this.$code = i;
    }
}
