/*
 * Declares one callback that supplies a name string on request.
 */
package app.novel.cover.widget.drag.callback;

public interface AppEnv {

    String encName();

}
