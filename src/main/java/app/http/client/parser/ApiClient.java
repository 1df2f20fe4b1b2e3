/*
 * Abstract ApiCall base that keeps the state of one request in public fields: its URL, code,
 * string decoders, listener, response parser, result data and the DataHandler passed in at
 * construction.
 */
package app.http.client.parser;

import java.util.List;

import app.http.client.parser.base.ApiCall;
import app.http.client.parser.base.DataHandler;
import app.http.client.parser.base.RequestListener;
import app.http.client.parser.base.ResponseParser;
import app.http.client.parser.base.StringDecoder;

/**
 * 与服务器请求的基类
 *
 */
public abstract class ApiClient<T> implements ApiCall<T> {

    public String url;

    public int code;

    public List<StringDecoder> items;

    public RequestListener annotationDao;

    public ResponseParser converter;

    public T data;

    public DataHandler handler;

    /**
     * Only handler is set here, so the other fields stay null or zero until something else assigns
     * them.
     */
    public ApiClient(DataHandler handler) {
        this.handler = handler;
    }
}
