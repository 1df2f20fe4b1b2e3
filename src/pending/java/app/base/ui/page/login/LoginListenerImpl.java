/*
 * Reacts to login-flow callbacks by updating UI owned by a BaseViewModel. onPrePrepare shows the
 * loading dialog. Success and failure each dismiss that dialog, re-enable a button on the main tab
 * fragment and launch a toast coroutine through AppUtils.launchMain, but only while
 * viewModel.isShowing() is true. Success also resets the action button to full opacity and starts
 * the fade animator. onPreLogin and onPrepareFinish do nothing.
 */
package app.base.ui.page.login;

import android.util.Log;

import com.teltavik.fread.R;

import app.account.store.AuthResult;
import app.login.core.LoginListener;
import app.bridge.core.util.AppUtils;
import app.base.common.util.DebugConfig;
import app.ui.dialog.ByteTextHelper;
import app.base.ui.view.MainTabFragment;
import app.base.ui.widget.loading.LoadingDialog;
import kotlin.jvm.internal.Intrinsics;

public final class LoginListenerImpl implements LoginListener {
    public final BaseViewModel viewModel;

    public LoginListenerImpl(BaseViewModel baseViewModel) {
        this.viewModel = baseViewModel;
    }

    @Override
    public void onLoginSuccess(AuthResult authResponse) {
        // When isShowing() is false, the whole callback has no effect.
        if (this.viewModel.isShowing()) {
            if (DebugConfig.isDebug()) {
                Log.i(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
            // Launches the R.string.nd toast before any of the button updates below; the
            // continuation passed is null.
            AppUtils.launchMain(new ToastCoroutine2(R.string.nd, null));
            MainTabFragment mainTabFragment = BaseViewModel.findMainTab(this.viewModel);
            // A missing main tab is reported through Intrinsics as an uninitialized property, and
            // the throw null after it marks that branch as ending there.
            if (mainTabFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
               throw null;
            }
            mainTabFragment.actionButton.setEnabled(true);
            // Looks the main tab up a second time rather than reusing the earlier reference, with
            // the same null check.
            MainTabFragment mainTabFragment2 = BaseViewModel.findMainTab(this.viewModel);
            if (mainTabFragment2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                throw null;
            }
            mainTabFragment2.actionButton.setAlpha(1.0f);
            LoadingDialog loadingDialog = this.viewModel.getLoadingDialog();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // The fade animator runs last, after the dialog is dismissed.
            this.viewModel.getFadeAnimator().start();
        }
    }

    @Override
    public void onPreLogin(int permits) {
    }

    @Override
    public void onPrepareFinish() {
    }

    @Override
    public void onPrePrepare(int permits) {
        // The dialog is shown only if the view model has one, so a null dialog makes this a no-op.
        LoadingDialog loadingDialog  = this.viewModel.getLoadingDialog();
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void onLoginFailed(int permits, String context) {
        if (this.viewModel.isShowing()) {
            MainTabFragment mainTabFragment = BaseViewModel.findMainTab(this.viewModel);
            if (mainTabFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                throw null;
            }
            // Re-enables loginButton, whereas the success path re-enables actionButton and
            // restores its alpha.
            mainTabFragment.loginButton.setEnabled(true);
            AppUtils.launchMain(new ToastCoroutine(R.string.fn, null));
            LoadingDialog loadingDialog = this.viewModel.getLoadingDialog();
            // The dialog is dismissed only when it exists, the same as on success.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }
}
