/*
 * Kotlin two-argument item callback that forwards the clicked view holder to
 * CommentDetailActivity.prepareReplyTarget and discards the position.
 */
package defPackage;

import com.drake.brv.BindingAdapter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CommentOpenListener extends Lambda implements Function2 {
     public final CommentDetailActivity activity;
    public CommentOpenListener(CommentDetailActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view, Object viewHolder) {
        // Despite their names, the first argument is the view holder and the second is the boxed
        // position, unwrapped through Number.
        onItemClick((BindingAdapter.BindingViewHolder) view, ((Number) viewHolder).intValue());
        return Unit.INSTANCE;
    }

    public final void onItemClick(BindingAdapter.BindingViewHolder viewHolder, int position) {
        CommentDetailActivity.prepareReplyTarget(this.activity, viewHolder);
    }
}
