/*
 * Binds rows of the comment list for two item layouts, chosen by view type. A comment row
 * (R.layout.cc) fills text, time, like state and counts, then nests a RecyclerView of replies
 * driven by ReplyListBinder. A reply row (R.layout.ck) builds one styled line through
 * AttributionInfo.bind, where each appended segment takes one of the style singletons. The
 * collapse state of a comment is kept per comment id in the activity's index map. That lets it
 * survive rebinding, and the state is applied only after the text view has laid out.
 */
package defPackage;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.fread.R;
import com.teltavik.reader.comment.bean.CommentInfo;

import app.view.helper.ImageStateHelper;

import com.drake.brv.BindingAdapter;
import com.drake.brv.utils.RecyclerUtilsKt;
import app.util.common.time.TimeUtils;
import app.bridge.core.util.ViewUtils;
import app.ui.dialog.ByteTextHelper;
import app.auth.ui.sms.AnnotationDao;
import app.ui.dialog.binding.SignatureCache;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.teltavik.reader.comment.bean.ReplyInfo;
import app.ui.binding.CommentViewHolder;
import app.monitor.lifecycle.report.AttributionInfo;
import app.monitor.lifecycle.report.TextAppender;

public final class CommentItemBinder extends Lambda implements Function1 {
    /**
     * The activity captured at construction; it supplies strings, drawables and the shared
     * collapse-state map.
     */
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
        // The view type equals the layout resource id, so each branch matches one row layout; any
        // other type leaves the holder unbound.
        if (viewHolder == R.layout.cc) {
            SignatureCache collapseAdapter = SignatureCache.bind($this$onBind.itemView);
            CommentListActivity $this$map = this.$activity;
            CommentInfo data = (CommentInfo) $this$onBind.getModel();
            // The row's own CommentInfo is stored as the tag on the like button, so a click
            // handler can read which comment was tapped.
            collapseAdapter.likeButton.setTag(data);
            collapseAdapter.supaNoView.setText($this$map.getString(R.string.cj, new Object[]{data.getUserInfo().getSupaNo()}));
            collapseAdapter.contentView.setText(data.getContent());
            // getCreateTime is handed to java.util.Date as epoch milliseconds before TimeUtils
            // formats it.
            collapseAdapter.timeView.setText(TimeUtils.INSTANCE.format(new java.util.Date(data.getCreateTime()), ByteTextHelper.toText(new byte[]{}, new byte[]{})));
            // Posted so it runs after layout: TextView.getLineCount returns 0 until a layout
            // exists, and every comment would then look short enough to fit.
            collapseAdapter.collapseView.post(() -> applyCollapseState(collapseAdapter, data, $this$map));
            if (data.isSelf()) {
                ViewUtils.show(collapseAdapter.deleteView);
            } else {
                ViewUtils.hide(collapseAdapter.deleteView);
            }
            // isLike has three cases. Values 0 and 1 differ only in the like button background.
            // Any other value keeps the background used for 0 but swaps the dislike view's left
            // drawable from R.drawable.ln to R.drawable.kb.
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
            // Row holders are recycled, so the container must be hidden explicitly; otherwise
            // replies shown by an earlier binding would stay visible. The early return skips reply
            // setup.
            if (data.getReplyList() == null || data.getReplyList().isEmpty()) {
                ViewUtils.hide(collapseAdapter.replyListContainer);
                return;
            }
            RecyclerView $this$setup$iv = collapseAdapter.replyRecycler;
            RecyclerUtilsKt.linear$default($this$setup$iv, 0, false, false, false, 11, null);
            // A new ReplyListBinder adapter is installed on every bind, and setModels replaces
            // whatever reply list the recycled holder showed before.
            RecyclerUtilsKt.setup($this$setup$iv, new ReplyListBinder($this$map)).setModels((java.util.List) data.getReplyList());
            ViewUtils.show(collapseAdapter.replyListContainer);
        } else if (viewHolder == R.layout.ck) {
            CommentViewHolder holder = CommentViewHolder.bind($this$onBind.itemView);
            final CommentListActivity activity = this.$activity;

            Object obj = $this$onBind.getModel();
            
            final ReplyInfo info = (ReplyInfo) obj;

            // The builder lambda appends segments in order: sender name, then an optional linking
            // word with the recipient name, then a label, then the content. Each segment is
            // colored by its style singleton.
            AttributionInfo.bind(
                    holder.tvItemContent,
                    new Function1() {
                        @Override
                        public final Object invoke(Object o) {
                            buildReply((TextAppender) o);
                            return Unit.INSTANCE;
                        }

                        public final void buildReply(TextAppender textAppender) {
                            textAppender.append(info.getFromUserInfo().getSupaNo(), FromUserNameStyle.INSTANCE);
                            // Only the recipient's supaNo is checked; getToUserInfo() itself is
                            // expected to be non-null. Without a recipient name, the line reads as
                            // the sender followed directly by the label and content.
                            if (info.getToUserInfo().getSupaNo() != null) {
                                textAppender.append(" " + activity.getString(R.string.li) + " ", ReplyWordStyle.INSTANCE);
                                textAppender.append(info.getToUserInfo().getSupaNo(), ToUserNameStyle.INSTANCE);
                            }
                            textAppender.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ReplyLabelStyle.INSTANCE);
                            textAppender.append(info.getContent(), CommentContentStyle.INSTANCE);
                        }
                    });
        }
    }

    // Stored state per comment id: 0 = fits in three lines, 1 = collapsed to three lines, 2 = expanded
    public static final void applyCollapseState(SignatureCache this_apply, CommentInfo $data, CommentListActivity this$0) {
        // The line count is measured at full width. Three is the collapse threshold used in both
        // the stored and first-time branches.
        int lineCount = this_apply.contentView.getLineCount();
        int key = $data.getCommentId();
        // A stored state takes precedence over the measured count, so a state set on first bind,
        // or later changed elsewhere in the activity, is kept on rebind. A null value or any value
        // besides 0 and 1 falls to the expanded branch.
        if (CommentListActivity.getIndexMap(this$0).containsKey(key)) {
            Integer index = (Integer) CommentListActivity.getIndexMap(this$0).get(key);
            // State 0 hides both toggles and shows every line.
            if (index != null && index.intValue() == 0) {
                ViewUtils.hide(this_apply.collapseView);
                ViewUtils.hide(this_apply.expandView);
                this_apply.contentView.setMaxLines(lineCount);
                return;
            } else if (index != null && index.intValue() == 1) {
                ViewUtils.show(this_apply.collapseView);
                ViewUtils.hide(this_apply.expandView);
                this_apply.contentView.setMaxLines(3);
                return;
            } else {
                ViewUtils.hide(this_apply.collapseView);
                ViewUtils.show(this_apply.expandView);
                this_apply.contentView.setMaxLines(lineCount);
                return;
            }
        } else if (lineCount > 3) {
            ViewUtils.show(this_apply.collapseView);
            ViewUtils.hide(this_apply.expandView);
            this_apply.contentView.setMaxLines(3);
            CommentListActivity.getIndexMap(this$0).put(key, 1);
            return;
        } else {
            ViewUtils.hide(this_apply.collapseView);
            ViewUtils.hide(this_apply.expandView);
            this_apply.contentView.setMaxLines(lineCount);
            CommentListActivity.getIndexMap(this$0).put(key, 0);
            return;
        }
    }
}
