package app.common.util.tools;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores a click following the previous one too closely.
 */
public abstract class SingleClickListener implements View.OnClickListener {
    public static final long INTERVAL = 500L;
    public long lastClickTime;

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime == 0L || now - lastClickTime >= INTERVAL) {
            lastClickTime = now;
            onSingleClick(view);
        }
    }

    public abstract void onSingleClick(View view);
}
