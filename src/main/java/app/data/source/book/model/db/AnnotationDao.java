package app.data.source.book.model.db;

/** What a LoginCallback is handed; the store only passes it on to its retry. */
public final class AnnotationDao {
}
