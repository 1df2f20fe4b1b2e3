/*
 * Lets the user drag any visible DraggableItem child around a ConstraintLayout. On release, it
 * slides the item to the nearer start or end side and keeps it within the vertical bounds. A
 * ViewDragHelper drives this: touch events are routed to it for interception and processing, and
 * its callback decides which children may be captured and where a released one settles.
 * computeScroll advances the settle animation frame by frame. The helper moves children with
 * offset calls, which DraggableItem records, and onLayout re-applies those offsets so a layout
 * pass does not undo a drag.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.math.MathUtils;
import androidx.core.view.ViewGroupKt;
import androidx.customview.widget.ViewDragHelper;

import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DragLayout extends ConstraintLayout {
    public final ViewDragHelper.Callback callback = new ViewDragHelper.Callback() {
        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            // The cast relies on ConstraintLayout.LayoutParams being MarginLayoutParams.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) releasedChild.getLayoutParams();
            // Snap to the nearer side and keep the view inside the vertical padding and margins.
            int left = releasedChild.getLeft() < (DragLayout.this.getWidth() - releasedChild.getWidth()) / 2
                    ? params.getMarginStart() + DragLayout.this.getPaddingStart()
                    : DragLayout.this.getWidth() - releasedChild.getWidth() - DragLayout.this.getPaddingEnd() - params.getMarginEnd();
            // Example: with parent width 1000 and child width 200, the threshold is (1000 - 200) /
            // 2 = 400, so a child released at left 350 snaps to start margin plus padding, and one
            // at 450 snaps to 1000 - 200 - end padding - end margin. Vertically, with height 2000,
            // child height 100, top and bottom margins of 16 and no padding, top is clamped to
            // 16..1884.
            int top = MathUtils.clamp(releasedChild.getTop(), DragLayout.this.getPaddingTop() + params.topMargin,
                    DragLayout.this.getHeight() - releasedChild.getHeight() - DragLayout.this.getPaddingBottom() - params.bottomMargin);
            // settleCapturedViewAt starts the animation, and invalidate leads to computeScroll,
            // which keeps it running.
            DragLayout.this.dragHelper.settleCapturedViewAt(left, top);
            DragLayout.this.invalidate();
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only visible DraggableItem children can be picked up; other children are never
            // captured.
            return child instanceof DraggableItem && child.getVisibility() == View.VISIBLE;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Returning the proposed position unchanged lets a drag move freely, even past the
            // parent's bounds; bounds are enforced only on release.
            return left;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return top;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A positive range makes ViewDragHelper's touch-slop check consider this axis; the
            // same value is used for both axes.
            return 5;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return 5;
        }
    };
    public final ViewDragHelper dragHelper = ViewDragHelper.create(this, callback);

    public DragLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public DragLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public /* synthetic */ DragLayout(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        this(context, (i2 & 2) != 0 ? (AttributeSet)null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    @Override
    public void computeScroll() {
        // continueSettling(true) moves the view one step and returns true while motion remains;
        // invalidate requests the next frame until it settles.
        if (this.dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Lets the helper take the gesture from children once it detects a drag.
        return this.dragHelper.shouldInterceptTouchEvent(motionEvent);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The layout pass puts children back at their constrained positions; each DraggableItem
        // re-applies its recorded offset, so a dragged item stays where it was left.
        Iterator it = ViewGroupKt.getChildren(this).iterator();
        while (it.hasNext()) {
            View next = (View)it.next();
            if (next instanceof DraggableItem) {
                ((DraggableItem)next).onOffsetChanged();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning true keeps this view receiving the rest of the gesture after ACTION_DOWN,
        // which the helper needs to track a drag.
        this.dragHelper.processTouchEvent(motionEvent);
        super.onTouchEvent(motionEvent);
        return true;
    }
}
