package app.vip.main;

import app.core.equity.cache.CoinViewModel2;

/** Reads the signed-in user's VIP state from the app's VIP cache (CoinViewModel2) for the VIP page. */
public final class UserStore {
    public static final UserStore INSTANCE = new UserStore();

    public final VipState getVipState() {
        VipState state = VipState.INSTANCE;
        state.vip = CoinViewModel2.INSTANCE.checkCoin().getFirst();
        return state;
    }
}
