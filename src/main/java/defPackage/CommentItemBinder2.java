/*
 * Per-row callback for the comment list: it limits the text view R.id.xz to three lines, shows
 * R.id.yf and hides the layout R.id.n2, then puts the value 1 under the comment's id in the
 * activity's index map. invoke unboxes the position and delegates to bindItem.
 */
package defPackage;

import com.drake.brv.BindingAdapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltavik.fread.R;
import com.teltavik.reader.comment.bean.CommentInfo;

import app.bridge.core.util.ViewUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CommentItemBinder2 extends Lambda implements Function2 {

    public final CommentListActivity activity;

    /**
     * The position argument is unused; all data comes from the holder's views and its bound
     * CommentInfo model.
     */
    public final void bindItem(BindingAdapter.BindingViewHolder viewHolder, int i) {
        TextView textView = (TextView) viewHolder.findView(R.id.xz);
        TextView textView2 = (TextView) viewHolder.findView(R.id.yf);
        LinearLayout linearLayout = (LinearLayout) viewHolder.findView(R.id.n2);
        textView.setMaxLines(3);
        ViewUtils.show(textView2);
        ViewUtils.hide(linearLayout);
        // The id comes from the holder's model, so it is the comment currently bound to this row,
        // not the one at position i.
        CommentListActivity.getIndexMap(activity).put(((CommentInfo) viewHolder.getModel()).getCommentId(), 1);
    }

    public CommentItemBinder2(CommentListActivity commentListActivity) {
        super(2);
        activity = commentListActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        bindItem((BindingAdapter.BindingViewHolder) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
