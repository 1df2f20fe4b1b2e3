/*
 * Rewrites outgoing OkHttp requests to add an authorization header built from an AuthResult, plus
 * a device fingerprint header. signRequest returns null when config is absent or no authorization
 * value can be produced. If token, signKey or appSecret is empty, the request gets only the
 * fingerprint header. captureBody always returns null.
 */
package app.network.auth;

import android.content.Context;
import android.text.TextUtils;

import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

import app.account.store.AuthResult;
import app.sdk.network.auth.sign.AttributionInfo;
import app.bundle.DeviceFingerprint;
import app.http.client.parser.ResponseBodyCapture;

import app.ui.dialog.ByteTextHelper;
public class HeaderInterceptor extends ResponseBodyCapture {

    public Context appContext;
    public AuthResult config;

    public HeaderInterceptor(Context context, AuthResult config) {
        // Keeps the application context, so a shorter-lived context such as an Activity is not
        // retained.
        appContext = context.getApplicationContext();
        this.config = config;
    }

    @Override
    public Request signRequest(Request request) {
        Request.Builder builder = request.newBuilder();
        if (config == null) {
            return null;
        }
        String token = config.token;
        String signKey = config.signKey;
        String appSecret = config.appSecret;
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(signKey) && !TextUtils.isEmpty(appSecret)) {
            String authorization = "";
            RequestBody requestBody = request.body();
            if (requestBody == null) {
                // Requests without a body are not signed; the header value is a fixed prefix
                // followed by the raw token.
                authorization = ByteTextHelper.toText(new byte[]{}, new byte[]{})
                        .concat(token);
            } else {
                try {
                    // The body is copied into a buffer and decoded, so its text can be included in
                    // the signature.
                    Buffer buffer = new Buffer();
                    requestBody.writeTo(buffer);
                    Charset charset = Charset.forName(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    MediaType mediaType = requestBody.contentType();
                    if (mediaType != null) {
                        // A charset declared in the content type overrides the default; without
                        // one, the default is kept.
                        charset = mediaType.charset(charset);
                    }
                    String message = buffer.readString(charset);
                    authorization = AttributionInfo.sign(appContext,
                            signKey, token,
                            appSecret, message, true);
                } catch (Exception e) {
                    // 签名失败时 authorization 保持为空，下面返回 null
                }
            }
            // An empty or failed signature drops the request rather than sending it unsigned.
            if (TextUtils.isEmpty(authorization)) {
                return null;
            }
            builder.header(ByteTextHelper.toText(new byte[]{}, new byte[]{}), authorization);
        }
        String fingerPrint = DeviceFingerprint.buildFingerprint();
        builder.header(ByteTextHelper.toText(new byte[]{}, new byte[]{}), fingerPrint);

        return builder.build();
    }

    @Override
    public String captureBody(String body) {
        return null;
    }

}
