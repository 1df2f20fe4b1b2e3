/*
 * Turns any non-null object into a string through one implemented method.
 */
package app.novel.cover.widget.drag.callback;

import androidx.annotation.NonNull;

public interface StringProvider {
    String getCoUtString(@NonNull Object source);
}
