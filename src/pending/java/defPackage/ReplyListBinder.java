package defPackage;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.fread.R;
import com.teltavik.reader.comment.bean.ReplyInfo;

import java.lang.reflect.Modifier;

import u7841u4fc0u5c79u8b3bu9e7au6aa6u5396u5483.u63a1u7f0fu64d6u817eu883bu8be3u9991u970fu8459u772b.u5bfbu94ca.u77abu7751_2;

import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u684au5f08.u7576u83e3u6c62u916du70fd_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u68c4u7783u6565u945f.u58e2u7e18u5734u8008u956du8218u9e62u6030_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u68c4u7783u6565u945f.u96a5u6700u82beu80c0_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u9513u8852u7a08u6e38u9333_2;

public final class ReplyListBinder extends u58e2u7e18u5734u8008u956du8218u9e62u6030_2 implements u7576u83e3u6c62u916du70fd_2 {
    public final CommentListActivity $activity;

    public ReplyListBinder(CommentListActivity $captured_local_variable$0) {
        super(2);
        this.$activity = $captured_local_variable$0;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((u77abu7751_2) obj, (RecyclerView) obj2);
        return u9513u8852u7a08u6e38u9333_2.寻铊;
    }

    public final void invoke(u77abu7751_2 $this$setup, RecyclerView rv) {
        // Interface types are registered in a separate pool from concrete classes
        if (Modifier.isInterface(ReplyInfo.class.getModifiers())) {
            $this$setup.濖怴觽缎禔彾濰闪慭().put(u96a5u6700u82beu80c0_2.癅豈逍獍犍眠樐囻傊(ReplyInfo.class), new ReplyLayoutCallbackInterface(R.layout.ck));
        } else {
            $this$setup.擻枼惼橣國訏鑹门語().put(u96a5u6700u82beu80c0_2.癅豈逍獍犍眠樐囻傊(ReplyInfo.class), new ReplyLayoutCallbackAlt(R.layout.ck));
        }
        $this$setup.鶥溭鵇彐蓟樈燨呦瓿慬棫番(new ReplyItemBinder(this.$activity));
    }
}
