/*
 * Callback receiving a Context, an integer type and a message string.
 */
package app.login.core;

import android.content.Context;

public interface ErrorHandler {
    void handle(Context context, int type, String s);
}
