package app.ui.dialog.bookstore;

import java.util.HashMap;

import app.network.client.api.repository.NovelRepository;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Loads one page of the book store's novel list with the given query. */
public final class NumberException extends Lambda implements Function2 {
    public final HashMap<String, Object> params;

    public NumberException(HashMap<String, Object> params) {
        super(2);
        this.params = params;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return NovelRepository.INSTANCE.fetchNovelListPage(params, (Continuation) continuation);
    }
}
