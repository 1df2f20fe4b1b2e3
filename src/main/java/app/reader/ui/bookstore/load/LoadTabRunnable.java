/*
 * Retry listener that calls BookStoreListener.onResult again with the same AnnotationDao, so a
 * retry repeats the whole fetch, including the tab and loading setup.
 */
package app.reader.ui.bookstore.load;

import defPackage.EmptyStateView;

import app.data.source.book.model.db.AnnotationDao;

public final class LoadTabRunnable implements EmptyStateView.OnRetryListener {
    private final BookStoreListener listener;
    private final AnnotationDao annotationDao;

    public LoadTabRunnable(BookStoreListener listener, AnnotationDao annotationDao) {
        this.listener = listener;
        this.annotationDao = annotationDao;
    }

    @Override
    public void onRetry() {
        listener.onResult(annotationDao);
    }
}
