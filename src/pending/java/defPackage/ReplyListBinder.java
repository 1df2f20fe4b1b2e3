package defPackage;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.fread.R;
import com.teltavik.reader.comment.bean.ReplyInfo;

import java.lang.reflect.Modifier;

import u7841u4fc0u5c79u8b3bu9e7au6aa6u5396u5483.u63a1u7f0fu64d6u817eu883bu8be3u9991u970fu8459u772b.u5bfbu94ca.u77abu7751_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

public final class ReplyListBinder extends Lambda implements Function2 {
    public final CommentListActivity $activity;

    public ReplyListBinder(CommentListActivity $captured_local_variable$0) {
        super(2);
        this.$activity = $captured_local_variable$0;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((u77abu7751_2) obj, (RecyclerView) obj2);
        return Unit.INSTANCE;
    }

    public final void invoke(u77abu7751_2 $this$setup, RecyclerView rv) {
        // Interface types are registered in a separate pool from concrete classes
        if (Modifier.isInterface(ReplyInfo.class.getModifiers())) {
            $this$setup.濖怴觽缎禔彾濰闪慭().put(Reflection.typeOf(ReplyInfo.class), new ReplyLayoutCallbackInterface(R.layout.ck));
        } else {
            $this$setup.擻枼惼橣國訏鑹门語().put(Reflection.typeOf(ReplyInfo.class), new ReplyLayoutCallbackAlt(R.layout.ck));
        }
        $this$setup.鶥溭鵇彐蓟樈燨呦瓿慬棫番(new ReplyItemBinder(this.$activity));
    }
}
