/*
 * Adapts a four-argument callback into a one-argument function. Each message passed to invoke is
 * logged with a decoded prefix and then forwarded to the callback with the stored tag and extra
 * strings, a prefixed copy of the message and a true flag.
 */
package app.data.goods.vip;

import app.ui.dialog.ByteTextHelper;
import app.core.log.state.Logger;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DispatchLoggedCoroutine extends Lambda implements Function1 {
    public final Function4<String, String, String, Boolean, Unit> action;
    public final String tag;
    public final String extra;

    public DispatchLoggedCoroutine(Function4<? super String, ? super String, ? super String, ? super Boolean, Unit> callback, String tag, String extra) {
        super(1);
        this.action = (Function4<String, String, String, Boolean, Unit>) callback;
        this.tag = tag;
        this.extra = extra;
    }

    @Override
    public Object invoke(Object p1) {
        // A non-String argument fails here with ClassCastException.
        dispatchLogged((String) p1);
        return Unit.INSTANCE;
    }

    public final void dispatchLogged(String msg) {
        Logger.logWithDefaults$default(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + msg, null, 2, null);
        // This runs after logging, so the log line is written even if the callback throws.
        action.invoke(tag, extra, ByteTextHelper.toText(new byte[]{}, new byte[]{}) + msg, Boolean.TRUE);
    }
}
