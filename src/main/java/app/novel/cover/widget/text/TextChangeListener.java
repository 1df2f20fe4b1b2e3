/*
 * Receives text input, and also changes described by start, before and count.
 */
package app.novel.cover.widget.text;

public interface TextChangeListener {
    void onInput(CharSequence s);

    void onChange(CharSequence s, int start, int before, int count);
}
