/*
 * Declares the settings an auth client can read: app identity, debug flag, channel, base URL,
 * secret, extras, scheme, package and ports.
 */
package app.login.core;

import android.os.Bundle;
import app.ui.dialog.ByteTextHelper;

public interface AuthConfig {
    String getAppId();

    boolean isDebug();

    String getChannel();

    String getBaseUrl();

    String getSecret();

    Bundle getExtras();

    String getScheme();

    String getPackage();

    int[] getPorts();

    /**
     * As an interface field this is implicitly static final, so begin() runs when the interface is
     * initialised.
     */
    boolean started = begin();


    // Runs the string decoder once when the interface is initialised.
    static boolean begin() {
        ByteTextHelper.decode(new byte[]{}, new byte[]{});
        ByteTextHelper.decode(new byte[]{}, new byte[]{});
        ByteTextHelper.decode(new byte[]{},
                new byte[]{});
        return true;
    }
}
