package defPackage;

import com.teltavik.reader.comment.bean.CommentInfo;

import app.core.env.ui.dialog.LoadingDialog;
import app.widget.recycler.RecyclerHolders.ViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommentSubmitAction extends Lambda implements Function0 {
    public final ViewHolder $commentHolder;
    public final CommentListActivity this$0;

    public CommentSubmitAction(CommentListActivity commentListActivity, ViewHolder viewHolder) {
        this.this$0 = commentListActivity;
        this.$commentHolder = viewHolder;
        super(0);
    }

    @Override
    public Object invoke() {
        submitComment();
        return Unit.INSTANCE;
    }

    public final void submitComment() {
        LoadingDialog loadingDialog = CommentListActivity.getFooterView(this.this$0);
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        this.this$0.getViewModel().loadComments(CommentListActivity.getBookId(this.this$0), 1, ((CommentInfo) this.$commentHolder.getItem()).getCommentId(), new CommentLoadCallback(this.this$0, this.$commentHolder));
    }
}
