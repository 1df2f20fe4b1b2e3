/*
 * Handles a like click on a reply row: after an AppUtils.allowOperation(500L) check it shows the
 * activity's loading dialog, if any, and submits the toggled like state through the view model,
 * with a LikeStateCallback built from the holder, reply and activity receiving the outcome.
 */
package defPackage;

import com.teltavik.reader.comment.bean.ReplyInfo;

import com.drake.brv.BindingAdapter;
import app.bridge.core.util.AppUtils;
import app.core.main.view.dialog.LoadingDialog;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

// 喜欢点击事件监听器
public final class CommentLikeClickListener extends Lambda implements Function2 {
    public final CommentDetailActivity activity;
    public CommentLikeClickListener(CommentDetailActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        onItemClick((BindingAdapter.BindingViewHolder) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void onItemClick(BindingAdapter.BindingViewHolder item, int position) {
        // A true result ends the click here, before any dialog or request.
        if (AppUtils.allowOperation(500L)) {
            return;
        }
        LoadingDialog loadingDialog = CommentDetailActivity.getLoadingDialog(this.activity);
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        ReplyInfo replyInfo = (ReplyInfo) item.getModel();
        // Flips the like flag: a reply whose isLike is 2 is sent as 0, and any other value, e.g.
        // 0, is sent as 2.
        int cachedData = replyInfo.isLike() == 2 ? 0 : 2;
        this.activity.getViewModel().submitReply(CommentDetailActivity.getExtraText(this.activity), replyInfo.getCommentId(), cachedData, 2, new LikeStateCallback(item, replyInfo, this.activity));
    }
}
