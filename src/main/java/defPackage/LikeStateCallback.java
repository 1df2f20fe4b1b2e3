/*
 * Handles the boolean result of an action on a reply. On true it passes the reply and four of the
 * row's views to AnnotationDao.toggleReplyDislike, and in either case it closes the activity's
 * loading dialog. The holder, reply and activity are captured at construction and read only when
 * the callback runs.
 */
package defPackage;

import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.teltavik.fread.R;
import com.teltavik.reader.comment.bean.ReplyInfo;

import com.drake.brv.BindingAdapter;
import app.auth.ui.sms.AnnotationDao;
import app.core.main.view.dialog.LoadingDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LikeStateCallback extends Lambda implements Function1 {
    public final CommentDetailActivity activity;
    public final BindingAdapter.BindingViewHolder holder;
    public final ReplyInfo info;

    @Override
    public Object invoke(Object obj) {
        // The argument is unboxed from Boolean, so a null or non-Boolean argument throws.
        updateLikeState(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public LikeStateCallback(BindingAdapter.BindingViewHolder viewHolder, ReplyInfo replyInfo, CommentDetailActivity commentDetailActivity) {
        super(1);
        this.holder = viewHolder;
        this.info = replyInfo;
        this.activity = commentDetailActivity;
    }

    public final void updateLikeState(boolean z) {
        // Only a true result touches the row's views; a false result leaves them as they were.
        if (z) {
            TextView textView = (TextView) this.holder.findView(R.id.yx);
            TextView textView2 = (TextView) this.holder.findView(R.id.a0e);
            AnnotationDao.INSTANCE.toggleReplyDislike(this.info, (ImageView) this.holder.findView(R.id.l9), (LottieAnimationView) this.holder.findView(R.id.nv), textView, textView2);
        }
        // The dialog is dismissed whatever the result, and getLoadingDialog may return null, hence
        // the check before dismiss.
        LoadingDialog loadingDialog = CommentDetailActivity.getLoadingDialog(this.activity);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
