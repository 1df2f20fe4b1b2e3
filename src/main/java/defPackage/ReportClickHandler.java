/*
 * Row callback that opens the detail screen for the CommentInfo bound to the clicked holder
 * through CommentListActivity.startDetail, the same action CommentActionHandler performs; invoke
 * unboxes the position and returns Unit.
 */
package defPackage;

import com.drake.brv.BindingAdapter;

import com.teltavik.reader.comment.bean.CommentInfo;


import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ReportClickHandler extends Lambda implements Function2 {

    public final CommentListActivity activity;

    /**
     * The position is unused; a holder whose model is not a CommentInfo fails the cast.
     */
    public final void onReportClicked(BindingAdapter.BindingViewHolder viewHolder, int i) {
        CommentListActivity.startDetail(activity, (CommentInfo) viewHolder.getModel());
    }

    public ReportClickHandler(CommentListActivity commentListActivity) {
        super(2);
        activity = commentListActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        onReportClicked((BindingAdapter.BindingViewHolder) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
