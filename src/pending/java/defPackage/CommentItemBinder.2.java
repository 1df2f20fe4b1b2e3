package defPackage;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.fread.R;
import com.teltavik.reader.comment.bean.CommentInfo;

import media.MessageFormatter.view.ImageStateHelper;

import u7841u4fc0u5c79u8b3bu9e7au6aa6u5396u5483.u63a1u7f0fu64d6u817eu883bu8be3u9991u970fu8459u772b.u5bfbu94ca.u77abu7751_2;
import u7841u4fc0u5c79u8b3bu9e7au6aa6u5396u5483.u63a1u7f0fu64d6u817eu883bu8be3u9991u970fu8459u772b.u5bfbu94ca.u9457u69f1u7825u76d9u59d9u96f9.u9d51u583eu8608u6668u4fa6u66edu5a04u752fu5f93u9bb1u71da;
import app.ui.common.ext.AppClock;
import app.bridge.core.util.ViewUtilsKt2;
import app.ui.dialog.ByteTextHelper;
import app.ui.dialog.format.AnnotationDao;
import app.ui.dialog.MessageFormatter.SignatureCache;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CommentItemBinder extends Lambda implements Function1 {
    public final CommentListActivity $activity;

    public CommentItemBinder(CommentListActivity $captured_local_variable$0) {
        super(1);
        this.$activity = $captured_local_variable$0;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((u77abu7751_2.u5bfbu94ca) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(u77abu7751_2.u5bfbu94ca $this$onBind) {
        int viewHolder = $this$onBind.getItemViewType();
        if (viewHolder == R.layout.cc) {
            SignatureCache collapseAdapter = SignatureCache.of($this$onBind.itemView);
            CommentListActivity $this$map = this.$activity;
            CommentInfo data = (CommentInfo) $this$onBind.懚栋咑臃();
            collapseAdapter.likeButton.setTag(data);
            collapseAdapter.userNameView.refresh();
            collapseAdapter.supaNoView.setText($this$map.getString(R.string.cj, new Object[]{data.getUserInfo().getSupaNo()}));
            collapseAdapter.contentView.setText(data.getContent());
            collapseAdapter.timeView.setText(AppClock.format(ByteTextHelper.toText(new byte[]{}, new byte[]{}), data.getCreateTime()));
            collapseAdapter.collapseView.post(() -> applyCollapseState(collapseAdapter, data, $this$map));
            if (data.isSelf()) {
                ViewUtilsKt2.show(collapseAdapter.deleteView);
            } else {
                ViewUtilsKt2.hide(collapseAdapter.deleteView);
            }
            if (data.isLike() == 0) {
                ImageStateHelper.setBackgroundRes(collapseAdapter.likeButton, R.drawable.km);
                collapseAdapter.unlikeView.setCompoundDrawablesWithIntrinsicBounds($this$map.getDrawable(R.drawable.ln), null, null, null);
            } else if (data.isLike() == 1) {
                ImageStateHelper.setBackgroundRes(collapseAdapter.likeButton, R.drawable.k_);
                collapseAdapter.unlikeView.setCompoundDrawablesWithIntrinsicBounds($this$map.getDrawable(R.drawable.ln), null, null, null);
            } else {
                ImageStateHelper.setBackgroundRes(collapseAdapter.likeButton, R.drawable.km);
                collapseAdapter.unlikeView.setCompoundDrawablesWithIntrinsicBounds($this$map.getDrawable(R.drawable.kb), null, null, null);
            }
            collapseAdapter.likeCountView.setText(AnnotationDao.INSTANCE.formatCount(data.getLikeNumber()));
            collapseAdapter.unlikeView.setText(AnnotationDao.INSTANCE.formatCount(data.getUnLikeNumber()));
            collapseAdapter.replyCountView.setText($this$map.getString(R.string.gq, new Object[]{Integer.valueOf(data.getReplyCount())}));
            if (data.getReplyList() == null || data.getReplyList().isEmpty()) {
                ViewUtilsKt2.hide(collapseAdapter.replyListContainer);
                return;
            }
            RecyclerView $this$setup$iv = collapseAdapter.replyRecycler;
            u9d51u583eu8608u6668u4fa6u66edu5a04u752fu5f93u9bb1u71da.瞫睑($this$setup$iv, 0, false, false, false, 11, null);
            u9d51u583eu8608u6668u4fa6u66edu5a04u752fu5f93u9bb1u71da.絝雺叄唤諩遃梻藍姶懆($this$setup$iv, new ReplyListBinder($this$map)).鋶綝翲糙睢虽掜堣(data.getReplyList());
            ViewUtilsKt2.show(collapseAdapter.replyListContainer);
        }
    }

    // Stored state per comment id: 0 = fits in three lines, 1 = collapsed to three lines, 2 = expanded
    public static final void applyCollapseState(SignatureCache this_apply, CommentInfo $data, CommentListActivity this$0) {
        int lineCount = this_apply.contentView.getLineCount();
        int key = $data.getCommentId();
        if (CommentListActivity.getIndexMap(this$0).containsKey(key)) {
            Integer index = (Integer) CommentListActivity.getIndexMap(this$0).get(key);
            if (index != null && index.intValue() == 0) {
                ViewUtilsKt2.hide(this_apply.collapseView);
                ViewUtilsKt2.hide(this_apply.expandView);
                this_apply.contentView.setMaxLines(lineCount);
                return;
            } else if (index != null && index.intValue() == 1) {
                ViewUtilsKt2.show(this_apply.collapseView);
                ViewUtilsKt2.hide(this_apply.expandView);
                this_apply.contentView.setMaxLines(3);
                return;
            } else {
                ViewUtilsKt2.hide(this_apply.collapseView);
                ViewUtilsKt2.show(this_apply.expandView);
                this_apply.contentView.setMaxLines(lineCount);
                return;
            }
        } else if (lineCount > 3) {
            ViewUtilsKt2.show(this_apply.collapseView);
            ViewUtilsKt2.hide(this_apply.expandView);
            this_apply.contentView.setMaxLines(3);
            CommentListActivity.getIndexMap(this$0).put(key, 1);
            return;
        } else {
            ViewUtilsKt2.hide(this_apply.collapseView);
            ViewUtilsKt2.hide(this_apply.expandView);
            this_apply.contentView.setMaxLines(lineCount);
            CommentListActivity.getIndexMap(this$0).put(key, 0);
            return;
        }
    }
}
