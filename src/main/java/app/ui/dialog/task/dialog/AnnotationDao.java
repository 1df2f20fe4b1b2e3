/*
 * Callback type with a single no-argument, no-result run method.
 */
package app.ui.dialog.task.dialog;

public interface AnnotationDao {
   void run();
}
