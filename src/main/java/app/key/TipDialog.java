/*
 * Shows a centered dialog that the back key and outside touches cannot close, so only its cancel
 * view closes it. That view dismisses the dialog and then runs the callback stored by findEquity.
 * onDismiss runs on every dismissal and sets a boolean preference to true.
 */
package app.key;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.bridge.core.util.AppUtils;
import app.bridge.core.util.ReaderPrefsStore;
import app.bridge.core.util.ViewUtils;
import app.reader.ui.dialog.AppEnv;
import app.ui.binding.DialogTipBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TipDialog extends AppEnv {
    public DialogTipBinding NO_CODE;
    public Function0<Unit> email;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NO_CODE = DialogTipBinding.inflate(inflater, container, false);
        return NO_CODE.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The preference is written after the superclass handles dismissal, and it is written
        // however the dialog closes.
        ReaderPrefsStore.INSTANCE.setBooleanPreference(ReaderPrefsStore.INSTANCE.getShowYoungTipKey(), true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setGravity(Gravity.CENTER);
        // Turning off both outside-touch and general cancelling leaves the cancel view as the only
        // way to close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setDimAmount(0.7f);

        // mask 1: the click interval falls back to its default value
        if (NO_CODE != null && NO_CODE.cancel != null) ViewUtils.setDebouncedClickListenerDefaults(NO_CODE.cancel, 0L, new Function1<View, Unit>() {
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                // The callback is read after the dismiss request, at click time. A callback set
                // through findEquity after the view is created still runs.
                AppUtils.dismissFragmentSafely(TipDialog.this);
                Function0 callback = getEmail(TipDialog.this);
                if (callback != null) {
                    callback.invoke();
                }

            }
        }, 1, null);
    }

    /**
     * Returns the same instance so the callback can be set in a chain while the dialog is built.
     */
    public final TipDialog findEquity(Function0<Unit> email) {
        this.email = email;
        return this;
    }

    public static final Function0 getEmail(TipDialog dialog) {
        return dialog.email;
    }
}
