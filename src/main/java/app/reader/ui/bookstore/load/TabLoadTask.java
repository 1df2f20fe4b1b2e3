/*
 * Undoes the loading state that BookStoreListener set when the book store request fails. The
 * onDataChanged loading flag goes false, UNKNOWN_ERROR_CODE is hidden and the view is refreshed.
 * Email then gets a LoadTabRunnable that wraps the same listener and AnnotationDao, so a retry
 * reruns the full request.
 */
package app.reader.ui.bookstore.load;

import app.data.source.book.model.db.AnnotationDao;
import app.bridge.core.util.ViewUtils;
import app.bridge.core.util.CacheLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Error callback of the book store request; retrying runs the listener again. */
public final class TabLoadTask extends Lambda implements Function0 {
    private final BookStoreFragment debugConfig;
    private final BookStoreListener listener;
    private final AnnotationDao annotationDao;

    public TabLoadTask(BookStoreFragment debugConfig, BookStoreListener listener, AnnotationDao annotationDao) {
        super(0);
        this.debugConfig = debugConfig;
        this.listener = listener;
        this.annotationDao = annotationDao;
    }

    @Override
    public Object invoke() {
        loadTab();
        return Unit.INSTANCE;
    }

    /**
     * The method does nothing when the fragment is not ready, so in that case no retry listener is
     * installed and the views keep their loading state.
     */
    public final void loadTab() {
        if (!CacheLoader.isFragmentReady(debugConfig)) {
            return;
        }
        BookStoreFragment.getBinding(debugConfig).onDataChanged.setLoading(false);
        ViewUtils.hide(BookStoreFragment.getBinding(debugConfig).UNKNOWN_ERROR_CODE);
        BookStoreFragment.getBinding(debugConfig).onDataChanged.updateView();
        BookStoreFragment.getBinding(debugConfig).email.setRetryListener(new LoadTabRunnable(listener, annotationDao));
    }
}
