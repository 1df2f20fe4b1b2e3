package app.reader.ui.bookstore.load;

import com.google.android.material.tabs.TabLayout;

import defPackage.EmptyStateView;

public final class SelectedTabRunnable implements EmptyStateView.OnRetryListener {
    private final DebugConfig debugConfig;

    public SelectedTabRunnable(DebugConfig debugConfig) {
        this.debugConfig = debugConfig;
    }

    @Override
    public void onRetry() {
        // getSelectedTabPosition gives -1 when no tab is selected, and getTabAt then returns null.
        TabLayout.Tab tabAt = DebugConfig.getBinding(debugConfig).handleDelayedMessage.getTabAt(DebugConfig.getBinding(debugConfig).handleDelayedMessage.getSelectedTabPosition());
        if (tabAt != null) {
            // Reselects the current tab instead of moving to another one.
            DebugConfig.selectTab(debugConfig, tabAt);
        }
    }
}
