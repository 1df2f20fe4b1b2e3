/*
 * Wraps a one-argument callback as a no-argument function that logs a pair of decoded strings and
 * then calls the callback with the tag fixed at construction.
 */
package app.data.goods.vip;

import app.ui.dialog.ByteTextHelper;
import app.core.log.state.Logger;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NovelApiAction extends Lambda implements Function0 {
    public final Function1<String, Unit> action;
    public final String tag;

    public NovelApiAction(Function1<? super String, Unit> callback, String tag) {
        super(0);
        this.action = (Function1<String, Unit>) callback;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        Logger.logPair(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        // This runs only after logging, and an exception from the callback propagates out of
        // invoke.
        action.invoke(tag);
    }
}
