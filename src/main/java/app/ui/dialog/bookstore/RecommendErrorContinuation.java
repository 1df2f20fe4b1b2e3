package app.ui.dialog.bookstore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Error callback of the hot novel load: hands out an empty title and ends the load. */
public final class RecommendErrorContinuation extends Lambda implements Function2 {
    public final Function1<? super String, Unit> callback;
    public final BookStoreViewModel viewModel;

    public RecommendErrorContinuation(Function1<? super String, Unit> callback, BookStoreViewModel viewModel) {
        super(2);
        this.callback = callback;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object error, Object continuation) {
        if (callback != null) {
            callback.invoke("");
        }
        viewModel.setLoading(false);
        return Unit.INSTANCE;
    }
}
