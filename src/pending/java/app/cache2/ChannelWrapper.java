/*
 * Reads the app name and version code from the delegate once at construction and serves them from
 * fields, reading them again when the cached value is unusable. Most other getters pass straight
 * to the delegate, while prefix, device id and sub-channel go through AppInfos with the delegate
 * as argument.
 */
package app.cache2;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import app.cache.session.AppInfo;
import app.common.core.ContextHolder;
import app.common.core.util.PackageUtils;
import app.ui.dialog.ByteTextHelper;

/**
 * Wraps an {@link AppInfo} implementation loaded by class name and caches its app name and version code.
 */
public class ChannelWrapper implements AppInfo {
    public String cachedId;
    public int channel;
    public final AppInfo delegate;

    /**
     * Throws the reflection exceptions if the class cannot be found or instantiated, and a
     * ClassCastException if it does not implement AppInfo.
     */
    public ChannelWrapper(String mainClass) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        delegate = (AppInfo) Class.forName(mainClass).newInstance();
        cachedId = delegate.getAppName();
        channel = delegate.getVersionCode();
    }

    @Override
    public String getChannel() {
        return delegate.getChannel();
    }

    @Override
    public String getPrefix() {
        return AppInfos.getPrefix(delegate);
    }

    @Override
    public String getDeviceId() {
        return AppInfos.getDeviceId(delegate);
    }

    @Override
    public String getSubChannel() {
        return AppInfos.getSubChannel(delegate);
    }

    @Override
    public int getVersionCode() {
        // A zero or negative code falls back to the installed package's version code from the
        // shared context, which is then cached.
        if (channel <= 0) {
            channel = PackageUtils.getVersionCode(ContextHolder.getContext());
        }
        return channel;
    }

    @Override
    public String getAppName() {
        // An empty cached name asks the delegate again on each call until it gives a non-empty
        // one; a name that is still empty is logged and returned as is.
        if (TextUtils.isEmpty(cachedId)) {
            cachedId = delegate.getAppName();
        }
        if (TextUtils.isEmpty(cachedId)) {
            Log.e(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        return cachedId;
    }

    @Override
    public String getUserAgent() {
        return delegate.getUserAgent();
    }

    @Override
    public String getExtra() {
        return delegate.getExtra();
    }

    @Override
    public boolean isDebug() {
        return delegate.isDebug();
    }

    @Override
    public List<String> getTags() {
        return delegate.getTags();
    }

    @Override
    public String getSource() {
        return delegate.getSource();
    }

    @Override
    public String toString() {
        return "";
    }
}
