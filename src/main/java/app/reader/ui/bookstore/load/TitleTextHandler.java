/*
 * Function1 callback that takes a keyword string and, once the fragment is ready, writes it into
 * the country text view.
 */
package app.reader.ui.bookstore.load;

import app.bridge.core.util.CacheLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TitleTextHandler extends Lambda implements Function1 {
    private final BookStoreFragment debugConfig;

    public TitleTextHandler(BookStoreFragment debugConfig) {
        super(1);
        this.debugConfig = debugConfig;
    }

    @Override
    public Object invoke(Object o) {
        // The argument is cast to String, so any other type throws ClassCastException, while null
        // passes the cast.
        updateTitle((String) o);
        return Unit.INSTANCE;
    }

    public final void updateTitle(String keyword) {
        if (!CacheLoader.isFragmentReady(debugConfig)) {
            return;
        }
        BookStoreFragment.getBinding(debugConfig).country.setText(keyword);
    }
}
