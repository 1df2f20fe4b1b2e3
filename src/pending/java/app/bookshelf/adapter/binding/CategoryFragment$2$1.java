package app.bookshelf.adapter.binding;

import android.util.Log;

import defPackage.EmptyStateView;

import app.ui.dialog.ByteTextHelper;
import app.bookshelf.common.util.DebugConfig;

public final class CategoryFragment$2$1 implements EmptyStateView.OnRetryListener {
    public final CategoryFragment $owner;

    @Override // defPackage.EmptyStateView.OnRetryListener
    public void onRetry() {
        if (DebugConfig.isDebug()) {
            Log.e(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), null);
        }
        CategoryFragment.refresh(this.$owner);
        CategoryFragment.getBinding(this.$owner).refreshObservable.onRefresh();
    }

    public CategoryFragment$2$1(CategoryFragment categoryFragment) {
        this.$owner = categoryFragment;
    }
}
