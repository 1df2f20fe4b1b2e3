package app.order.service;

import com.brilaria.lazyprofit.bean.Equity;

import java.util.ArrayList;
import java.util.List;

/** Debug aids of the equity chooser (EquityResolver): the tracker keeps each equity it looked at. */
public final class DebugConfig {
    public static final Tracker tracker = new Tracker();

    public static final class Tracker {
        private final List<Equity> seen = new ArrayList<>();

        public synchronized void record(Equity equity) {
            seen.add(equity);
        }
    }
}
