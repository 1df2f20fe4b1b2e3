package app.key.ui.dialog;

import app.monitor.lifecycle.report.AppEnv;
import com.teltavik.fread.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AppClock$3$1 extends Lambda<Unit> implements Function1<AppEnv, Unit> {
    public static final AppClock$3$1 INSTANCE = new AppClock$3$1();

    public final void onInvoke(AppEnv $this$show) {
        $this$show.setColor(R.color.sw);
    }
    @Override public Unit invoke(AppEnv $this$show) {
        onInvoke($this$show);
        return Unit.INSTANCE;
    }

    public AppClock$3$1() {
        super(1);
    }
}
