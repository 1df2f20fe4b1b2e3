/*
 * Row callback that receives a view holder and a position and ignores the position. It hands the
 * activity and a ShowCommentDialogAction for that holder to PlayerCallback.cachedData.show. This
 * is where the chain ShowCommentDialogAction, CommentSubmitAction, CommentLoadCallback begins for
 * the chosen row.
 */
package defPackage;

import com.drake.brv.BindingAdapter;

import app.core.env.action.guard.PlayerCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DialogConfirmCallback extends Lambda implements Function2 {
    public final CommentListActivity this$0;

    public DialogConfirmCallback(CommentListActivity commentListActivity) {
        super(2);
        this.this$0 = commentListActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        launchPageDialog((BindingAdapter.BindingViewHolder) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void launchPageDialog(BindingAdapter.BindingViewHolder viewHolder, int i) {
        PlayerCallback.cachedData.show(this.this$0, new ShowCommentDialogAction(this.this$0, viewHolder));
    }
}
