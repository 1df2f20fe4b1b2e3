package app.http.client.parser.base;

/**
 * Told when a request starts and when it has finished.
 */
public interface RequestListener<T> {
    void onStart();

    void onFinish();
}
