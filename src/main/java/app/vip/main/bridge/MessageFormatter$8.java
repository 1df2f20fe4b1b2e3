package app.vip.main.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The purchase flow finished: the page is reloaded (the reload its opener handed getQuery). */
public final class MessageFormatter$8 extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> onFinish;

    public MessageFormatter$8(Function0<Unit> onFinish) {
        super(0);
        this.onFinish = onFinish;
    }

    @Override
    public final Unit invoke() {
        if (onFinish != null) {
            onFinish.invoke();
        }
        return Unit.INSTANCE;
    }
}
