/*
 * Binds one reply row for the comment detail list. For holders of the reply layout it reads the
 * ReplyInfo model and fills the sender name, an optional quoted target, the content, the creation
 * time and the like and dislike state. Other view types pass through unchanged. Strings and
 * drawables are resolved through the captured activity.
 */
package defPackage;

import com.teltavik.fread.R;
import com.teltavik.reader.comment.bean.ReplyInfo;

import app.view.helper.ImageStateHelper;
import app.util.common.time.TimeUtils;
import app.bridge.core.util.ViewUtils;

import app.ui.dialog.ByteTextHelper;
import app.reader.ui.binding.InstallerInfo;
import com.drake.brv.BindingAdapter;
import app.auth.ui.sms.AnnotationDao;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ReplyItemBinder extends Lambda implements Function1 {
    public final CommentDetailActivity activity;

    @Override
    public Object invoke(Object obj) {
        bindReply((BindingAdapter.BindingViewHolder) obj);
        return Unit.INSTANCE;
    }

    public ReplyItemBinder(CommentDetailActivity commentDetailActivity) {
        super(1);
        this.activity = commentDetailActivity;
    }

    public final void bindReply(BindingAdapter.BindingViewHolder viewHolder) {
        // Only holders of layout R.layout.cj are bound, and any other item type returns with no
        // changes.
        if (viewHolder.getItemViewType() == R.layout.cj) {
            InstallerInfo bind = InstallerInfo.bind(viewHolder.itemView);
            // The model is cast to ReplyInfo, so every item using this layout must carry a
            // ReplyInfo model.
            ReplyInfo replyInfo = (ReplyInfo) viewHolder.getModel();
            bind.nameText.setText(this.activity.getString(R.string.cj, replyInfo.getFromUserInfo().getSupaNo()));
            // The bottom bar is visible only when isSelf is true. It is explicitly hidden
            // otherwise, so a recycled row does not keep the previous item's state.
            if (replyInfo.isSelf()) {
                ViewUtils.show(bind.bottomBar);
            } else {
                ViewUtils.hide(bind.bottomBar);
            }
            // The quoted reply is shown only when both the target user and the target content are present.
            CharSequence supaNo = replyInfo.getToUserInfo().getSupaNo();
            if (supaNo != null && supaNo.length() != 0) {
                CharSequence toContent = replyInfo.getToContent();
                if (toContent != null && toContent.length() != 0) {
                    ViewUtils.show(bind.contentLayout);
                    bind.scrollView.setText(Intrinsics.stringPlus(ByteTextHelper.decode(new byte[]{}, new byte[]{}), this.activity.getString(R.string.cj, replyInfo.getToUserInfo().getSupaNo())));
                    bind.loadingAnimation.setText(replyInfo.getToContent());
                } else {
                    ViewUtils.hide(bind.contentLayout);
                }
            } else {
                ViewUtils.hide(bind.contentLayout);
            }
            bind.backIcon.setText(replyInfo.getContent());
            // getCreateTime is passed to the Date constructor, so it is read as milliseconds since
            // the epoch before formatting.
            bind.refreshLayout.setText(TimeUtils.INSTANCE.format(new java.util.Date(replyInfo.getCreateTime()), ByteTextHelper.decode(new byte[]{}, new byte[]{})));
            // isLike works as a tri-state int. 0 and 1 pick different icons but share the ln
            // dislike drawable. Any other value keeps the km icon and switches to kb; for example,
            // 2 gives km plus kb.
            if (replyInfo.isLike() == 0) {
                ImageStateHelper.setIconResource(bind.toolbarLayout, R.drawable.km);
                bind.chapterList.setCompoundDrawablesWithIntrinsicBounds(this.activity.getDrawable(R.drawable.ln), null, null, null);
            } else if (replyInfo.isLike() == 1) {
                ImageStateHelper.setIconResource(bind.toolbarLayout, R.drawable.k_);
                bind.chapterList.setCompoundDrawablesWithIntrinsicBounds(this.activity.getDrawable(R.drawable.ln), null, null, null);
            } else {
                ImageStateHelper.setIconResource(bind.toolbarLayout, R.drawable.km);
                bind.chapterList.setCompoundDrawablesWithIntrinsicBounds(this.activity.getDrawable(R.drawable.kb), null, null, null);
            }
            // The like count goes to itemHeader and the dislike count to chapterList, both through
            // formatCount.
            bind.itemHeader.setText(AnnotationDao.INSTANCE.formatCount(replyInfo.getLikeNumber()));
            bind.chapterList.setText(AnnotationDao.INSTANCE.formatCount(replyInfo.getUnLikeNumber()));
        }
    }

}
