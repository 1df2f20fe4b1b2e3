/*
 * Base for request specs sent as POST: a per-instance BodyHolder wraps this spec as the request
 * body.
 */
package app.network.request2;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;

import okio.BufferedSink;

import app.device.stream.BodyHolder;

public abstract class PostBody extends BaseInterceptor {

    public final BodyHolder body = new BodyHolder(this);

    @Override
    public final void attachBody(Request.Builder requestBuilder) {
        // Every call posts the same holder instance.
        requestBuilder.post(body);
    }

    @Override
    public final String getUrl() {
        return resolveUrl();
    }

    @Override
    public void buildBody() throws IOException {
    }

    public abstract MediaType contentType();

    public long contentLength() {
        // -1 marks the length as unknown.
        return -1;
    }

    public abstract void writeTo(BufferedSink bufferedSink);

}
