package app.http.client.parser.base;

/**
 * What carries out a client's requests ({@code ClientFactory.create}); {@code ApiClient} keeps it.
 */
public interface DataHandler<T> {
}
