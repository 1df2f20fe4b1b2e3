/*
 * Wraps another LoginListener, passing success, failure and pre-prepare callbacks on to it, then
 * checking after a successful login whether the result's token matches the tag given at
 * construction. onPreLogin and onPrepareFinish are not passed on.
 */
package app.ui.feature.login.toast;

import app.account.store.AuthResult;
import app.login.core.LoginListener;
import app.bridge.core.util.AppUtils;
import app.ui.feature.viewmodel.DismissDialogViewModel;
import app.ui.feature.ui.RequestCoordinator;
import ui.util.common.StoreKey;

/**
 * 转发登录回调, 并按登录结果的Key是否与标记一致分别处理.
 */
public final class KeyedLoginListener implements LoginListener {
    public final LoginListener delegate;
    public final String mKeyedTag;

    public KeyedLoginListener(LoginListener listener, String keyedTag) {
        this.delegate = listener;
        this.mKeyedTag = keyedTag;
    }

    @Override
    public void onPreLogin(int i) {

    }

    @Override
    public void onPrepareFinish() {
        // do nothing
    }

    @Override
    public void onLoginSuccess(AuthResult result) {
        // The wrapped listener is told of the success before the key check runs.
        delegate.onLoginSuccess(result);
        // A null result gives a null key, which is still compared.
        String key = result != null ? result.token : null;
        if (!StoreKey.isSameKey(key, mKeyedTag)) {
            // Keys differ, so cache clearing is started through AppUtils.launchIo.
            AppUtils.launchIo(new ClearCacheLambda(null));
        } else {
            // Keys match, so TRUE is posted to the dialog view model and the pending request state
            // is reset.
            DismissDialogViewModel.Companion.getInstance(AppUtils.getApp())
                    .findProcessName().postValue(Boolean.TRUE);
            RequestCoordinator.INSTANCE.resetRequest();
        }
    }

    @Override
    public void onLoginFailed(int i, String s) {
        delegate.onLoginFailed(i, s);
    }

    @Override
    public void onPrePrepare(int stage) {
        delegate.onPrePrepare(stage);
    }
}
