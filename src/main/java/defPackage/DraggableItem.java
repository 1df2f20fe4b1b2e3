/*
 * A FrameLayout that keeps a running total of the horizontal and vertical offsets applied to it,
 * so its dragged position can be restored after the parent lays it out again. DragLayout's
 * ViewDragHelper moves it through the overridden offset methods, and DragLayout.onLayout calls
 * onOffsetChanged after each layout pass.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DraggableItem extends FrameLayout {
    /**
     * Running sum, in pixels, of the offsetLeftAndRight shifts applied to this view.
     */
    public int offsetX;
    public int offsetY;

    public DraggableItem(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public /* synthetic */ DraggableItem(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        this(context, (i2 & 2) != 0 ? (AttributeSet)null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public DraggableItem(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    // Re-applies the accumulated drag offset after a layout pass has reset the position.
    public final void onOffsetChanged() {
        // Example: offsetX is 120 after a drag. offsetLeftAndRight(120) moves the freshly laid-out
        // view right by 120, and the override raises offsetX to 240. Resetting it to 120 keeps the
        // total equal to the real displacement instead of doubling it on every layout.
        int i = this.offsetX;
        this.offsetLeftAndRight(i);
        this.offsetX = i;
        int i2 = this.offsetY;
        this.offsetTopAndBottom(i2);
        this.offsetY = i2;
    }

    @Override
    public void offsetLeftAndRight(int i) {
        super.offsetLeftAndRight(i);
        // Every shift, whether from ViewDragHelper or from onOffsetChanged, is added to the total.
        this.offsetX += i;
    }

    @Override
    public void offsetTopAndBottom(int i) {
        super.offsetTopAndBottom(i);
        this.offsetY += i;
    }
}
