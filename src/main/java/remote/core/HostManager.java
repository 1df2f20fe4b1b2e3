package remote.core;

/** The API server's base URL: App sets it from the api_base_url resource; setHost moves it. */
public final class HostManager {
    private static final HostManager INSTANCE = new HostManager();
    private volatile String host;

    public static HostManager getInstance() {
        return INSTANCE;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }
}
