/*
 * Adapts a four-argument callback into a one-argument function. Each incoming message triggers a
 * fixed log entry and is then forwarded to the callback with the stored tag and extra strings, a
 * prefixed copy of the message and a false flag.
 */
package app.data.goods.vip;

import app.ui.dialog.ByteTextHelper;
import app.core.log.state.Logger;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TaggedLogCoroutine extends Lambda implements Function1 {
    public final Function4<String, String, String, Boolean, Unit> action;
    public final String tag;
    public final String extra;

    public TaggedLogCoroutine(Function4<? super String, ? super String, ? super String, ? super Boolean, Unit> callback, String s, String s2) {
        super(1);
        this.action = (Function4<String, String, String, Boolean, Unit>) callback;
        this.tag = s;
        this.extra = s2;
    }

    @Override
    public Object invoke(Object p1) {
        dispatch((String) p1);
        return Unit.INSTANCE;
    }

    public final void dispatch(String msg) {
        // The message itself is not logged here, unlike in DispatchLoggedCoroutine.
        Logger.log(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        // DispatchLoggedCoroutine passes true here, and the callback sees the flag as the
        // difference between the two paths.
        action.invoke(tag, extra, ByteTextHelper.toText(new byte[]{}, new byte[]{}) + msg, Boolean.FALSE);
    }
}
