/*
 * Pads a binding's root view down by the status-bar height so its content starts below the bar.
 */
package app.ui.privacy;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import common.ui.util.screen.ScreenUtils;

public final class BindingInsets {

    /**
     * Add the status-bar height to the top padding.
     */
    public static <T extends ViewBinding> void applyTopInset(T binding) {
        View root = binding.getRoot();
        int left = root.getPaddingLeft();
        // The height is added to the existing padding rather than replacing it, so 8 px of padding
        // with a 24 px bar gives 32 px, and a second call on the same root would add another 24
        // px.
        int top = root.getPaddingTop() + ScreenUtils.getStatusBarHeight(root.getContext());
        int right = root.getPaddingRight();
        int bottom = root.getPaddingBottom();
        root.setPadding(left, top, right, bottom);
    }
}
