package defPackage;

import com.teltavik.fread.R;
import com.teltavik.reader.comment.bean.ReplyInfo;

import Imaging.Loader.Base.AppEnv;
import app2.Keys.AppContainer.BaseViewModel.DateFormatter;
import app2.Keys.AppContainer.BaseViewModel.ViewUtilsKt2;

import app.ui.dialog.ByteTextHelper;
import app2.Keys.AppEnv.MessageFormatter.InstallerInfo;
import app2.Recycler.Base.RecyclerHolders;
import app2.Keys.AppEnv.Helpers.AnnotationDao;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ReplyItemBinder extends Lambda implements Function1 {
    public final CommentDetailActivity activity;

    @Override
    public Object invoke(Object obj) {
        bindReply((RecyclerHolders.ViewHolder) obj);
        return Unit.INSTANCE;
    }

    public ReplyItemBinder(CommentDetailActivity commentDetailActivity) {
        super(1);
        this.activity = commentDetailActivity;
    }

    public final void bindReply(RecyclerHolders.ViewHolder viewHolder) {
        if (viewHolder.getItemViewType() == R.layout.cj) {
            InstallerInfo bind = InstallerInfo.bind(viewHolder.itemView);
            ReplyInfo replyInfo = (ReplyInfo) viewHolder.getItem();
            bind.nameText.setText(this.activity.getString(R.string.cj, replyInfo.getFromUserInfo().getSupaNo()));
            if (replyInfo.isSelf()) {
                ViewUtilsKt2.show(bind.bottomBar);
            } else {
                ViewUtilsKt2.hide(bind.bottomBar);
            }
            // The quoted reply is shown only when both the target user and the target content are present.
            CharSequence supaNo = replyInfo.getToUserInfo().getSupaNo();
            if (supaNo != null && supaNo.length() != 0) {
                CharSequence toContent = replyInfo.getToContent();
                if (toContent != null && toContent.length() != 0) {
                    ViewUtilsKt2.show(bind.contentLayout);
                    bind.scrollView.setText(Intrinsics.stringPlus(ByteTextHelper.decode(new byte[]{}, new byte[]{}), this.activity.getString(R.string.cj, replyInfo.getToUserInfo().getSupaNo())));
                    bind.loadingAnimation.setText(replyInfo.getToContent());
                } else {
                    ViewUtilsKt2.hide(bind.contentLayout);
                }
            } else {
                ViewUtilsKt2.hide(bind.contentLayout);
            }
            bind.backIcon.setText(replyInfo.getContent());
            bind.refreshLayout.setText(DateFormatter.format(ByteTextHelper.decode(new byte[]{}, new byte[]{}), replyInfo.getCreateTime()));
            if (replyInfo.isLike() == 0) {
                AppEnv.setIconResource(bind.toolbarLayout, R.drawable.km);
                bind.chapterList.setCompoundDrawablesWithIntrinsicBounds(this.activity.getDrawable(R.drawable.ln), null, null, null);
            } else if (replyInfo.isLike() == 1) {
                AppEnv.setIconResource(bind.toolbarLayout, R.drawable.k_);
                bind.chapterList.setCompoundDrawablesWithIntrinsicBounds(this.activity.getDrawable(R.drawable.ln), null, null, null);
            } else {
                AppEnv.setIconResource(bind.toolbarLayout, R.drawable.km);
                bind.chapterList.setCompoundDrawablesWithIntrinsicBounds(this.activity.getDrawable(R.drawable.kb), null, null, null);
            }
            bind.itemHeader.setText(AnnotationDao.INSTANCE.formatCount(replyInfo.getLikeNumber()));
            bind.chapterList.setText(AnnotationDao.INSTANCE.formatCount(replyInfo.getUnLikeNumber()));
        }
    }

}
