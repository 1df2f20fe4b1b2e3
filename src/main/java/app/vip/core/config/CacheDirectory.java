package app.vip.core.config;

/**
 * The VIP SDK's order addresses by purchase mode (VipPurchaseResolver.baseUrl): subscription orders,
 * trial-then-subscription orders and plain orders. The SDK's configuration that names them (its remote
 * settings and domain, app/net/endpoint/config) is hidden, so none is set and the order report goes
 * without an address.
 */
public final class CacheDirectory {
    public static final CacheDirectory INSTANCE = new CacheDirectory();

    public final String baseUrl() {
        return null;
    }

    public final String themeId() {
        return null;
    }

    public final String getDefaultUrl() {
        return null;
    }
}
