package app.data.goods.vip;

import app.KeyStrings.IntentHelpers.ByteTextHelper;
import app.core.log.state.Logger;
import app2.KeyStrings.coroutine.CoroutineIntrinsics.Callback2;
import app2.KeyStrings.coroutine.CoroutineIntrinsics.Callback5;
import app2.KeyStrings.coroutine.Continuation.LambdaBase;
import app2.KeyStrings.Unit;

public final class DispatchLoggedCoroutine extends LambdaBase implements Callback2 {
    public final Callback5<String, String, String, Boolean, Unit> action;
    public final String tag;
    public final String extra;

    public DispatchLoggedCoroutine(Callback5<? super String, ? super String, ? super String, ? super Boolean, Unit> callback, String tag, String extra) {
        super(1);
        this.action = (Callback5<String, String, String, Boolean, Unit>) callback;
        this.tag = tag;
        this.extra = extra;
    }

    @Override
    public Object invoke(Object p1) {
        dispatchLogged((String) p1);
        return Unit.INSTANCE;
    }

    public final void dispatchLogged(String msg) {
        Logger.logWithDefaults$default(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + msg, null, 2, null);
        action.invoke(tag, extra, ByteTextHelper.toText(new byte[]{}, new byte[]{}) + msg, Boolean.TRUE);
    }
}
