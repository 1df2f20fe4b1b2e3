/*
 * Parsers get the request spec first, then turn an OkHttp response into a typed result.
 */
package app.device.parse;

import okhttp3.Response;

import app.device.ApiResult2;
import app.network.request2.RequestSpec;

public interface ResponseParser<T> {
    void setSpec(RequestSpec requestSpec);
    
    ApiResult2<T> parse(Response response);
}
