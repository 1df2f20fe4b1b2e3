/*
 * Handles clicks on the binding's button. Only when the button is fully opaque does it show the
 * activity's loading dialog and tell the view model whether the progress view is currently shown.
 */
package defPackage;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import reader.core.ui.databinding.AppClock;
import app.core.main.view.dialog.LoadingDialog;

public final class LoadingActivity$5 extends Lambda implements Function1 {
    public final AppClock label;
    public final LoadingActivity button;

    public LoadingActivity$5(AppClock appClock, LoadingActivity loadingActivity) {
        super(1);
        label = appClock;
        button = loadingActivity;
    }

    @Override
    public Object invoke(Object obj) {
        label((View) obj);
        return Unit.INSTANCE;
    }

    public final void label(View view) {
        // This is an exact float comparison against 1.0f, the alpha that setLoading assigns, so at
        // any other alpha the click does nothing.
        if (label.button.getAlpha() == 1.0f) {
            LoadingDialog doubleTapVideoPlay = LoadingActivity.getLoadingDialog(button);
            if (doubleTapVideoPlay != null) {
                doubleTapVideoPlay.show();
            }
            // A visibility of 0 is View.VISIBLE, so true is posted while the progress view is
            // showing.
            button.getViewModel().postCoinState(label.progress.getVisibility() == 0);
        }
    }
}
