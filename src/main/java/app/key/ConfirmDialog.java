/*
 * Shows a centered, dimmed confirmation dialog whose text comes from a string resource and whose
 * two buttons each close the dialog and then run an optional callback. onCreateView stores the
 * inflated binding, and onViewCreated later reads its message, cancel and confirm views. The
 * listeners read the callbacks through the getters at click time, so changing the public fields
 * after the dialog is built changes which code runs.
 */
package app.key;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.bridge.core.util.AppUtils;
import app.bridge.core.util.CacheLoader;
import app.bridge.core.util.ViewUtils;
import app.reader.ui.dialog.AppEnv;
import app.ui.dialog.binding.AppStrings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConfirmDialog extends AppEnv {
    public int messageResId;
    public Function0<Unit> onConfirm;
    public Function0<Unit> onCancel;
    public AppStrings binding;

    public ConfirmDialog(int messageResId, Function0<Unit> onConfirm, Function0<Unit> onCancel) {
        this.messageResId = messageResId;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AppStrings.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        setDimAmount(0.5f);

        // The dialog is the display width minus a 60dp margin in pixels. For example, on a
        // 1080-pixel display where dpToPx(60) returns 180, the width is 900.
        int width = (int) (AppUtils.getApp().getResources().getDisplayMetrics().widthPixels) - CacheLoader.dpToPx(60);
        setSize(width, WindowManager.LayoutParams.WRAP_CONTENT);

        // If the binding or its message view is absent, the text is left unset rather than
        // failing.
        if (binding != null && binding.message != null) {
            binding.message.setText(AppUtils.getApp().getResources().getString(messageResId));
        }

        // mask 1: the click interval falls back to its default value
        if (binding != null && binding.cancel != null) ViewUtils.setDebouncedClickListenerDefaults(binding.cancel, 0L, new Function1<View, Unit>() {
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                // The dialog is dismissed before the callback runs, so the callback acts after
                // dismissal has been requested.
                dismiss();
                Function0<Unit> callback = getOnCancel();
                // A null callback makes the button only close the dialog.
                if (callback != null) {
                    callback.invoke();
                }

            }
        }, 1, null);

        if (binding != null && binding.confirm != null) ViewUtils.setDebouncedClickListenerDefaults(binding.confirm, 0L, new Function1<View, Unit>() {
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                dismiss();
                Function0<Unit> callback = getOnConfirm();
                if (callback != null) {
                    callback.invoke();
                }

            }
        }, 1, null);
    }

    public final Function0<Unit> getOnCancel() {
        return onCancel;
    }

    public final Function0<Unit> getOnConfirm() {
        return onConfirm;
    }

    // Default-arguments constructor: bits 2 and 4 of the mask leave the callbacks unset
    public ConfirmDialog(int messageResId, Function0 onConfirm, Function0 onCancel, int defaultMask,
            DefaultConstructorMarker marker) {
        // Each flagged callback is replaced with null. For example, a mask of 6 clears both
        // callbacks, and a mask of 2 clears only onConfirm.
        this(messageResId, (defaultMask & 2) != 0 ? null : onConfirm, (defaultMask & 4) != 0 ? null : onCancel);
    }
}
