/*
 * Sets up a BindingAdapter for reply rows: it maps ReplyInfo to layout ck through one of two
 * callbacks, picking the pool by whether ReplyInfo is an interface. It then installs a
 * CommentItemBinder that shares the captured activity as the bind step. The order puts the layout
 * mapping in place before the binder is added.
 */
package defPackage;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.fread.R;
import com.teltavik.reader.comment.bean.ReplyInfo;

import java.lang.reflect.Modifier;

import com.drake.brv.BindingAdapter;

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
        // Both arguments are cast, so an adapter or view of another type throws
        // ClassCastException.
        invoke((BindingAdapter) obj, (RecyclerView) obj2);
        return Unit.INSTANCE;
    }

    public final void invoke(BindingAdapter $this$setup, RecyclerView rv) {
        // Interface types are registered in a separate pool from concrete classes
        if (Modifier.isInterface(ReplyInfo.class.getModifiers())) {
            $this$setup.getInterfacePool().put(Reflection.typeOf(ReplyInfo.class), new ReplyLayoutCallbackInterface(R.layout.ck));
        } else {
            $this$setup.getTypePool().put(Reflection.typeOf(ReplyInfo.class), new ReplyLayoutCallbackAlt(R.layout.ck));
        }
        // Each row bind is passed to a CommentItemBinder that holds the same activity this binder
        // captured.
        $this$setup.onBind(new CommentItemBinder(this.$activity));
    }
}
