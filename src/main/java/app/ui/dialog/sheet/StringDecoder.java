package app.ui.dialog.sheet;

import android.content.DialogInterface;

import androidx.activity.ComponentActivity;

import app.widget.core.popup.dialog.AppEnv;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.ui.privacy.PopupDialog;

public final class StringDecoder implements PopupDialog {
    public static final StringDecoder.Factory baseUrl = new StringDecoder.Factory(null);
    // The dialog is only built on first access.
    public final Lazy<AppEnv> dialog;

    @Override
    public boolean isShowing() {
        return this.getDialog().isShowing();
    }

    @Override
    public void setShowListener(DialogInterface.OnShowListener listener) {
        this.getDialog().setOnShowListener(listener);
    }

    @Override
    public void show() {
        this.getDialog().show();
    }

    public StringDecoder(ComponentActivity activity, Function0<Unit> onConfirm, Function0<Unit> onDecline) {
        this.dialog = LazyKt.lazy(new SheetDialogProvider(activity, onConfirm, onDecline));
    }

    public final AppEnv getDialog() {
        return (AppEnv) this.dialog.getValue();
    }

    public static final class Factory implements PopupDialog.DialogFactory {
        @Override
        public PopupDialog create(ComponentActivity activity, Function0<Unit> onConfirm, Function0<Unit> onDecline) {
            return new StringDecoder(activity, onConfirm, onDecline);
        }

        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
