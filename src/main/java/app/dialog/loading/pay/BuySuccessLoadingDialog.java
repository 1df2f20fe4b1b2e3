/*
 * Shows the buy-success loading layout in a centred, content-sized dialog that neither back,
 * outside touches nor cancel can close.
 */
package app.dialog.loading.pay;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.teltavik.fread.R;

public final class BuySuccessLoadingDialog extends app.ui.common.dialog.base.AppEnv {

    public BuySuccessLoadingDialog(Activity activity) {
        super(activity);
    }

    // Back presses are ignored while the dialog is shown.
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.cm_vip_buy_success_loading_dialog_layout);
        Window window = getWindow();
        if (window != null) {
            // Gravity 17 is Gravity.CENTER, placing the window in the middle of the screen.
            window.setGravity(17);
        }
        WindowManager.LayoutParams attributes = null;
        Window window2 = getWindow();
        if (window2 != null) {
            attributes = window2.getAttributes();
        }
        if (attributes != null) {
            // -2 is WRAP_CONTENT, so the window takes the size of its layout in both directions.
            attributes.width = -2;
        }
        if (attributes != null) {
            attributes.height = -2;
        }
        Window window3 = getWindow();
        if (window3 != null) {
            window3.setAttributes(attributes);
        }
        // With the empty onBackPressed, only an explicit dismiss from code closes the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }
}
