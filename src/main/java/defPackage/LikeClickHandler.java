/*
 * Handles a tap on a comment's like control in the comment list. It throttles repeated taps and
 * shows the activity's loading dialog when one exists. It then asks the activity's view model to
 * submit a vote that flips the comment's current like state, with a LikeResultCallback built from
 * the holder, the comment and the activity.
 */
package defPackage;

import com.drake.brv.BindingAdapter;

import com.teltavik.reader.comment.bean.CommentInfo;

import app.core.main.view.dialog.LoadingDialog;
import app.bridge.core.util.AppUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LikeClickHandler extends Lambda implements Function2 {
    public final CommentListActivity activity;

    public LikeClickHandler(CommentListActivity activity) {
        // Arity 2 matches Function2: a view holder and a boxed position.
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        onLikeClicked((BindingAdapter.BindingViewHolder) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void onLikeClicked(BindingAdapter.BindingViewHolder viewHolder, int position) {
        // When allowOperation(500L) returns true, the tap is dropped and no dialog is shown.
        if (AppUtils.allowOperation(500L)) {
            return;
        }
        LoadingDialog footerView = CommentListActivity.getLoadingDialog(activity);
        if (footerView != null) {
            footerView.show();
        }
        CommentInfo commentInfo = (CommentInfo) viewHolder.getModel();
        // Toggle: an already liked comment gets unliked
        int i = commentInfo.isLike() == 1 ? 0 : 1;
        // For example, isLike() of 1 sends 0, and any other value, 0 included, sends 1.
        activity.getViewModel().submitVote(CommentListActivity.getBookId(activity), commentInfo.getCommentId(), i, 1, new LikeResultCallback(viewHolder, commentInfo, activity, true));
    }
}
