package app.device;

/**
 * The outcome of a request of the HTTP pipeline, parsed into T.
 */
public class ApiResult2<T> {
}
