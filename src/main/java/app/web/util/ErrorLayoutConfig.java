package app.web.util;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

/** A layout that replaces the VIP page's own load-failure view, with the ids of its retry and close views. */
public final class ErrorLayoutConfig {
    @LayoutRes
    public final int layoutId;
    @IdRes
    public final int retryViewId;
    @IdRes
    public final int closeViewId;

    public ErrorLayoutConfig(@LayoutRes int layoutId, @IdRes int retryViewId, @IdRes int closeViewId) {
        this.layoutId = layoutId;
        this.retryViewId = retryViewId;
        this.closeViewId = closeViewId;
    }

    public final int getLayoutId() {
        return layoutId;
    }

    public final int getRetryViewId() {
        return retryViewId;
    }

    public final int getCloseViewId() {
        return closeViewId;
    }
}
