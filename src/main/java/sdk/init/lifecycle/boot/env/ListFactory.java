/*
 * Supplies a new, empty, mutable list for callbacks that take an AttributionInfo, as a no-argument
 * function that a lazy initializer can call.
 */
package sdk.init.lifecycle.boot.env;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ListFactory extends Lambda<List<Function1<? super sdk.lifecycle.modules.AttributionInfo, ? extends Unit>>> implements Function0<List<Function1<? super sdk.lifecycle.modules.AttributionInfo, ? extends Unit>>> {

    /**
     * Shared instance that AppEnv passes to LazyKt.lazy, so the list is built only on first
     * access.
     */
    public static final ListFactory baseUrl = new ListFactory();

    @Override
    public final List<Function1<? super sdk.lifecycle.modules.AttributionInfo, ? extends Unit>> invoke() {
        return new ArrayList<>();
    }

    public ListFactory() {
        super(0);
    }
}
