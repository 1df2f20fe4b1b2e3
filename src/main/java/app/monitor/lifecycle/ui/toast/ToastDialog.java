/*
 * Shows a bottom-anchored confirm/cancel dialog whose confirm action runs an optional callback.
 * The constructor first inflates the binding and wires debounced listeners on tvConfirm and
 * tvCancel. It then makes the window full-width and wrap-content. Confirm invokes the callback
 * when present and then dismisses; cancel only dismisses. Companion.show builds and displays a new
 * instance on each call.
 */
package app.monitor.lifecycle.ui.toast;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.teltavik.fread.R;

import app.bridge.core.util.ViewUtils;
import app.ui.dialog.ByteTextHelper;
import app.monitor.lifecycle.databinding.DialogConfirmBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToastDialog extends AppCompatDialog {

    public static final Companion Companion = new Companion(null);
    public DialogConfirmBinding binding;
    public final Function0<Unit> callback;


    /**
     * The marker argument is ignored; this overload only delegates, and Companion.show reaches it
     * by passing null.
     */
    public ToastDialog(Context context, Function0 function0, DefaultConstructorMarker defaultsMarker) {
        this(context, function0);
    }

    public ToastDialog(Context context, Function0<Unit> function0) {
        super(context, R.style.a42);
        this.callback = function0;
        // Content is set before the window is sized, and both happen in the constructor, so the
        // dialog is fully set up before show.
        initContent();
        configureWindow();
    }

    public final Function0<Unit> getCallback() {
        return this.callback;
    }

    public final void configureWindow() {
        Window window = getWindow();
        if (window != null) {
            // 80 is Gravity.BOTTOM, pinning the dialog to the bottom edge.
            window.setGravity(    80);
        }
        Window window2 = getWindow();
        // With no window, layoutParams stays null, so the width, height and setAttributes steps
        // are all skipped.
        WindowManager.LayoutParams layoutParams = window2 == null ? null : window2.getAttributes();
        if (layoutParams != null) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (layoutParams != null) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        Window window3 = getWindow();
        if (window3 != null) {
            window3.setAttributes(layoutParams);
        }
        // Cancelable lets the back key close the dialog without running the callback.
        setCancelable(true);
    }

    public final void initContent() {
        DialogConfirmBinding inflatedBinding = DialogConfirmBinding.inflate(getLayoutInflater());
        binding = inflatedBinding;
        // The binding is checked before use; a null binding throws
        // UninitializedPropertyAccessException instead of a NullPointerException.
        if (inflatedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            throw null;
        }
        setContentView(inflatedBinding.getRoot());
        DialogConfirmBinding confirmBinding = binding;
        if (confirmBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            throw null;
        }
        // Adapts a view click to the Function1 shape the click helper expects, returning Unit.
        final class ConfirmListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                // The callback is optional; with null, confirm behaves exactly like cancel.
                Function0<Unit> callback = getCallback();
                if (callback != null) {
                    callback.invoke();

                }
                // Dismissal comes after the callback, so the callback runs while the dialog is
                // still showing.
                dismiss();
            }

            public ConfirmListener() {
                super(1);
            }
        }

        ViewUtils.setDebouncedClickListenerDefaults(confirmBinding.tvConfirm, 0L, new ConfirmListener(), 1, null);
        DialogConfirmBinding cancelBinding = binding;
        if (cancelBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            throw null;
        }
        final class CancelListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                // Cancel never touches the callback.
                dismiss();
            }

            public CancelListener() {
                super(1);
            }
        }

        ViewUtils.setDebouncedClickListenerDefaults(cancelBinding.tvCancel, 0L, new CancelListener(), 1, null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultsMarker) {
            this();
        }

        /**
         * Each call constructs a separate dialog and shows it immediately; the caller keeps no
         * reference to dismiss it later.
         */
        public final void show(Context context, Function0<Unit> callback) {
            ToastDialog toastDialog = new ToastDialog(context, callback, null);
            toastDialog.show();
        }
    }

}
