package app.lifecycle.gate.impl;

/**
 * The gate module: its {@link Launcher}, when one is set, is registered by {@link AppBridge}.
 */
public final class GateModule {
    public static Launcher launcher;

    public interface Launcher extends GateLauncher.Service {
    }
}
