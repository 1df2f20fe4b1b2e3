/*
 * Retry listener that reselects whichever handleDelayedMessage tab is currently selected, passing
 * it through BookStoreFragment.selectTab.
 */
package app.reader.ui.bookstore.load;

import com.google.android.material.tabs.TabLayout;

import defPackage.EmptyStateView;

public final class SelectedTabRunnable implements EmptyStateView.OnRetryListener {
    private final BookStoreFragment debugConfig;

    public SelectedTabRunnable(BookStoreFragment debugConfig) {
        this.debugConfig = debugConfig;
    }

    @Override
    public void onRetry() {
        TabLayout.Tab tabAt = BookStoreFragment.getBinding(debugConfig).handleDelayedMessage.getTabAt(BookStoreFragment.getBinding(debugConfig).handleDelayedMessage.getSelectedTabPosition());
        // When no tab is selected the position is -1 and getTabAt returns null, so a retry then
        // does nothing.
        if (tabAt != null) {
            BookStoreFragment.selectTab(debugConfig, tabAt);
        }
    }
}
