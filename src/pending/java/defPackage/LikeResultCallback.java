package defPackage;

import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.teltavik.fread.R;
import com.teltavik.reader.comment.bean.CommentInfo;

import app.recycler.holder.RecyclerHolders;
import app.bridge.ui.comment.AnnotationDao;
import app.bridge.ui.widget.dialog.LoadingDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LikeResultCallback extends Lambda implements Function1 {

    public final RecyclerHolders.ViewHolder holder;

    public final CommentInfo info;

    public final CommentListActivity activity;

    public final void onLikeResult(boolean z) {
        if (z) {
            TextView textView = (TextView) this.holder.findViewById(R.id.yx);
            TextView textView2 = (TextView) this.holder.findViewById(R.id.a0e);
            ImageView imageView = (ImageView) this.holder.findViewById(R.id.l9);
            LottieAnimationView lottieAnimationView = (LottieAnimationView) this.holder.findViewById(R.id.nv);
            AnnotationDao annotationDao = AnnotationDao.INSTANCE;
            CommentInfo commentInfo = this.info;
            annotationDao.bindLikeState(commentInfo, imageView, lottieAnimationView, textView, textView2);
        }
        LoadingDialog footerView = CommentListActivity.getFooterView(this.activity);
        if (footerView != null) {
            footerView.dismiss();
        }
    }

    public LikeResultCallback(RecyclerHolders.ViewHolder viewHolder, CommentInfo commentInfo, CommentListActivity commentListActivity) {
        super(1);
        this.holder = viewHolder;
        this.info = commentInfo;
        this.activity = commentListActivity;
    }

    @Override
    public Object invoke(Object obj) {
        onLikeResult(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
