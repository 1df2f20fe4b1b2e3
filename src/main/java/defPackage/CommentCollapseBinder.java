/*
 * A two-argument callback that, given a bound row holder and its position, shows the row's full
 * comment text, hides one text view and shows the reply-loading layout. It then stores 2 under the
 * row's comment id in the activity's index map. The generic invoke unboxes the position and
 * returns Unit; the position itself is never read.
 */
package defPackage;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltavik.fread.R;
import com.teltavik.reader.comment.bean.CommentInfo;

import com.drake.brv.BindingAdapter;
import app.bridge.core.util.ViewUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CommentCollapseBinder extends Lambda implements Function2 {
    public final CommentListActivity $activity;

    public CommentCollapseBinder(CommentListActivity $captured_local_variable$0) {
        super(2);
        this.$activity = $captured_local_variable$0;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The Number cast means a non-Number second argument throws ClassCastException before any
        // view changes.
        invoke((BindingAdapter.BindingViewHolder) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(BindingAdapter.BindingViewHolder $this$onToggle, int index) {
        TextView expandView = (TextView) $this$onToggle.findView(R.id.xz);
        TextView collapseView = (TextView) $this$onToggle.findView(R.id.yf);
        LinearLayout loadReplyView = (LinearLayout) $this$onToggle.findView(R.id.n2);
        // Setting max lines to the current line count lets the view show every line already laid
        // out.
        expandView.setMaxLines(expandView.getLineCount());
        ViewUtils.hide(collapseView);
        ViewUtils.show(loadReplyView);
        // The row's model must be a CommentInfo, or the cast throws after the views have already
        // changed.
        CommentListActivity.getIndexMap(this.$activity).put(((CommentInfo) $this$onToggle.getModel()).getCommentId(), 2);
    }
}
