/*
 * Adapts EquityResolver construction to Kotlin's Function0 interface.
 */
package app.browser.chrome;

import app.order.service.impl.EquityResolver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 创建新 EquityResolver 的无参 lambda
 */
public final class ProfitItemSupplier extends Lambda<EquityResolver> implements Function0<EquityResolver> {
    /**
     * Holds no state, so one shared instance serves all callers.
     */
    public static final ProfitItemSupplier instance = new ProfitItemSupplier();

    public ProfitItemSupplier() {
        // Arity 0 matches Function0's zero parameters.
        super(0);
    }

    @Override
    public final EquityResolver invoke() {
        return new EquityResolver();
    }
}
