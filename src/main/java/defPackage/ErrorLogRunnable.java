/*
 * Retry handler for the comment list's empty-state view. When LogConfig.isDebug() is true it
 * writes an error-level log entry. It then calls CommentListActivity.refreshState on the held
 * activity and hides the binding's stateLayout.
 */
package defPackage;

import android.util.Log;

import app.bridge.core.util.LogConfig;
import app.ui.dialog.ByteTextHelper;
public final class ErrorLogRunnable implements EmptyStateView.OnRetryListener {
    public final CommentListActivity 	commentListActivity;
    
    @Override
    public void onRetry() {
        if (LogConfig.isDebug()) {
            Log.e(ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                null);
        }
        
        // Called before the state layout is hidden, so the refresh begins while the empty state is
        // still on screen.
        CommentListActivity.refreshState(commentListActivity);
        CommentListActivity.getBinding(commentListActivity).stateLayout.hide();
    }
    public ErrorLogRunnable(CommentListActivity commentListActivity) {
        this.commentListActivity = commentListActivity;
    }
}
