/*
 * Unchecked exception holding an integer code in baseUrl and a text in refreshObservable, which
 * getMessage returns as the exception's message.
 */
package app.network.client.remote.api;

public final class ApiException extends RuntimeException {
    public int baseUrl;
    public String refreshObservable;

    public ApiException(int i, String str) {
        this.baseUrl = i;
        this.refreshObservable = str;
    }

    @Override
    public String getMessage() {
        return this.refreshObservable;
    }

    public final int getBaseUrl() {
        return this.baseUrl;
    }
}
