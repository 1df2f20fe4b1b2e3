package defPackage;

import app.core.env.action.guard.PlayerCallback;
import app.widget.recycler.RecyclerHolders.ViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DialogConfirmCallback extends Lambda implements Function2 {
    public final CommentListActivity this$0;

    public DialogConfirmCallback(CommentListActivity commentListActivity) {
        this.this$0 = commentListActivity;
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        launchPageDialog((ViewHolder) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void launchPageDialog(ViewHolder viewHolder, int i) {
        PlayerCallback.cachedData.show(this.this$0, new ShowCommentDialogAction(this.this$0, viewHolder));
    }
}
