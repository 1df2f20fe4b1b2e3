package defPackage;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltavik.fread.R;
import com.teltavik.reader.comment.bean.CommentInfo;

import u7841u4fc0u5c79u8b3bu9e7au6aa6u5396u5483.u63a1u7f0fu64d6u817eu883bu8be3u9991u970fu8459u772b.u5bfbu94ca.u77abu7751_2;
import app.bridge.core.util.ViewUtilsKt2;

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
        invoke((u77abu7751_2.u5bfbu94ca) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(u77abu7751_2.u5bfbu94ca $this$onToggle, int index) {
        TextView expandView = (TextView) $this$onToggle.棄瞃敥鑟(R.id.xz);
        TextView collapseView = (TextView) $this$onToggle.棄瞃敥鑟(R.id.yf);
        LinearLayout loadReplyView = (LinearLayout) $this$onToggle.棄瞃敥鑟(R.id.n2);
        expandView.setMaxLines(expandView.getLineCount());
        ViewUtilsKt2.hide(collapseView);
        ViewUtilsKt2.show(loadReplyView);
        CommentListActivity.getIndexMap(this.$activity).put(((CommentInfo) $this$onToggle.懚栋咑臃()).getCommentId(), 2);
    }
}
