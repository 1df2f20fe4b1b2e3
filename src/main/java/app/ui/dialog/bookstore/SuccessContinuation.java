package app.ui.dialog.bookstore;

import com.teltavik.reader.home.bean.BookStoreData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Success callback of the book store request: hands the loaded data on. */
public final class SuccessContinuation extends Lambda implements Function2 {
    public final Function1<? super BookStoreData, Unit> onSuccess;

    public SuccessContinuation(Function1<? super BookStoreData, Unit> onSuccess) {
        super(2);
        this.onSuccess = onSuccess;
    }

    @Override
    public Object invoke(Object data, Object continuation) {
        if (onSuccess != null && data != null) {
            onSuccess.invoke((BookStoreData) data);
        }
        return Unit.INSTANCE;
    }
}
