/*
 * Starts the comment action for one row. It shows the activity's loading dialog, then passes the
 * book id, the constant 1, the row's comment id and a CommentLoadCallback for the same activity
 * and row to the view model's submitAction. That callback later dismisses the dialog and updates
 * the list.
 */
package defPackage;

import com.drake.brv.BindingAdapter;

import com.teltavik.reader.comment.bean.CommentInfo;

import app.core.main.view.dialog.LoadingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommentSubmitAction extends Lambda implements Function0 {
    public final BindingAdapter.BindingViewHolder $commentHolder;
    public final CommentListActivity this$0;

    public CommentSubmitAction(CommentListActivity commentListActivity, BindingAdapter.BindingViewHolder viewHolder) {
        super(0);
        this.this$0 = commentListActivity;
        this.$commentHolder = viewHolder;
    }

    @Override
    public Object invoke() {
        submitComment();
        return Unit.INSTANCE;
    }

    public final void submitComment() {
        LoadingDialog loadingDialog = CommentListActivity.getLoadingDialog(this.this$0);
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        // The row's model is cast to CommentInfo, so a row holding any other model type throws
        // ClassCastException here.
        this.this$0.getViewModel().submitAction(CommentListActivity.getBookId(this.this$0), 1, ((CommentInfo) this.$commentHolder.getModel()).getCommentId(), new CommentLoadCallback(this.this$0, this.$commentHolder));
    }
}
