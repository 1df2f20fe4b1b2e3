/*
 * Holds a Bundle and, on refresh, joins its tag, level and bundle into one newline-ended label,
 * writes that through Logger.KEY_PORT, then passes the level and bundle to the class-wide
 * refreshObservable listener. Subclasses supply only the tag and the level.
 */
package app.core.log.state;

import android.os.Bundle;

import androidx.annotation.NonNull;

import app.cache.session.ListenerFactory;
import app.cache.session.Listener;
import app.ui.dialog.ByteTextHelper;

public abstract class AppContext implements AppEnv {
    public static final String LOG_MESSAGE = ByteTextHelper.decode(new byte[]{}, new byte[]{});
    public final @NonNull Bundle bundle;

    public AppContext(@NonNull Bundle bundle) {
        this.bundle = bundle;
    }

    public abstract int getLevel();

    public abstract @NonNull String getTag();

    /**
     * Final, so no subclass can skip the log-then-notify order; tag and level are each read once,
     * so the label and the event carry the same values.
     */
    @Override
    public final void refresh() {
        String tag = getTag();
        int level = getLevel();
        String label = new StringBuilder()
                .append(ByteTextHelper.decode(new byte[]{}, new byte[]{})).append(tag)
                .append(ByteTextHelper.decode(new byte[]{}, new byte[]{})).append(level)
                .append(ByteTextHelper.decode(new byte[]{}, new byte[]{})).append(bundle).append("\n")
                .toString();

        Logger.KEY_PORT(label, LOG_MESSAGE);

        refreshObservable
                .onEvent(level, bundle);
    }

    static {
        ByteTextHelper.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Static, so every AppContext instance notifies this one listener, which is built during class
     * initialization after LOG_MESSAGE and the static block.
     */
    public static final Listener refreshObservable = ListenerFactory.create(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
}
