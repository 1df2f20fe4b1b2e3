package app.ui.dialog.sheet;

import android.view.View;

import app.common.util.tools.SingleClickListener;
import app.widget.core.popup.dialog.AppEnv;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelDismissListener extends SingleClickListener {
    public final AppEnv dialog;
    public final Function0<Unit> onDecline;

    public CancelDismissListener(AppEnv dialog, Function0<Unit> onDecline) {
        this.dialog = dialog;
        this.onDecline = onDecline;
    }

    @Override
    public void onSingleClick(View view) {
        this.dialog.dismiss();
        this.onDecline.invoke();
    }
}
