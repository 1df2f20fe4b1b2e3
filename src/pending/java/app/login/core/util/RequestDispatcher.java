/*
 * Sends the login and account network requests. Each public method gets a new RequestBuilder from
 * ClientFactory using the stored context, then sets a response handler, a form body from
 * FormRequests, a tag and method code 17. It also adds interceptors and the caller's
 * ResultCallback, then builds and executes the request. The methods return nothing, so results
 * reach the caller only through the callback. Several methods check a required string first and
 * report onError without sending anything. Some add JsonBodyInterceptor only when a given string
 * differs from the text ByteTextHelper.toText returns for two empty arrays.
 */
package app.login.core.util;

import android.content.Context;
import android.text.TextUtils;
import app.account.store.AuthResult;
import app.account.store.Record;
import app.config.net.AnnotationDao;
import app.config.net.ConfigLoader;
import app.config.net.ConfigNetHelper;
import app.config.net.DeviceInterceptor;
import app.config.net.FormRequests;
import app.config.net.JsonBodyInterceptor;
import app.config.net.RequestLogger;
import app.network.auth.AuthResultParser;
import app.config.net.auth.HeaderInterceptor;
import app.config.net.auth.ResultCallbackHelper;
import app.http.client.parser.ClientFactory;
import app.http.client.parser.JsonResponseHandler;
import app.http.client.parser.app2.RequestBuilder;
import app.http.client.parser.app2.ResultCallback;
import app.login.SdkConfig;
import app.ui.dialog.ByteTextHelper;
public class RequestDispatcher {

    /**
     * Every request method reads this same context. The field is public and mutable, so
     * reassigning it changes the context used by all later requests.
     */
    public Context context;

    public RequestDispatcher(Context context) {
        this.context = context;
    }

    /**
     * The value y goes to both AuthResultParser and buildCountForm, so the handler and the body
     * are built from the same value. authResult is used only by HeaderInterceptor.
     */
    public void loadAsync(AuthResult authResult, String t, boolean useBiometric, int y, ResultCallback<AuthResult> callback){
        RequestBuilder requestApp = ClientFactory.create(context).create();
        requestApp.setHandler(new AuthResultParser(context, y));
        requestApp.setBody(FormRequests.buildCountForm(context, y, t, useBiometric));
        requestApp.setTag(FormRequests.getVersionTag(context));
        requestApp.setMethod(17);
        requestApp.addInterceptor(new HeaderInterceptor(context, authResult));
        requestApp.addInterceptor(new JsonBodyInterceptor(context));
        requestApp.setCallback(callback);
        // The request is built only after every setter has run, and its outcome reaches the caller
        // only through callback.
        requestApp.build().execute();
    }

    /**
     * Unlike the AuthResult methods, this one delivers a Record, produced by ConfigLoader from a
     * request with an empty form and the app tag.
     */
    public void loadPage(ResultCallback<Record> callback) {
        RequestBuilder requestApp = ClientFactory.create(context).create();
        requestApp.setHandler(new ConfigLoader(context));
        requestApp.setBody(FormRequests.buildEmptyForm(context));
        requestApp.setTag(FormRequests.getAppTag(context));
        requestApp.setMethod(17);
        requestApp.addInterceptor(new RequestLogger(context));
        requestApp.setCallback(callback);
        requestApp.build().execute();
    }

    /**
     * Uses the base tag and AnnotationDao with the fixed value 11. The value y feeds both the
     * cached form and the interceptor check below.
     */
    public void loadCached(String y, ResultCallback<AuthResult> callback) {
        System.currentTimeMillis();

        RequestBuilder requestApp = ClientFactory.create(context).create();
        requestApp.setTag(FormRequests.getBaseTag(context));
        requestApp.setMethod(17);
        requestApp.setBody(FormRequests.buildCachedForm(context, y));
        requestApp.setCallback(callback);
        requestApp.setHandler(new AnnotationDao(context, 11));
        // JsonBodyInterceptor is added only when y is not equal to the toText result. A null y
        // also adds it, because String.equals(null) is false.
        if(!ByteTextHelper.toText(new byte[]{}, new byte[]{}).equals(y))requestApp.addInterceptor(new JsonBodyInterceptor(context));
        requestApp.build().execute();
    }

    /**
     * Unlike the AnnotationDao-based methods, this one parses the response with
     * ResultCallbackHelper. The form combines x, the token, the encrypted id and the wallet
     * address.
     */
    public void loadWithHeaders(String secureToken, int x, String encryptedSecureIdBase64, String walletAddress, ResultCallback<AuthResult> callback) {
        RequestBuilder requestApp = ClientFactory.create(context).create();
        requestApp.setHandler(new ResultCallbackHelper(context));
        requestApp.setBody(FormRequests.buildFormWithCode(context, x, secureToken, encryptedSecureIdBase64, walletAddress));
        requestApp.setTag(FormRequests.getBaseTag(context));
        requestApp.setMethod(17);
        // The same toText comparison as in loadCached decides this interceptor, here based on
        // encryptedSecureIdBase64.
        if(!ByteTextHelper.toText(new byte[]{}, new byte[]{}).equals(encryptedSecureIdBase64))requestApp.addInterceptor(new JsonBodyInterceptor(context));
        requestApp.setCallback(callback);
        requestApp.build().execute();
    }

    /**
     * The value k selects both the AnnotationDao handler and the optional form, so both depend on
     * one number.
     */
    public void loadWithRetry(String authToken, int k, ResultCallback<AuthResult> callback) {
        // TextUtils.isEmpty treats null and "" alike. In both cases no request is built. Error
        // -4113 is reported only if callback is non-null, otherwise the method returns silently.
        if (TextUtils.isEmpty(authToken)) {
            if (callback != null) {
                callback.onError(-4113, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
            return;
        }

        RequestBuilder requestApp = ClientFactory.create(context).create();
        requestApp.setHandler(new AnnotationDao(context, k));
        requestApp.setBody(FormRequests.buildOptionalForm(context, authToken, k));
        requestApp.setTag(FormRequests.getBaseTag(context));
        requestApp.setMethod(17);
        requestApp.addInterceptor(new RequestLogger(context));
        requestApp.addInterceptor(new JsonBodyInterceptor(context));
        requestApp.setCallback(callback);
        requestApp.build().execute();
    }

    public void loadWithSignature(String secureToken, int x, String encryptedSecureIdBase64, String walletAddr, ResultCallback<AuthResult> callback) {
        // The SdkConfig flag is read once, so the handler choice and the body's flag always agree.
        // For example, with the flag true, AnnotationDao(context, x) is used and buildFlaggedForm
        // receives true. With false, ResultCallbackHelper is used and the form receives false.
        boolean deviceInfoEnabled = SdkConfig.getConfig().isEnabled();

        RequestBuilder requestApp = ClientFactory.create(context).create();
        requestApp.setHandler(deviceInfoEnabled
                ? new AnnotationDao(context, x)
                : new ResultCallbackHelper(context));
        requestApp.setBody(FormRequests.buildFlaggedForm(context, x, secureToken, encryptedSecureIdBase64, walletAddr, deviceInfoEnabled));
        requestApp.setTag(FormRequests.getBaseTag(context));
        requestApp.setMethod(17);
        if (!ByteTextHelper.toText(new byte[]{}, new byte[]{}).equals(encryptedSecureIdBase64)) {
            requestApp.addInterceptor(new JsonBodyInterceptor(context));
        }
        requestApp.setCallback(callback);
        requestApp.build().execute();
    }

    /**
     * RequestLogger is always added. JsonBodyInterceptor is added after it only when secureToken
     * passes the toText comparison. deviceChallenge and flag affect only the form body.
     */
    public void loadWithFlag(String deviceChallenge, boolean flag, int x, String secureToken, ResultCallback<AuthResult> call) {
        RequestBuilder requestApp = ClientFactory.create(context).create();
        requestApp.setHandler(new AnnotationDao(context, x));
        requestApp.setBody(FormRequests.buildChallengeForm(context, x, deviceChallenge, flag, secureToken));
        requestApp.setTag(FormRequests.getBaseTag(context));
        requestApp.setMethod(17);
        requestApp.addInterceptor(new RequestLogger(context));
        if (!ByteTextHelper.toText(new byte[]{}, new byte[]{}).equals(secureToken)) {
            requestApp.addInterceptor(new JsonBodyInterceptor(context));
        }
        requestApp.setCallback(call);
        requestApp.build().execute();
    }

    /**
     * encargo is required, and a null or empty value ends with onError(-4113) when call is
     * non-null.
     */
    public void loadWithKey(String encargo, String authClient, ResultCallback<AuthResult> call) {
        if (TextUtils.isEmpty(encargo)) {
            if (call != null) {
                call.onError(-4113, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null or empty authClient is replaced by the toText result, and that replacement is
        // what goes into the labeled form.
        String newToken = TextUtils.isEmpty(authClient) ? ByteTextHelper.toText(new byte[]{}, new byte[]{}) : authClient;
        // When authClient was missing, this compares the replacement with a second toText call on
        // the same empty arrays. If the two calls give equal text, hasSecondAuth is false and the
        // JSON interceptor is left out.
        boolean hasSecondAuth = !ByteTextHelper.toText(new byte[]{}, new byte[]{}).equals(newToken);

        RequestBuilder requestApp = ClientFactory.create(context).create();
        // The handler value is fixed at 3 here, while loadWithTag uses 14 and loadWithSuffix uses
        // 15.
        requestApp.setHandler(new AnnotationDao(context, 3));
        requestApp.setBody(FormRequests.buildLabeledForm(context, encargo, newToken));
        requestApp.setTag(FormRequests.getBaseTag(context));
        requestApp.setMethod(17);
        requestApp.addInterceptor(new RequestLogger(context));
        if (hasSecondAuth) {
            requestApp.addInterceptor(new JsonBodyInterceptor(context));
        }
        requestApp.setCallback(call);
        requestApp.build().execute();
    }

    /**
     * The only method that uses the device tag, ConfigNetHelper and DeviceInterceptor.
     * DeviceInterceptor is added after RequestLogger, and no input is checked.
     */
    public void loadBlank(final ResultCallback<AuthResult> callback) {
        RequestBuilder requestApp = ClientFactory.create(context).create();
        requestApp.setHandler(new ConfigNetHelper(context));
        requestApp.setBody(FormRequests.buildEmptyForm(context));
        requestApp.setTag(FormRequests.getDeviceTag(context));
        requestApp.setMethod(17);
        requestApp.addInterceptor(new RequestLogger(context));
        requestApp.addInterceptor(new DeviceInterceptor(context));
        requestApp.setCallback(callback);
        requestApp.build().execute();
    }

    /**
     * Follows the same pattern as loadWithKey. An empty code stops with -4113, and an empty phtype
     * is replaced by the toText result before the stamped form is built.
     */
    public void loadWithTag(String code, String phtype, ResultCallback<AuthResult> call) {
        if (TextUtils.isEmpty(code)) {
            if (call != null) {
                call.onError(-4113, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String actualType = TextUtils.isEmpty(phtype) ? ByteTextHelper.toText(new byte[]{}, new byte[]{}) : phtype;
        // hasCustomType is false only when actualType equals the toText result, and only then is
        // JsonBodyInterceptor skipped.
        boolean hasCustomType = !ByteTextHelper.toText(new byte[]{}, new byte[]{}).equals(actualType);
        
        RequestBuilder requestApp = ClientFactory.create(context).create();
        requestApp.setHandler(new AnnotationDao(context, 14));
        requestApp.setBody(FormRequests.buildStampedForm(context, code, actualType));
        requestApp.setTag(FormRequests.getBaseTag(context));
        requestApp.setMethod(17);
        requestApp.addInterceptor(new RequestLogger(context));
        if (hasCustomType) {
            requestApp.addInterceptor(new JsonBodyInterceptor(context));
        }
        requestApp.setCallback(call);
        requestApp.build().execute();
    }

    /**
     * Follows the same pattern again: biz is required, and scenes falls back to the toText result
     * before buildTimestampForm uses it.
     */
    public void loadWithSuffix(String biz, String scenes, ResultCallback<AuthResult> call) {
        if (TextUtils.isEmpty(biz)) {
            if (call != null) {
                call.onError(-4113, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        String actualScene = TextUtils.isEmpty(scenes) ? ByteTextHelper.toText(new byte[]{}, new byte[]{}) : scenes;
        // Whether JsonBodyInterceptor is added depends on actualScene, so it follows the scenes
        // value rather than biz.
        boolean hasCustomScene = !ByteTextHelper.toText(new byte[]{}, new byte[]{}).equals(actualScene);
        
        RequestBuilder requestApp = ClientFactory.create(context).create();
        requestApp.setHandler(new AnnotationDao(context, 15));
        requestApp.setBody(FormRequests.buildTimestampForm(context, biz, actualScene));
        requestApp.setTag(FormRequests.getBaseTag(context));
        requestApp.setMethod(17);
        requestApp.addInterceptor(new RequestLogger(context));
        if (hasCustomScene) {
            requestApp.addInterceptor(new JsonBodyInterceptor(context));
        }
        requestApp.setCallback(call);
        requestApp.build().execute();
    }

    /**
     * The only builder with an explicit type. JsonResponseHandler yields a String rather than an
     * AuthResult, the report tag is used, and authResult goes to RequestLogger instead of a header
     * interceptor.
     */
    public void enqueue(AuthResult authResult, ResultCallback<String> callback) {
        RequestBuilder<String> requestApp = ClientFactory.create(context).create();
        requestApp.setHandler(new JsonResponseHandler(context));
        requestApp.setBody(FormRequests.buildEmptyForm(context));
        requestApp.setTag(FormRequests.getReportTag(context));
        requestApp.setMethod(17);
        requestApp.addInterceptor(new RequestLogger(context, authResult));
        requestApp.setCallback(callback);
        requestApp.build().execute();
    }


}
