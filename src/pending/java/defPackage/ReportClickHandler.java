package defPackage;

import com.teltavik.reader.comment.bean.CommentInfo;

import app.recycler.holder.RecyclerHolders;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ReportClickHandler extends Lambda implements Function2 {

    public final CommentListActivity activity;

    public final void onReportClicked(RecyclerHolders.ViewHolder viewHolder, int i) {
        CommentListActivity.openDetail(activity, (CommentInfo) viewHolder.getItem());
    }

    public ReportClickHandler(CommentListActivity commentListActivity) {
        super(2);
        activity = commentListActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        onReportClicked((RecyclerHolders.ViewHolder) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
