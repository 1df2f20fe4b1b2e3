package config.env.goods;

import remote.core.HostManager;

/**
 * The server the VIP goods come from: the app's API server (HostManager). The goods cache keeps the
 * address it was filled from and is dropped when the server changes. The app has one server, so the
 * backup address is the same one.
 */
public final class ServerConfig {

    public static String getServerUrl() {
        return HostManager.getInstance().getHost();
    }

    public static String getBackupUrl() {
        return HostManager.getInstance().getHost();
    }
}
