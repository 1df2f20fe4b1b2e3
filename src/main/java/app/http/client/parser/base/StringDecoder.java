package app.http.client.parser.base;

import java.io.IOException;

/**
 * Sees each request before it goes (and may sign it) and each answer as it comes back.
 */
public interface StringDecoder<Q, R> {
    Q signRequest(Q request);

    R intercept(R response) throws IOException;
}
