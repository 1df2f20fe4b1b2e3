/*
 * Smooth scroller for a RecyclerView that brings a target item into view by scrolling.
 */
package app.recycler.diff;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

import kotlin.jvm.internal.Intrinsics;

public final class AppContext extends LinearSmoothScroller {


    /**
     * During vertical scrolling, the target item's top edge ends up aligned with the list's top
     * edge.
     */
    @Override
    public int getVerticalSnapPreference() {
        return LinearSmoothScroller.SNAP_TO_START;
    }

    public AppContext(Context context) {
        super(context);
                Intrinsics.checkParameterIsNotNull(context, "context");
    }
}
