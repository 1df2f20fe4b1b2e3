package app.reader.ui.bookstore.load;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The store tab's progress bar: startLoading runs it while the store loads; setLoading records whether
 * the load brought data, and updateView shows that: hidden once loaded, a stopped empty bar after a failure.
 */
public final class LoadingBar extends ProgressBar {
    public boolean loaded;

    public LoadingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public final void startLoading() {
        loaded = false;
        setIndeterminate(true);
        setVisibility(VISIBLE);
    }

    public final void setLoading(boolean loaded) {
        this.loaded = loaded;
    }

    public final void updateView() {
        setIndeterminate(false);
        setProgress(0);
        setVisibility(loaded ? GONE : VISIBLE);
    }
}
