/*
 * Shows a ConfirmDialog with the message R.string.cp on the activity's fragment manager, under an
 * empty tag. Its confirm action is a CommentSubmitAction for the same activity and row, and its
 * third argument is null. The row's comment is therefore submitted only after the user confirms.
 */
package defPackage;

import com.drake.brv.BindingAdapter;

import com.teltavik.fread.R;

import app.key.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowCommentDialogAction extends Lambda implements Function0 {
    public final BindingAdapter.BindingViewHolder $commentHolder;
    public final CommentListActivity this$0;

    public ShowCommentDialogAction(CommentListActivity commentListActivity, BindingAdapter.BindingViewHolder viewHolder) {
        super(0);
        this.this$0 = commentListActivity;
        this.$commentHolder = viewHolder;
    }

    @Override
    public Object invoke() {
        showCommentDialog();
        return Unit.INSTANCE;
    }

    public final void showCommentDialog() {
        new ConfirmDialog(R.string.cp, new CommentSubmitAction(this.this$0, this.$commentHolder), null).show(this.this$0.getSupportFragmentManager(), "");
    }
}
