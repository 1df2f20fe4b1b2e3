/*
 * Click callback for a comment row that sends a vote for that row's comment: it may return early
 * on the AppUtils.allowOperation(500L) check, otherwise it shows the activity's loading dialog and
 * asks the view model to submit the vote with a LikeResultCallback that later updates the row and
 * dismisses the dialog.
 */
package defPackage;

import com.drake.brv.BindingAdapter;

import com.teltavik.reader.comment.bean.CommentInfo;

import app.bridge.core.util.AppUtils;
import app.core.main.view.dialog.LoadingDialog;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LikeClickListener extends Lambda implements Function2 {

    public final CommentListActivity activity;

    public final void onLikeClicked(BindingAdapter.BindingViewHolder viewHolder, int i) {
        // When allowOperation(500L) returns true, nothing happens: no dialog is shown and no vote
        // is sent.
        if (AppUtils.allowOperation(500L)) {
            return;
        }
        LoadingDialog footerView = CommentListActivity.getLoadingDialog(activity);
        // The dialog may be null, so it is shown only when present; LikeResultCallback makes the
        // matching dismiss call.
        if (footerView != null) {
            footerView.show();
        }
        // The three-argument LikeResultCallback constructor sets like to false, so a successful
        // result updates the row through toggleCommentDislike.
        CommentInfo commentInfo = (CommentInfo) viewHolder.getModel();
        // A like state of 2 is switched to 0, anything else to 2
        activity.getViewModel().submitVote(CommentListActivity.getBookId(activity), commentInfo.getCommentId(), commentInfo.isLike() == 2 ? 0 : 2, 1, new LikeResultCallback(viewHolder, commentInfo, activity));
    }

    public LikeClickListener(CommentListActivity commentListActivity) {
        super(2);
        activity = commentListActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        onLikeClicked((BindingAdapter.BindingViewHolder) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
