/*
 * Item-click callback for a comment list: invoke unboxes the view holder and boxed position the
 * adapter passes, hands only the holder to CommentDetailActivity.prepareReplyTarget, and returns
 * Unit as a Kotlin two-argument lambda must.
 */
package defPackage;

import com.drake.brv.BindingAdapter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CommentDetailListener extends Lambda implements Function2 {
 public final CommentDetailActivity activity;
    public CommentDetailListener(CommentDetailActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object viewHolder, Object position) {
        onItemClick((BindingAdapter.BindingViewHolder) viewHolder, ((Number) position).intValue());
        return Unit.INSTANCE;
    }

    public final void onItemClick(BindingAdapter.BindingViewHolder viewHolder, int position) {
        CommentDetailActivity.prepareReplyTarget(this.activity, viewHolder);
    }
}
