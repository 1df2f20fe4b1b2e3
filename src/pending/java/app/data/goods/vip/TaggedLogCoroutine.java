package app.data.goods.vip;

import app.KeyStrings.IntentHelpers.ByteTextHelper;
import app.core.log.state.Logger;
import app2.KeyStrings.coroutine.CoroutineIntrinsics.Callback2;
import app2.KeyStrings.coroutine.CoroutineIntrinsics.Callback5;
import app2.KeyStrings.coroutine.Continuation.LambdaBase;
import app2.KeyStrings.Unit;

public final class TaggedLogCoroutine extends LambdaBase implements Callback2 {
    public final Callback5<String, String, String, Boolean, Unit> action;
    public final String tag;
    public final String extra;

    public TaggedLogCoroutine(Callback5<? super String, ? super String, ? super String, ? super Boolean, Unit> callback, String s, String s2) {
        super(1);
        this.action = (Callback5<String, String, String, Boolean, Unit>) callback;
        this.tag = s;
        this.extra = s2;
    }

    @Override
    public Object invoke(Object p1) {
        dispatch((String) p1);
        return Unit.INSTANCE;
    }

    public final void dispatch(String msg) {
        Logger.log(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        action.invoke(tag, extra, ByteTextHelper.toText(new byte[]{}, new byte[]{}) + msg, Boolean.FALSE);
    }
}
