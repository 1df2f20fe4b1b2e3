/*
 * Stand-in for the accounts SDK's request callback (the SDK is not served by a registry):
 * start, one answer or an error, finish.
 */
package sdk.net.cache.http.callback;

public interface RequestCallback<T> {
    void onStart();

    void onSuccess(T result);

    void onError(int code, String message);

    void onFinish();
}
