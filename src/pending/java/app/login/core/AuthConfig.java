package app.login.core;

import android.os.Bundle;

import text.cipher.runtime.StringCipher;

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

    boolean started = begin();


    // Runs the string decoder once when the interface is initialised.
    static boolean begin() {
        StringCipher.decode(new byte[]{}, new byte[]{});
        StringCipher.decode(new byte[]{}, new byte[]{});
        StringCipher.decode(new byte[]{},
                new byte[]{});
        return true;
    }
}
