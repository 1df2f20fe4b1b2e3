/*
 * Two-argument row callback that opens the detail screen for the CommentInfo bound to the given
 * view holder, through CommentListActivity.startDetail; invoke unboxes the position, forwards to
 * onCommentClicked and returns Unit.
 */
package defPackage;

import com.drake.brv.BindingAdapter;

import com.teltavik.reader.comment.bean.CommentInfo;


import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CommentActionHandler extends Lambda implements Function2 {

    public final CommentListActivity activity;

    /**
     * The position argument is unused, and the comment comes only from the holder's bound model,
     * so a model of another type fails the cast.
     */
    public final void onCommentClicked(BindingAdapter.BindingViewHolder viewHolder, int i) {
        CommentListActivity.startDetail(activity, (CommentInfo) viewHolder.getModel());
    }

    public CommentActionHandler(CommentListActivity commentListActivity) {
        super(2);
        activity = commentListActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        onCommentClicked((BindingAdapter.BindingViewHolder) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
