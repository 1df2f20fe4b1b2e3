/*
 * Login listener for AppEnv.start that clears the login-in-progress flag once a login ends.
 * Success and failure both reset it, so a later start can begin a new login; the preparation hooks
 * do nothing.
 */
package app.bookshelf.adapter.callback;

import app.login.core.LoginListener;
import app.account.store.AuthResult;

/**
 * Login callback used by AppEnv.start; clears the login-in-progress state
 */
public final class TaggedLogCoroutine implements LoginListener {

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
        AppEnv.INSTANCE.setInitialized(false);
    }

    @Override
    public void onLoginFailed(int errorCode, String message) {
        AppEnv.INSTANCE.setInitialized(false);
    }
}
