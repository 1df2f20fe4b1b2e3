package unnamed;

import androidx.recyclerview.widget.PagerSnapHelper;

/** Snaps a horizontal grid list page by page; a page holds `columns` columns of `rows` items. */
public final class GridPageSnapHelper extends PagerSnapHelper {
    public final int rows;
    public final int columns;

    public GridPageSnapHelper(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }
}
