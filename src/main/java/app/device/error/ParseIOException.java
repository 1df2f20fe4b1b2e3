/*
 * Signals a failure while parsing input, carrying only a text message.
 */
package app.device.error;

import java.io.IOException;

public class ParseIOException extends IOException {
    public ParseIOException(String message) {
        super(message);
    }
}
