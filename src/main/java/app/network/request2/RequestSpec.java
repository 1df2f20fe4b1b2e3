package app.network.request2;

/**
 * A request of the HTTP pipeline, as a response parser is handed it.
 */
public interface RequestSpec {
    /** The error the request ended with, or null. */
    String getError();
}
