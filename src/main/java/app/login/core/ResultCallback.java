/*
 * Single-method callback that delivers an integer code and a Bundle.
 */
package app.login.core;

import android.os.Bundle;

public interface ResultCallback {
    void onResult(int i, Bundle bundle);
}
