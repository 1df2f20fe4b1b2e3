package defPackage;

import com.teltavik.reader.comment.bean.CommentInfo;

import app.recycler.holder.RecyclerHolders;
import app.bridge.core.util.AppUtils;
import app.bridge.ui.widget.dialog.LoadingDialog;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LikeClickListener extends Lambda implements Function2 {

    public final CommentListActivity activity;

    public final void onLikeClicked(RecyclerHolders.ViewHolder viewHolder, int i) {
        if (AppUtils.isFastClick$default(0L, 1, null)) {
            return;
        }
        LoadingDialog footerView = CommentListActivity.getFooterView(activity);
        if (footerView != null) {
            footerView.show();
        }
        CommentInfo commentInfo = (CommentInfo) viewHolder.getItem();
        // A like state of 2 is switched to 0, anything else to 2
        activity.getViewModel().likeComment(CommentListActivity.getBookId(activity), commentInfo.getCommentId(), commentInfo.isLike() == 2 ? 0 : 2, 1, new LikeResultCallback(viewHolder, commentInfo, activity));
    }

    public LikeClickListener(CommentListActivity commentListActivity) {
        super(2);
        activity = commentListActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        onLikeClicked((RecyclerHolders.ViewHolder) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
