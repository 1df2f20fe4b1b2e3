/*
 * A singleton that schedules Runnables on the Android main thread through one shared Handler bound
 * to the main Looper.
 */
package app.iap.bridge.support;

import android.os.Handler;
import android.os.Looper;

public final class ResultKt {
    public static final ResultKt INSTANCE = new ResultKt();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final void post(Runnable action) {
        mainHandler.post(action);
    }

    public final void postDelayed(Runnable action, long timeout) {
        // The timeout is the delay in milliseconds before the action runs on the main thread.
        mainHandler.postDelayed(action, timeout);
    }
}
