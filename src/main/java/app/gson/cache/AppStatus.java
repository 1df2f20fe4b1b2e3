package app.gson.cache;

import app.core.equity.cache.CoinViewModel2;

/** The signed-in user's VIP status that each purchase event carries: 1 VIP, 0 not. */
public final class AppStatus {
    public static final Companion Companion = new Companion();
    private static final AppStatus instance = new AppStatus();

    public static final class Companion {
        public AppStatus getInstance() {
            return instance;
        }
    }

    public int getCode() {
        return CoinViewModel2.INSTANCE.checkCoin().getFirst() ? 1 : 0;
    }
}
