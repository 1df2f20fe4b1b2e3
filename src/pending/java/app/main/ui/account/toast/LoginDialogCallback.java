/*
 * Drives a view model's loading dialog from login callbacks. The dialog is shown before
 * preparation and dismissed when login succeeds or fails. Success is acted on only while the view
 * model reports it is showing. In that case it launches a message lambda on the main path and a
 * dismiss lambda on the IO path, then closes the view model. Failure launches a different message
 * lambda and dismisses the dialog, but leaves the view model open.
 */
package app.main.ui.account.toast;

import com.teltavik.fread.R;

import app.account.store.AuthResult;
import sdk.auth.core.api.listener.LoginCallback;

import app.bridge.core.util.AppUtils;
import app.main.ui.widget.dialog.LoadingDialog;

public final class LoginDialogCallback implements LoginCallback {
    public final BaseViewModel viewModel;

    public LoginDialogCallback(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onPrePrepare(int permanentId) {
        BaseViewModel base = viewModel;
        LoadingDialog dialog = base.getDialog();
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onPrepareFinish() {
    }

    @Override
    public void onPreLogin(int errorMsgRes) {
    }

    @Override
    public void onLoginSuccess(AuthResult result) {
        // A success that arrives once the view model is no longer showing is ignored, including
        // the dialog dismissal.
        if (viewModel.isShowing()) {
            int resid2 = R.string.gp;
            AppUtils.launchMain(new MessageLambda2(resid2, null));
            BaseViewModel base = viewModel;
            LoadingDialog dialog = base.getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
            AppUtils.launchIo(new DismissLambda(null));
            viewModel.dismiss();
        }
    }

    @Override
    public void onLoginFailed(int reqCode, String errorMsg) {
        int resid2 = R.string.go;
        AppUtils.launchMain(new MessageLambda(resid2, null));
        BaseViewModel base = viewModel;
        LoadingDialog dialog = base.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
