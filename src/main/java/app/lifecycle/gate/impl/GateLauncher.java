package app.lifecycle.gate.impl;

/**
 * The gate's launcher, kept in the ServiceRegistry under {@link Service}.
 */
public final class GateLauncher {
    public interface Service {
    }
}
