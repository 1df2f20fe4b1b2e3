/*
 * Adapts a PostBody to OkHttp's RequestBody by passing the content length, the media type and the
 * writing of bytes straight through to the wrapped PostBody.
 */
package app.device.stream;

import android.annotation.SuppressLint;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import app.network.request2.PostBody;

@SuppressLint({"LongLogTag"})
public class BodyHolder extends RequestBody {
    public final PostBody postBody;
    
    public BodyHolder(PostBody postBody) {
        this.postBody = postBody;
    }
    
    public long contentLength() {
        return this.postBody.contentLength();
    }
    
    public MediaType contentType() {
        return this.postBody.contentType();
    }
    
    public void writeTo(BufferedSink bufferedSink) {
        this.postBody.writeTo(bufferedSink);
    }
}
