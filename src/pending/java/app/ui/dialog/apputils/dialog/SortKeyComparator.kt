/*
 * Orders ByteTextHelper items by their sortKey values through compareValues, where any null key
 * sorts first.
 */
package app.ui.dialog.apputils.dialog

import app.ui.dialog.ByteTextHelper

internal class SortKeyComparator<T> : Comparator<ByteTextHelper> {
    override fun compare(o1: ByteTextHelper, o2: ByteTextHelper): Int {
        return compareValues(o1.sortKey(), o2.sortKey())
    }
}
