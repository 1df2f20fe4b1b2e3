package defPackage;

import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.teltavik.reader.comment.bean.CommentInfo;

import app2.AppContext.adapter.RecyclerHolders;
import app2.KeyStrings.common.like.AnnotationDao;
import app2.KeyStrings.common.widget.dialog.LoadingDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Completion handler for a like request; it keeps the holder and comment so the same row can be
 * updated when the result arrives.
 */
public final class LikeResultCallback extends Lambda implements Function1 {
    public final CommentListActivity activity;
    public final CommentInfo commentInfo;
    public final RecyclerHolders.ViewHolder viewHolder;

    public LikeResultCallback(RecyclerHolders.ViewHolder viewHolder, CommentInfo commentInfo, CommentListActivity commentListActivity) {
        super(1);
        this.viewHolder = viewHolder;
        this.commentInfo = commentInfo;
        this.activity = commentListActivity;
    }

    @Override
    public Object invoke(Object p1) {
        onLikeResult(((Boolean) p1).booleanValue());
        return Unit.INSTANCE;
    }

    public final void onLikeResult(boolean isSuccess) {
        if (isSuccess) {
            // Row views change only on success; on failure nothing on the row is updated here.
            AnnotationDao.INSTANCE.updateLikeState(this.commentInfo, 
                    (LottieAnimationView) this.viewHolder.findViewById(com.teltavik.fread.R.id.nv), 
                    (ImageView) this.viewHolder.findViewById(com.teltavik.fread.R.id.l9), 
                    (TextView) this.viewHolder.findViewById(com.teltavik.fread.R.id.yx), 
                    (TextView) this.viewHolder.findViewById(com.teltavik.fread.R.id.a0e));
        }
        // Runs for both outcomes, so the dialog opened by LikeClickHandler is closed whether the
        // request succeeded or not.
        LoadingDialog footerView = CommentListActivity.getFooterView(this.activity);
        if (footerView != null) {
            footerView.dismiss();
        }
    }
}
