package defPackage;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.fread.R;
import com.teltavik.reader.comment.bean.CommentInfo;

import media.MessageFormatter.view.ImageStateHelper;

import com.drake.brv.BindingAdapter;
import com.drake.brv.utils.RecyclerUtilsKt;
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
        invoke((BindingAdapter.BindingViewHolder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(BindingAdapter.BindingViewHolder $this$onBind) {
        int viewHolder = $this$onBind.getItemViewType();
        if (viewHolder == R.layout.cc) {
            SignatureCache collapseAdapter = SignatureCache.of($this$onBind.itemView);
            CommentListActivity $this$map = this.$activity;
            CommentInfo data = (CommentInfo) $this$onBind.getModel();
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
            RecyclerUtilsKt.linear$default($this$setup$iv, 0, false, false, false, 11, null);
            RecyclerUtilsKt.setup($this$setup$iv, new ReplyListBinder($this$map)).setModels(data.getReplyList());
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
