package app.bookshelf.adapter.callback;

/**
 * Hears how AppEnv.init goes: started, finished, signed in (with the user info) or failed.
 */
public interface Callback2 {
    void onStart();

    void onFinish();

    void onSuccess(String info);

    void onLoginFailed(int errorCode, String message);
}
