package app.ui.dialog.bookstore;

import com.teltavik.reader.category.bean.CommonNovelListResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Lambda;

/** Error callback of the novel list page: reports the failure with the query it was made for. */
public final class CallbackException extends Lambda implements Function2 {
    public final Function6<? super Boolean, ? super Integer, ? super Integer, ? super Integer, ? super Integer, ? super CommonNovelListResponse, Unit> callback;
    public final int a, b, c, d;

    public CallbackException(Function6<? super Boolean, ? super Integer, ? super Integer, ? super Integer, ? super Integer, ? super CommonNovelListResponse, Unit> callback, int a, int b, int c, int d) {
        super(2);
        this.callback = callback;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public Object invoke(Object error, Object continuation) {
        callback.invoke(false, a, b, c, d, null);
        return Unit.INSTANCE;
    }
}
