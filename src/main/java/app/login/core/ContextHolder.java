/*
 * Adapts any Context to AppEnv, keeping it unchanged in a public field.
 */
package app.login.core;

import android.content.Context;

public class ContextHolder implements AppEnv {

    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return this.context;
    }
}
