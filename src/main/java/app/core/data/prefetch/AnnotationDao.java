/*
 * Declares access to a title string and an enabled flag setter.
 */
package app.core.data.prefetch;

public interface AnnotationDao {
    String getTitle();

    void setEnabled(boolean z);
}
