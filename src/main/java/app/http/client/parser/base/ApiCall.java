package app.http.client.parser.base;

/**
 * A request to the server, answering T; {@code app.http.client.parser.ApiClient} is its base.
 */
public interface ApiCall<T> {
}
