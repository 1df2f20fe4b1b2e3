package app.data.source.book.model.callback;

import app.data.source.book.model.db.AnnotationDao;

/** Told when the store is to load again; the store tab's BookStoreListener. */
public interface LoginCallback {
    void onResult(AnnotationDao book);
}
