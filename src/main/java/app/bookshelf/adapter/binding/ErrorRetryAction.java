/*
 * Retry handler for an EmptyStateView. On retry it logs an error only when LogConfig reports debug
 * mode. It then calls resetPage on the owning CategoryFragment and hides the stateLayout of that
 * fragment's view binding.
 */
package app.bookshelf.adapter.binding;

import android.util.Log;

import defPackage.EmptyStateView;

import app.ui.dialog.ByteTextHelper;
import app.bridge.core.util.LogConfig;

public final class ErrorRetryAction implements EmptyStateView.OnRetryListener {
    public final CategoryFragment $owner;

    @Override // defPackage.EmptyStateView.OnRetryListener
    public void onRetry() {
        if (LogConfig.isDebug()) {
            Log.e(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), null);
        }
        // The page is reset before the state layout is hidden.
        this.$owner.resetPage();
        this.$owner.getViewBinding().stateLayout.hide();
    }

    public ErrorRetryAction(CategoryFragment categoryFragment) {
        this.$owner = categoryFragment;
    }
}
