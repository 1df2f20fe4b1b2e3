package app.ui.dialog.sheet;

import android.view.View;

import app.common.util.tools.SingleClickListener;
import app.widget.core.popup.dialog.AppEnv;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmDismissListener extends SingleClickListener {
    public final AppEnv dialog;
    public final Function0<Unit> onConfirm;

    public ConfirmDismissListener(AppEnv dialog, Function0<Unit> onConfirm) {
        this.dialog = dialog;
        this.onConfirm = onConfirm;
    }

    @Override
    public void onSingleClick(View view) {
        this.dialog.dismiss();
        this.onConfirm.invoke();
    }
}
