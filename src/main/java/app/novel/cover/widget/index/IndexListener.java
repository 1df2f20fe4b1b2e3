/*
 * A callback that reports a single integer index to its implementer.
 */
package app.novel.cover.widget.index;

public interface IndexListener {
    void onIndex(int index);
}
