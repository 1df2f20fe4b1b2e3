package app.key.ui.dialog;

import app.key.ui.span.SpanStyle;
import com.teltavik.fread.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AppClock$3$1 extends Lambda<Unit> implements Function1<SpanStyle, Unit> {
    public static final AppClock$3$1 INSTANCE = new AppClock$3$1();

    public final void onInvoke(SpanStyle $this$show) {
        $this$show.setTextColor(R.color.sw);
    }
    @Override public Unit invoke(SpanStyle $this$show) {
        onInvoke($this$show);
        return Unit.INSTANCE;
    }

    public AppClock$3$1() {
        super(1);
    }
}
