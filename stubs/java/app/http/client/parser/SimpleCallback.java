/*
 * Stand-in for the VIP (equity) SDK's request callback (the SDK is not served by a registry):
 * one answer or an error code with its message.
 */
package app.http.client.parser;

public abstract class SimpleCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onFailure(int errorCode, String errorMsg);
}
