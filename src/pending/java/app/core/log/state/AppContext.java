package app.core.log.state;

import android.os.Bundle;

import androidx.annotation.NonNull;

import app.util.text.StringDecoder;
import sdk.events.bus.Listeners;
import sdk.events.bus.observer.internal.api.Listener;

public abstract class AppContext implements AppEnv {
    public static final String LOG_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final @NonNull Bundle bundle;

    public AppContext(@NonNull Bundle bundle) {
        this.bundle = bundle;
    }

    public abstract int getLevel();

    public abstract @NonNull String getTag();

    @Override
    public final void refresh() {
        String tag = getTag();
        int level = getLevel();
        String label = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(tag)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(level)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(bundle).append("\n")
                .toString();

        Logger.KEY_PORT(label, LOG_MESSAGE);

        refreshObservable
                .keyPortDefault(level, bundle);
    }

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static final Listener refreshObservable = Listeners.obtain(StringDecoder.decode(new byte[]{}, new byte[]{}));
}
