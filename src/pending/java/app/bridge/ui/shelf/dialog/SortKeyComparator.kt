/*
 * Orders shelf entries by their sortKey values.
 */
package app.bridge.ui.shelf.dialog

import app.bridge.ui.list.item.SortableEntry
import java.util.Comparator

class SortKeyComparator : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        // Throws ClassCastException for non-SortableEntry arguments; compareValues puts a null key
        // first.
        return compareValues((o1 as SortableEntry).sortKey(), (o2 as SortableEntry).sortKey())
    }
}
