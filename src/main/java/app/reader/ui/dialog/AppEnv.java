/*
 * A dialog fragment that stores window settings (size, gravity, dimming, touch modality) in fields
 * and applies them to the dialog's window each time the fragment resumes. Setters only record
 * values, so changes take effect on the next onResume. The one exception is
 * setCanceledOnTouchOutside, which acts on the live dialog. show adds the fragment through a
 * transaction that tolerates saved state, and dismiss swallows any failure, so callers can show
 * and hide it without guarding lifecycle timing.
 */
package app.reader.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.teltavik.fread.R;

import app.bridge.core.util.LogConfig;
import app.ui.dialog.ByteTextHelper;

public class AppEnv extends DialogFragment {

    /** 宽度 */
    public int width = ViewGroup.LayoutParams.MATCH_PARENT;

    /** 高度 */
    public int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    /** dim amount，为 -1 时不修改 */
    public float dimAmount;

    /** 是否不阻止触摸事件 */
    public boolean notTouchModal;

    /** 显示位置 */
    public int gravity = 0;

    public final void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        // Before the dialog exists (prior to onCreateDialog) this call does nothing and the
        // setting is not remembered.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
    }

    public final void setNotTouchModal(boolean notTouchModal) {
        this.notTouchModal = notTouchModal;
    }

    public final void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public final void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    /**
     * 安全的 dismiss 方法
     * 使用 dismissAllowingStateLoss 并忽略异常
     */
    @Override
    public void dismiss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is built, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.gv);
    }

    @Override
    public void onResume() {
        super.onResume();

        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        // No window means nothing to configure, for example when the fragment has no dialog.
        if (window == null) return;

        WindowManager.LayoutParams attributes = window.getAttributes();
        // A transparent background lets the inflated layout's own shape and corners show instead
        // of the default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        attributes.width = this.width;
        attributes.height = this.height;
        if (this.notTouchModal) {
            // With this flag, touches outside the dialog reach the windows behind it.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
        if (this.gravity != 0) {
            attributes.gravity = this.gravity;
        }
        if (this.dimAmount != -1.0f) {
            attributes.dimAmount = this.dimAmount;
        }
        // Attributes are edited on the live object but only applied once setAttributes is called.
        window.setAttributes(attributes);
    }

    public final void show(FragmentActivity act) {
        try {
            // Skipping an already added fragment avoids a duplicate-add exception when show is
            // called twice.
            if (!isAdded()) {
                FragmentTransaction fm = act.getSupportFragmentManager().beginTransaction();
                fm.add(this, getClass().getName());
                // Allowing state loss lets show run after the activity has saved its state, at the
                // cost of the add not being restored.
                fm.commitAllowingStateLoss();
            }
        } catch (Throwable it) {
            // Failures are logged only when logging is enabled; otherwise they are silently
            // dropped.
            if (LogConfig.isEnabled()) {
                CharSequence message = it.getMessage();
                Log.i(ByteTextHelper.toText(new byte[]{-81, 65, -98, 69, -87, 73, -116, 76, -126, 71, -85, 82, -116, 71, -128, 69, -125, 84}, new byte[]{-19, 32}), String.valueOf(message));
            }
        }
    }
}
