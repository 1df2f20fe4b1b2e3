/*
 * Clickable FrameLayout that inflates a loading progress layout into itself; show and hide toggle
 * its visibility.
 */
package com.brilaria.lazyprofit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.browser.chrome.LayoutIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WhiteProgressBar extends FrameLayout {
    public WhiteProgressBar(Context ctx, AttributeSet attrs) {
        // Mask 4 resets only defStyleAttr to 0: 4 & 2 is 0, so attrs is kept.
        this(ctx, attrs, 0, 4, null);
    }

    public WhiteProgressBar(final Context ctx, AttributeSet attrs, int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);
        LayoutInflater.from(ctx).inflate(LayoutIds.cm_vip_loading_white_progressbar, this);
        // Makes this view consume touches that land on it.
        setClickable(true);
    }

    // Bits in mask mark arguments that fall back to their defaults
    public WhiteProgressBar(Context ctx, AttributeSet attrs, int defStyleAttr, int mask,
            DefaultConstructorMarker marker) {
        this(ctx, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void show() {
        // Clears any tag set earlier before showing. hide leaves the tag alone and uses GONE, so
        // the hidden view takes no layout space.
        setTag(null);
        setVisibility(VISIBLE);
    }

    public final void hide() {
        setVisibility(GONE);
    }
}
