package app.bridge.core.util;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** View helpers of the mini-player: show, hide, and a click listener that ignores repeated taps. */
public final class ViewUtilsKt2 {
    private ViewUtilsKt2() {
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    /** Sets the click; bit 0 of the mask takes the default interval (500 ms) between two taps. */
    public static void loadAfter$default(View view, long interval, Function1 listener, int mask, Object unused) {
        FileOpener.setDebouncedClickListener(view, (mask & 1) != 0 ? 500L : interval, listener);
    }
}
