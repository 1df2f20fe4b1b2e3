package app.vip.main.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** After the sign-in that the page asked for: goes on as after any sign-in of the page (runAfterRetain). */
public final class MessageFormatter$1$1 extends Lambda<Unit> implements Function0<Unit> {
    public final MessageFormatter formatter;
    public final Function0<Unit> onDone;

    public MessageFormatter$1$1(MessageFormatter formatter, Function0<Unit> onDone) {
        super(0);
        this.formatter = formatter;
        this.onDone = onDone;
    }

    @Override
    public final Unit invoke() {
        MessageFormatter.runAfterRetain(formatter, onDone);
        return Unit.INSTANCE;
    }
}
