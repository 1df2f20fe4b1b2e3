/*
 * One-argument callback run with the success flag of a vote request. On success it updates the
 * row's animation view, icon and two text views through AnnotationDao, using toggleCommentLike
 * when like is true and toggleCommentDislike otherwise; on failure the row is left as it is. In
 * both cases it then dismisses the activity's loading dialog. The two constructors differ only in
 * like, which the three-argument form sets to false.
 */
package defPackage;

import com.drake.brv.BindingAdapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.teltavik.fread.R;
import com.teltavik.reader.comment.bean.CommentInfo;

import app.auth.ui.sms.AnnotationDao;
import app.core.main.view.dialog.LoadingDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Completion handler for a like or dislike request; it keeps the holder and comment so the same row can be
 * updated when the result arrives.
 */
public final class LikeResultCallback extends Lambda implements Function1 {

    /**
     * Holder whose views are looked up when the result arrives; they are read at that moment, not
     * at construction.
     */
    public final BindingAdapter.BindingViewHolder holder;

    public final CommentInfo info;

    public final CommentListActivity activity;

    /** A like (LikeClickHandler) rather than a dislike (LikeClickListener) was asked for. */
    public final boolean like;

    /**
     * z false skips both branches, so only the dialog dismissal runs.
     */
    public final void onLikeResult(boolean z) {
        if (z && like) {
            // The two AnnotationDao methods take the animation view and the icon in opposite
            // order: like gets animation then icon, dislike gets icon then animation.
            AnnotationDao.INSTANCE.toggleCommentLike(this.info,
                    (LottieAnimationView) this.holder.findView(com.teltavik.fread.R.id.nv),
                    (ImageView) this.holder.findView(com.teltavik.fread.R.id.l9),
                    (TextView) this.holder.findView(com.teltavik.fread.R.id.yx),
                    (TextView) this.holder.findView(com.teltavik.fread.R.id.a0e));
        } else if (z) {
            TextView textView = (TextView) this.holder.findView(R.id.yx);
            TextView textView2 = (TextView) this.holder.findView(R.id.a0e);
            ImageView imageView = (ImageView) this.holder.findView(R.id.l9);
            LottieAnimationView lottieAnimationView = (LottieAnimationView) this.holder.findView(R.id.nv);
            AnnotationDao annotationDao = AnnotationDao.INSTANCE;
            CommentInfo commentInfo = this.info;
            annotationDao.toggleCommentDislike(commentInfo, imageView, lottieAnimationView, textView, textView2);
        }
        // Runs after success and failure alike, so a dialog shown by LikeClickListener is closed
        // whichever way the request ends; a null dialog is skipped.
        LoadingDialog footerView = CommentListActivity.getLoadingDialog(this.activity);
        if (footerView != null) {
            footerView.dismiss();
        }
    }

    public LikeResultCallback(BindingAdapter.BindingViewHolder viewHolder, CommentInfo commentInfo, CommentListActivity commentListActivity) {
        super(1);
        this.holder = viewHolder;
        this.info = commentInfo;
        this.activity = commentListActivity;
        // With like fixed to false, a result built by this constructor can only reach the dislike
        // branch.
        this.like = false;
    }

    public LikeResultCallback(BindingAdapter.BindingViewHolder viewHolder, CommentInfo commentInfo, CommentListActivity commentListActivity, boolean like) {
        super(1);
        this.holder = viewHolder;
        this.info = commentInfo;
        this.activity = commentListActivity;
        this.like = like;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a non-null Boolean, otherwise the cast or unboxing throws.
        onLikeResult(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
