/*
 * Holds the styling that one text piece asks for through AppEnv: a colour span made by setColor,
 * and a click span plus a flag made by setClickListener. The getters return them afterwards. Each
 * span stays null until its setter runs, and the flag starts true.
 */
package app.monitor.lifecycle.report;

import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import app.bridge.core.util.CacheLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BottomActionDialog implements AppEnv {
    public ForegroundColorSpan colorSpan;
    public ClickableSpan baseUrl;
    public boolean refreshObservable = true;

    @Override
    public void setColor(int i) {
        this.colorSpan = new ForegroundColorSpan(CacheLoader.getCompatColor(i));
    }

    @Override
    public void setClickListener(boolean z, final Function1<? super View, Unit> callback2) {
        // Each call replaces any earlier click span, and the new span only forwards the clicked
        // view to the callback.
        this.baseUrl = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                callback2.invoke(widget);
            }
        };
        this.refreshObservable = z;
    }

    public final ForegroundColorSpan getColorSpan() {
        return this.colorSpan;
    }

    public final ClickableSpan getClickSpan() {
        return this.baseUrl;
    }

    public final boolean isRefreshObservable() {
        return this.refreshObservable;
    }
}
