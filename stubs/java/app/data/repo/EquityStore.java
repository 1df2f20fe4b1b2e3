/*
 * Stand-in for the VIP (equity) SDK's equity store (the SDK and its server are not to be had).
 * Billing answers unpaid: each subscriber hears at once that the user holds no equity.
 */
package app.data.repo;

import com.brilaria.lazyprofit.bean.Equity;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EquityStore {
    public static final Companion Companion = new Companion();
    private static final EquityStore instance = new EquityStore();
    private final Equities equities = new Equities();

    public static final class Companion {
        public EquityStore getInstance() {
            return instance;
        }
    }

    public Equities getEquities() {
        return equities;
    }

    /** The user's equities as they load; subscribe hands them to the callback. */
    public static final class Equities {
        public void subscribe(Function1<? super List<Equity>, Unit> callback) {
            callback.invoke(Collections.emptyList());
        }
    }
}
