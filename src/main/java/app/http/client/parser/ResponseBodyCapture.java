/*
 * OkHttp response hook that buffers the whole body, decodes a copy of it as text and passes that
 * to captureBody, then returns the same response. A null response calls captureBody(null) and
 * returns null.
 */
package app.http.client.parser;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

import app.http.client.parser.base.StringDecoder;
import app.ui.dialog.ByteTextHelper;
/**
 * 读取完整的响应体，并把其内容交给 captureBody 处理
 *
 */
public abstract class ResponseBodyCapture implements StringDecoder<Request, Response> {

    @Override
    public Response intercept(Response response) throws IOException {
        if(response == null){
            captureBody(null);
            return null;
        }

        // Read the entire response body.
        Buffer buffer = null;
        BufferedSource source = response.body().source();
        try {
            // Asking for Long.MAX_VALUE bytes pulls the full body into the source's buffer without
            // consuming it.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            buffer = source.buffer();

            // readString consumes what it reads, so it works on a clone rather than on the
            // source's own buffer.
            Buffer clone = buffer.clone();
            String bodyString = clone.readString(Charset.forName(ByteTextHelper.decode(new byte[]{}, new byte[]{})));
            captureBody(bodyString);
        } finally {
            if(buffer != null){
                buffer.close();
            }
        }

        return response;
    }

    public abstract String captureBody(String body);
}
