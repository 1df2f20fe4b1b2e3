package defPackage;

import com.teltavik.reader.comment.bean.ReplyInfo;

import com.drake.brv.BindingAdapter;
import app.bridge.core.util.u63a1u7f0fu64d6u817eu883bu8be3u9991u970fu8459u772b_2;
import u7841u4fc0u5c79u8b3bu9e7au6aa6u5396u5483.u8494u930cu8b64u8e5du5022u9315u7eef.u9d51u583eu8608u6668u4fa6u66edu5a04u752fu5f93u9bb1u71da.u9513u8852u7a08u6e38u9333.u680eu54e6u8e52u7a1bu56dbu572du6ddfu7fd8u92dau7fa8u6e64.u684au5f08;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

// 喜欢点击事件监听器
public final class CommentLikeClickListener extends Lambda implements Function2 {
    public final ReplyListActivity activity;
    public CommentLikeClickListener(ReplyListActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        onItemClick((BindingAdapter.BindingViewHolder) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void onItemClick(BindingAdapter.BindingViewHolder item, int position) {
        if (u63a1u7f0fu64d6u817eu883bu8be3u9991u970fu8459u772b_2.當菣汢酭烽(0L, 1, null)) {
            return;
        }
        u684au5f08 loadingDialog = ReplyListActivity.getLoadingDialog(this.activity);
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        ReplyInfo replyInfo = (ReplyInfo) item.getModel();
        int cachedData = replyInfo.isLike() == 2 ? 0 : 2;
        this.activity.getViewModel().requestLike(ReplyListActivity.getExtraText(this.activity), replyInfo.getCommentId(), cachedData, 2, new CommentLikeClickListener$1(item, replyInfo, this.activity));
    }
}
