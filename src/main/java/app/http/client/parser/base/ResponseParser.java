package app.http.client.parser.base;

import app.http.client.parser.ApiException;

/**
 * Turns an answer's text into T; {@code isMock} tells a made-up answer from the server's.
 */
public interface ResponseParser<T> {
    T parse(boolean isMock, String responseStr) throws ApiException;
}
