/*
 * Receives login progress as codes for the prepare and pre-login stages, then either a failure
 * message or an AuthResult.
 */
package app.login.core;

import app.account.store.AuthResult;

public interface LoginListener {
    void onPrePrepare(int errorCode);

    void onLoginFailed(int errorCode, String message);

    void onPrepareFinish();

    void onPreLogin(int errorCode);

    void onLoginSuccess(AuthResult result);
}
