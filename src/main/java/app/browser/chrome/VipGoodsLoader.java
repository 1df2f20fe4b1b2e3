package app.browser.chrome;

import app.core.equity.cache.CoinViewModel2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** After a purchase step of the VIP page: the signed-in user's VIP state is read again from the app's VIP cache. */
public final class VipGoodsLoader {

    public static final void reload(AppContext session, Function0<Unit> onLoaded) {
        CoinViewModel2.INSTANCE.refreshCache();
        if (onLoaded != null) {
            onLoaded.invoke();
        }
    }

    // Kotlin's default arguments: bit 1 of mask leaves onLoaded out
    public static void reload$default(AppContext session, Function0<Unit> onLoaded, int mask, Object marker) {
        reload(session, (mask & 1) != 0 ? null : onLoaded);
    }
}
