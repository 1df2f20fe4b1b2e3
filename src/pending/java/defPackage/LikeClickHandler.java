package defPackage;

import com.teltavik.reader.comment.bean.CommentInfo;

import app2.AppContext.adapter.RecyclerHolders;
import app2.KeyStrings.common.widget.dialog.LoadingDialog;
import app2.KeyStrings.util.click.AppUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Row click handler; super(2) matches the two arguments of Function2.
 */
public final class LikeClickHandler extends Lambda implements Function2 {
    public final CommentListActivity activity;

    public LikeClickHandler(CommentListActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        onLikeClicked((RecyclerHolders.ViewHolder) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void onLikeClicked(RecyclerHolders.ViewHolder viewHolder, int position) {
        // Rapid repeat taps are dropped before the dialog is shown or a request is sent.
        if (AppUtils.isFastClick(0L, 1, null)) {
            return;
        }
        LoadingDialog footerView = CommentListActivity.getFooterView(activity);
        if (footerView != null) {
            footerView.show();
        }
        CommentInfo commentInfo = (CommentInfo) viewHolder.getItem();
        // Toggle: an already liked comment gets unliked
        int i = commentInfo.isLike() == 1 ? 0 : 1;
        // LikeResultCallback closes the dialog shown above on both success and failure.
        activity.getViewModel().likeComment(CommentListActivity.getBookId(activity), commentInfo.getCommentId(), i, 1, new LikeResultCallback(viewHolder, commentInfo, activity));
    }
}
