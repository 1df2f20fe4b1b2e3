/*
 * Supplies the Android Context that auth clients work with.
 */
package app.login.core;

import android.content.Context;

public interface AppEnv {
    Context getContext();
}
