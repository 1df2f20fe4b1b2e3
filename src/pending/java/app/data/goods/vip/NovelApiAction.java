package app.data.goods.vip;

import app.KeyStrings.IntentHelpers.ByteTextHelper;
import app.core.log.state.Logger;
import app2.KeyStrings.coroutine.CoroutineIntrinsics.Callback2;
import app2.KeyStrings.coroutine.CoroutineIntrinsics.NovelApi;
import app2.KeyStrings.coroutine.Continuation.LambdaBase;
import app2.KeyStrings.Unit;

public final class NovelApiAction extends LambdaBase implements NovelApi {
    public final Callback2<String, Unit> action;
    public final String tag;

    public NovelApiAction(Callback2<? super String, Unit> callback, String tag) {
        super(0);
        this.action = (Callback2<String, Unit>) callback;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        Logger.logPair(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        action.invoke(tag);
    }
}
