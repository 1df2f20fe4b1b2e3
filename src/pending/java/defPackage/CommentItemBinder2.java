package defPackage;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltavik.fread.R;
import com.teltavik.reader.comment.bean.CommentInfo;

import app.recycler.holder.RecyclerHolders;
import app.bridge.core.util.FileOpener;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CommentItemBinder2 extends Lambda implements Function2 {

    public final CommentListActivity activity;

    public final void bindItem(RecyclerHolders.ViewHolder viewHolder, int i) {
        TextView textView = (TextView) viewHolder.findViewById(R.id.xz);
        TextView textView2 = (TextView) viewHolder.findViewById(R.id.yf);
        LinearLayout linearLayout = (LinearLayout) viewHolder.findViewById(R.id.n2);
        textView.setMaxLines(3);
        FileOpener.show(textView2);
        FileOpener.hide(linearLayout);
        CommentListActivity.getIndexMap(activity).put(((CommentInfo) viewHolder.getItem()).getCommentId(), 1);
    }

    public CommentItemBinder2(CommentListActivity commentListActivity) {
        super(2);
        activity = commentListActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        bindItem((RecyclerHolders.ViewHolder) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
