package app.ui.common.dialog.base;

import android.app.Activity;

import androidx.appcompat.app.AppCompatDialog;

/** The base of the VIP page's small dialogs (pay and purchase loading): a dialog over its activity. */
public class AppEnv extends AppCompatDialog {

    public AppEnv(Activity activity) {
        super(activity);
    }
}
