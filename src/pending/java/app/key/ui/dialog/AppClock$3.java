package app.key.ui.dialog;

import app.key.common.util.CacheLoader;
import app.key.ui.span.SpanBuilder;
import com.teltavik.fread.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppClock$3 extends Lambda<Unit> implements Function1<SpanBuilder, Unit> {
    public final String $secondsText;

    public AppClock$3(String secondsText) {
        super(1);
        this.$secondsText = secondsText;
    }

    public final void onInvoke(SpanBuilder $this$appendText) {
        String format = Intrinsics.stringPlus(CacheLoader.getString(R.string.m0), " ");
        SpanBuilder.DefaultImpls.append$default($this$appendText, format, null, 2, null);
        $this$appendText.append(this.$secondsText, AppClock$3$1.INSTANCE);
    }
    @Override
    public Unit invoke(SpanBuilder p1) {
        onInvoke(p1);
        return Unit.INSTANCE;
    }


}
