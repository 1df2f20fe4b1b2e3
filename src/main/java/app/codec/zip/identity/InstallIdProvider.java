package app.codec.zip.identity;

import app.device.info.ContextProvider;

/** The install's id in the report protocol's requests: the device id the app keeps. */
public final class InstallIdProvider {
    public static final InstallIdProvider INSTANCE = new InstallIdProvider();

    public final String resolveId() {
        String id = ContextProvider.getDeviceId();
        return id != null ? id : "";
    }
}
