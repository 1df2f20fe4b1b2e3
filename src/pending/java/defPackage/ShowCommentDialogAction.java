package defPackage;

import com.teltavik.fread.R;

import app.key.ConfirmDialog;
import app.widget.recycler.RecyclerHolders.ViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowCommentDialogAction extends Lambda implements Function0 {
    public final ViewHolder $commentHolder;
    public final CommentListActivity this$0;

    public ShowCommentDialogAction(CommentListActivity commentListActivity, ViewHolder viewHolder) {
        this.this$0 = commentListActivity;
        this.$commentHolder = viewHolder;
        super(0);
    }

    @Override
    public Object invoke() {
        showCommentDialog();
        return Unit.INSTANCE;
    }

    public final void showCommentDialog() {
        new ConfirmDialog(R.string.cp, new CommentSubmitAction(this.this$0, this.$commentHolder), null, 4, null).show(this.this$0.getSupportFragmentManager(), "");
    }
}
