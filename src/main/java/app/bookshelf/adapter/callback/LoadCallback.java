/*
 * Callbacks for a load whose result arrives either as a String response or as an error code and
 * message.
 */
package app.bookshelf.adapter.callback;

public interface LoadCallback {
    void onStart();
    void onSuccess(String response);
    void onError(Integer errorCode, String error);
    void onFinish();
}
