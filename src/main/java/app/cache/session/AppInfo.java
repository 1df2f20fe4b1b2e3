/*
 * Read-only description of the running app and device, such as channel, IDs, version, user agent,
 * tags and debug flag.
 */
package app.cache.session;

import java.util.List;

public interface AppInfo {

    String getChannel();

    String getAppId();

    String getVersion();
    
    String getDeviceId();

    int getVersionCode();

    String getAppName();

    String getUserAgent();

    String getExtra();

    boolean isDebug();

    List<String> getTags();

    String getSource();
}
