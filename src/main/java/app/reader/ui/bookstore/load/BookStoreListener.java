/*
 * Starts a book store fetch when a result with an AnnotationDao arrives. It sets tab index 1,
 * shows loading and starts the district view. It then hands the view model a TabLoadTask to run on
 * failure and a BookStoreDataHandler to run on success.
 */
package app.reader.ui.bookstore.load;

import app.data.source.book.model.db.AnnotationDao;
import app.data.source.book.model.callback.LoginCallback;
import app.bridge.core.util.CacheLoader;
import app.ui.dialog.bookstore.BookStoreViewModel;

public final class BookStoreListener implements LoginCallback {
    private final BookStoreFragment debugConfig;

    public BookStoreListener(BookStoreFragment debugConfig) {
        this.debugConfig = debugConfig;
    }

    @Override
    public void onResult(AnnotationDao book) {
        if (!CacheLoader.isFragmentReady(debugConfig)) return;
        if (!debugConfig.isAdded()) return;
        BookStoreFragment.setTabIndex(debugConfig, 1);
        BookStoreFragment.setLoadingVisible(debugConfig, true);
        BookStoreFragment.getBinding(debugConfig).district.startLoading();
        BookStoreViewModel callbackTask = debugConfig.getViewModel();
        // With no view model nothing is fetched, and the loading state set above stays on.
        if (callbackTask != null) {
            callbackTask.fetchBookStore(new TabLoadTask(debugConfig, this, book), new BookStoreDataHandler(debugConfig));
        }
    }
}
