/*
 * Maps a model and its position to one fixed layout id, ignoring both arguments; setupRecycler
 * registers it in the adapter's interface pool.
 */
package defPackage;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CoinObtainRecordActivity$3$2_ extends Lambda implements Function2 {
    public final int layout;

    public CoinObtainRecordActivity$3$2_(int i) {
        super(2);
        this.layout = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The position must be a Number or the cast throws.
        return invoke(obj, ((Number) obj2).intValue());
    }

    public final Integer invoke(Object obj, int i) {
        return layout;
    }
}
