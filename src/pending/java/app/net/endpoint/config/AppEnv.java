/*
 * Exposes build and remote configuration as flags and integer modes. Each remote lookup passes its
 * own default, so an absent key yields that default.
 */
package app.net.endpoint.config;

import app.core.log.state.Logger;
import core.config.remote.RemoteConfig;
import core.env.build.BuildEnv;
import kotlin.text.StringsKt;
import app.ui.dialog.ByteTextHelper;

public final class AppEnv {
    public static final AppEnv INSTANCE = new AppEnv();


    public final String versionName() {
        String versionName = BuildEnv.appVersion();
        // A null build version becomes an empty string, so callers never receive null.
        return versionName == null ? "" : versionName;
    }

    public final boolean refreshEnabled() {
        // Enabled unless the remote integer differs from 1. The default of 1 keeps it on when
        // unset.
        return RemoteConfig.Companion.getInt(ByteTextHelper.decode(new byte[]{}, new byte[]{}), 1) == 1;
    }

    public final boolean successEnabled() {
        return RemoteConfig.Companion.getInt(ByteTextHelper.decode(new byte[]{}, new byte[]{}), 1) == 1;
    }

    public final int failureCode() {
        // The default mode is 1 when the build's no-code URL contains the decoded fragment, else
        // 0. The trailing 2 and null are Kotlin's default-argument mask, leaving ignoreCase false.
        int suffix = StringsKt.contains$default(BuildEnv.noCodeUrl(), ByteTextHelper.decode(new byte[]{}, new byte[]{}), false, 2, null) ? 1 : 0;
        int value = RemoteConfig.Companion.getInt(ByteTextHelper.decode(new byte[]{}, new byte[]{}), suffix);
        // Maps modes 0, 1 and 2 to their own labels and any other value to a fourth label, used
        // only in the log line below.
        String label = value != 0
                ? value != 1
                ? value != 2
                ? ByteTextHelper.decode(new byte[]{}, new byte[]{})
                : ByteTextHelper.decode(new byte[]{}, new byte[]{})
                : ByteTextHelper.decode(new byte[]{}, new byte[]{})
                : ByteTextHelper.decode(new byte[]{}, new byte[]{});
        Logger.info(ByteTextHelper.decode(new byte[]{}, new byte[]{}) + label, (Throwable) null, 2, (Object) null);
        return value;
    }

    public final int baseUrl() {
        // Environment mode, defaulting to 1. CacheDirectory appends its test route only when this
        // returns 2.
        int value = RemoteConfig.Companion.getInt(ByteTextHelper.decode(new byte[]{}, new byte[]{}), 1);
        return value;
    }

}
