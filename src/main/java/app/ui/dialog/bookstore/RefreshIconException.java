package app.ui.dialog.bookstore;

import com.teltavik.reader.category.bean.CommonNovelListResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Lambda;

/** Success callback of the novel list page: hands on the page with the query it was made for. */
public final class RefreshIconException extends Lambda implements Function2 {
    public final Function6<? super Boolean, ? super Integer, ? super Integer, ? super Integer, ? super Integer, ? super CommonNovelListResponse, Unit> callback;
    public final int a, b, c, d;

    public RefreshIconException(Function6<? super Boolean, ? super Integer, ? super Integer, ? super Integer, ? super Integer, ? super CommonNovelListResponse, Unit> callback, int a, int b, int c, int d) {
        super(2);
        this.callback = callback;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public Object invoke(Object page, Object continuation) {
        callback.invoke(true, a, b, c, d, (CommonNovelListResponse) page);
        return Unit.INSTANCE;
    }
}
