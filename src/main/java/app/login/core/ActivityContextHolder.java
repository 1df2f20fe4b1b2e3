/*
 * Adapts an Activity to AppEnv; the constructor casts the given Context, so passing a non-Activity
 * fails there with a ClassCastException.
 */
package app.login.core;

import android.app.Activity;
import android.content.Context;

public class ActivityContextHolder implements AppEnv {
    public Activity activity;

    public ActivityContextHolder(Context context) {
        this.activity = (Activity) context;
    }

    @Override
    public Context getContext() {
        return this.activity;
    }
}
