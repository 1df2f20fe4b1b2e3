package defPackage;

import u7841u4fc0u5c79u8b3bu9e7au6aa6u5396u5483.u63a1u7f0fu64d6u817eu883bu8be3u9991u970fu8459u772b.u5bfbu94ca.u77abu7751_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CommentDetailListener extends Lambda implements Function2 {
 public final ReplyListActivity activity;
    public CommentDetailListener(ReplyListActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object viewHolder, Object position) {
        onItemClick((u77abu7751_2.u5bfbu94ca) viewHolder, ((Number) position).intValue());
        return Unit.INSTANCE;
    }

    public final void onItemClick(u77abu7751_2.u5bfbu94ca viewHolder, int position) {
        ReplyListActivity.prepareReplyTarget(this.activity, viewHolder);
    }
}
