/*
 * A Runnable that refreshes a MainTabFragment's views when it runs, but only if CacheLoader
 * reports that the fragment is ready.
 */
package app.reader.load.ui.main;

import app.bridge.core.util.CacheLoader;
import app.reader.main.tab.mine.MainTabFragment;

public final class DeferredRunnable implements Runnable {
    public final MainTabFragment fragment;

    @Override // java.lang.Runnable
    public final void run() {
        // When the fragment is not ready, the refresh is simply dropped and is not retried.
        if (CacheLoader.isFragmentReady(this.fragment)) {
            MainTabFragment.triggerRefreshViews(this.fragment);
        }
    }

    public DeferredRunnable(MainTabFragment mainTabFragment) {
        this.fragment = mainTabFragment;
    }
}
