package app.reader.load.ui.main;

import app.reader.AppContainer.BaseViewModel.CacheLoader;

public final class DeferredRunnable implements Runnable {
    public final MainTabFragment fragment;

    @Override // java.lang.Runnable
    public final void run() {
        if (CacheLoader.isAlive(this.fragment)) {
            MainTabFragment.runDeferred(this.fragment);
        }
    }

    public DeferredRunnable(MainTabFragment mainTabFragment) {
        this.fragment = mainTabFragment;
    }
}
