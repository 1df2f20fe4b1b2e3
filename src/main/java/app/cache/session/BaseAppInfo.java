/*
 * Partial AppInfo that reads most values from ContextProvider and leaves the app ID, version and
 * device ID to subclasses.
 */
package app.cache.session;

import java.util.List;

import app.device.info.ContextProvider;

public abstract class BaseAppInfo implements AppInfo {

    @Override
    public String getChannel() {
        return ContextProvider.NO_CODE();
    }
        
    /**
     * Final, so subclasses cannot replace the version code, app name or debug flag read from
     * ContextProvider.
     */
    @Override
    public final int getVersionCode() {
        return ContextProvider.readVersionCode();
    }
    
    @Override
    public final String getAppName() {
        return ContextProvider.readAppName();
    }

    /**
     * Uses the JVM http.agent system property, which is null when that property is not set.
     */
    @Override
    public String getUserAgent() {
        return System.getProperty("http.agent");
    }

    @Override
    public final boolean isDebug() {
        return ContextProvider.readIsDebug();
    }
    
    @Override
    public List<String> getTags() {
        return ContextProvider.readTags();
    }
    
    @Override
    public String getSource() {
        return ContextProvider.readSource();
    }
    
    @Override
    public String getExtra() {
        return "";
    }
}
