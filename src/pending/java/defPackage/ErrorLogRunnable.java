package defPackage;

import android.util.Log;

import app.ui.core.util.DebugConfig;
import app.ui.dialog.ByteTextHelper;
public final class ErrorLogRunnable implements Callbacks.Listener {
    public final CommentListActivity 	commentListActivity;
    
    @Override
    public void onEvent() {
        if (DebugConfig.isDebug()) {
            Log.e(ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                null);
        }
        
        CommentListActivity.refreshState(commentListActivity);
        CommentListActivity.getBinding(commentListActivity).autoShow.hide();
    }
    public ErrorLogRunnable(CommentListActivity commentListActivity) {
        this.commentListActivity = commentListActivity;
    }
}
