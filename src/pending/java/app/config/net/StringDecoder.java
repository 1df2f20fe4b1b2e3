/*
 * Rewrites outgoing OkHttp requests to add a fingerprint header and, when the auth data yields a
 * token, secret and nonce, a signature header. An AuthResult given to the two-argument constructor
 * is used first; otherwise the one cached in CacheStore is used. captureBody always returns null.
 */
package app.config.net;

import android.content.Context;
import android.text.TextUtils;

import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

import app.account.store.AuthResult;
import app.bundle.DeviceFingerprint;
import app.bundle.DeviceInfoHelper;
import app.bundle.RequestSigner;
import app.http.client.parser.ResponseBodyCapture;
import app.net.cache.core.CacheStore;
import app.ui.dialog.ByteTextHelper;

public class StringDecoder extends
		ResponseBodyCapture {
 public Context context;
 public StringDecoder(Context context) {
  super();
  this.context=context.getApplicationContext();
 }
 @Override
 public Request rewrite(Request request) {
  Request.Builder builder = request.newBuilder();

  // A null baseUrl falls back to the auth cached by CacheStore, which is reloaded on every call.
  AuthResult authInfo=baseUrl;
  if(authInfo == null){
   authInfo= CacheStore.loadAuth(context);
  }
  
  String result = DeviceInfoHelper.getToken(authInfo);
  String apiSecret = DeviceInfoHelper.getSecret(authInfo);
  String date = DeviceInfoHelper.getNonce(authInfo);
  
  // The signature header is only added when token, secret and nonce are all present
  if (!TextUtils.isEmpty(result)) {
   if (!TextUtils.isEmpty(apiSecret)
     && !TextUtils.isEmpty(date)) {

    String sign = null;

    RequestBody body = request.body();

    // Without a body, the signature is a fixed prefix joined to the token rather than a
    // RequestSigner result.
    if (body == null) {
     sign = ByteTextHelper.toText(
       new byte[] {  }, new byte[] {  })
       + result;

    } else {
     try {
      Buffer stringBuffer = new Buffer();
      // The body is serialized into an okio Buffer so that its text can be passed to the signer.
      body.writeTo(stringBuffer);

      Charset charset = Charset.forName(ByteTextHelper.toText(
       new byte[] {  }, new byte[] {  }));

      MediaType type = body.contentType();

      // A charset declared in the content type overrides the default charset.
      if (type != null) {
       charset = type.charset(charset);
      }

      sign = RequestSigner.sign(context,apiSecret, result, date, stringBuffer.readString(charset), true);
     } catch (Exception e) {
     }
    }

    // If signing produced nothing or threw, rewrite returns null instead of an unsigned request.
    if (TextUtils.isEmpty(sign)) {

     return null;
    }
    builder.header(ByteTextHelper.toText(
      new byte[] {  }, new byte[] {  }),
      sign);
   }
  }
  // The fingerprint header is added to every returned request, whether or not it is signed.
  String fingerprint = DeviceFingerprint.buildFingerprint();

  builder.header(ByteTextHelper.toText(
    new byte[] {  }, new byte[] {  }),
    fingerprint);

  return builder.build();
 }
 @Override
 public String captureBody(String body) {
  return null;
 }
 public AuthResult baseUrl;
 public StringDecoder(Context context, AuthResult baseUrl) {
  super();
  this.context=context.getApplicationContext();
  this.baseUrl = baseUrl;
 }
}
