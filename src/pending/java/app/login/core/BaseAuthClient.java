/*
 * Base client that stores the AppEnv and type. startLogin ignores its Bundle and only calls
 * prepare, which hands the listener to the subclass's onLoginPrepared.
 */
package app.login.core;

import android.os.Bundle;

import app.login.LoginSdk;

public abstract class BaseAuthClient implements AuthClient {
    public AppEnv provider;
    public int type;

    public BaseAuthClient(AppEnv provider, int type) {
        this.provider = provider;
        this.type = type;
        if (LoginSdk.getInstance() != null) {
            new Bundle();
        }
    }

    @Override
    public void prepare(LoginListener listener) {
        this.onLoginPrepared(listener);
    }

    @Override
    public void startLogin(Bundle config, LoginListener listener) {
        this.prepare(listener);
    }

    /**
     * Empty here, so the listener gets no callback unless a subclass overrides this method.
     */
    @Override
    public void loadAttribution(String uid, LoginListener listener) {
    }

    public abstract void onLoginPrepared(LoginListener listener);
}
