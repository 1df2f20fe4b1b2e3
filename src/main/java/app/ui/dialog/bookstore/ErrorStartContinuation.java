package app.ui.dialog.bookstore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Error callback of the book store request: hands the failure to the caller's retry hook. */
public final class ErrorStartContinuation extends Lambda implements Function2 {
    public final Function0<Unit> onError;

    public ErrorStartContinuation(Function0<Unit> onError) {
        super(2);
        this.onError = onError;
    }

    @Override
    public Object invoke(Object error, Object continuation) {
        if (onError != null) {
            onError.invoke();
        }
        return Unit.INSTANCE;
    }
}
