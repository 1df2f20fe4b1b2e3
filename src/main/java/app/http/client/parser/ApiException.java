/*
 * Checked exception that carries an integer error code along with its message, and getCode returns
 * that code.
 */
package app.http.client.parser;

/**
 * 请求异常类
 *
 */
public class ApiException extends Exception {
    public int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

}
