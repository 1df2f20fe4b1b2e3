package defPackage;

import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.teltavik.fread.R;
import com.teltavik.reader.comment.bean.ReplyInfo;

import app2.Recycler.Base.RecyclerHolders;
import app2.Keys.AppEnv.Helpers.AnnotationDao;
import app2.Keys.AppEnv.Unit.Dialogs.CoroutineIntrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LikeStateCallback extends Lambda implements Function1 {
    public final CommentDetailActivity activity;
    public final RecyclerHolders.ViewHolder holder;
    public final ReplyInfo info;

    @Override
    public Object invoke(Object obj) {
        updateLikeState(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public LikeStateCallback(RecyclerHolders.ViewHolder viewHolder, ReplyInfo replyInfo, CommentDetailActivity commentDetailActivity) {
        super(1);
        this.holder = viewHolder;
        this.info = replyInfo;
        this.activity = commentDetailActivity;
    }

    public final void updateLikeState(boolean z) {
        if (z) {
            TextView textView = (TextView) this.holder.getView(R.id.yx);
            TextView textView2 = (TextView) this.holder.getView(R.id.a0e);
            AnnotationDao.INSTANCE.updateLikeState(this.info, (ImageView) this.holder.getView(R.id.l9), (LottieAnimationView) this.holder.getView(R.id.nv), textView, textView2);
        }
        CoroutineIntrinsics loadingDialog = CommentDetailActivity.getLoadingDialog(this.activity);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
