/*
 * Login listener used after SyncCallback's session check succeeds. Success and failure both post
 * true to the success code of the app login callback, so observers are notified whichever way the
 * login ends. Success also calls BookRepository.getLastUpdateTime. The preparation hooks do
 * nothing.
 */
package app.bookshelf.adapter.callback;

import app.bridge.core.util.AppUtils;
import app.bookshelf.adapter.data.BookRepository;
import app.reader.settings.init.AppContext;

import app.login.core.LoginListener;
import app.account.store.AuthResult;

/**
 * Login callback implementation inside SyncCallback
 */
public final class LoginCallbackAdapter$1$1 implements LoginListener {

    @Override
    public void onPreLogin(int errorCode) {
        // noop
    }

    @Override
    public void onPrePrepare(int lastUpdateTime) {
        // noop
    }

    @Override
    public void onPrepareFinish() {
        // noop
    }

    @Override
    public void onLoginSuccess(AuthResult authResult) {
        AppContext.INSTANCE.getLoginCallback(AppUtils.getApp())
                .getSuccessCode().postValue(Boolean.TRUE);
        // Called only on success, and its return value is not used.
        BookRepository.INSTANCE.getLastUpdateTime();
    }

    @Override
    public void onLoginFailed(int errorCode, String message) {
        // Failure posts the same true value as success, so observers cannot tell the two outcomes
        // apart from this value.
        AppContext.INSTANCE.getLoginCallback(AppUtils.getApp())
                .getSuccessCode().postValue(Boolean.TRUE);
    }
}
