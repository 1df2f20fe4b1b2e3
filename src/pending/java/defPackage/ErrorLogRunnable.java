package defPackage;

import android.util.Log;

import app.ui.core.util.DebugConfig;
import app.ui.dialog.StringDecoder;

public final class ErrorLogRunnable implements Callbacks.Listener {
    public final CommentListActivity 	commentListActivity;
    
    @Override
    public void onEvent() {
        if (DebugConfig.isDebug()) {
            Log.e(StringDecoder.toText(new byte[]{}, new byte[]{}),
                StringDecoder.toText(new byte[]{}, new byte[]{}),
                null);
        }
        
        CommentListActivity.refreshState(commentListActivity);
        CommentListActivity.getBinding(commentListActivity).autoShow.hide();
    }
    public ErrorLogRunnable(CommentListActivity commentListActivity) {
        this.commentListActivity = commentListActivity;
    }
}
