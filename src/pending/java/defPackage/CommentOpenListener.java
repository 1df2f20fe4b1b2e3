package defPackage;

import u7841u4fc0u5c79u8b3bu9e7au6aa6u5396u5483.u63a1u7f0fu64d6u817eu883bu8be3u9991u970fu8459u772b.u5bfbu94ca.u77abu7751_2;

import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u684au5f08.u7576u83e3u6c62u916du70fd_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u68c4u7783u6565u945f.u58e2u7e18u5734u8008u956du8218u9e62u6030_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u9513u8852u7a08u6e38u9333_2;

public final class CommentOpenListener extends u58e2u7e18u5734u8008u956du8218u9e62u6030_2 implements u7576u83e3u6c62u916du70fd_2 {
     public final ReplyListActivity activity;
    public CommentOpenListener(ReplyListActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view, Object viewHolder) {
        onItemClick((u77abu7751_2.u5bfbu94ca) view, ((Number) viewHolder).intValue());
        return u9513u8852u7a08u6e38u9333_2.寻铊;
    }

    public final void onItemClick(u77abu7751_2.u5bfbu94ca viewHolder, int position) {
        ReplyListActivity.prepareReplyTarget(this.activity, viewHolder);
    }
}
