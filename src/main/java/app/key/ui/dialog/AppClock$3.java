package app.key.ui.dialog;

import app.bridge.core.util.CacheLoader;
import app.monitor.lifecycle.report.TextAppender;
import com.teltavik.fread.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppClock$3 extends Lambda<Unit> implements Function1<TextAppender, Unit> {
    public final String $secondsText;

    public AppClock$3(String secondsText) {
        super(1);
        this.$secondsText = secondsText;
    }

    public final void onInvoke(TextAppender $this$appendText) {
        String format = Intrinsics.stringPlus(CacheLoader.getFormattedString(R.string.m0), " ");
        TextAppender.Defaults.append$default($this$appendText, format, null, 2, null);
        $this$appendText.append(this.$secondsText, AppClock$3$1.INSTANCE);
    }
    @Override
    public Unit invoke(TextAppender p1) {
        onInvoke(p1);
        return Unit.INSTANCE;
    }


}
