/*
 * ResponseParser for String results that runs the same envelope check as JsonResponseHandler and
 * then returns one field of the parsed JSON. Empty or unparsable text throws ApiException -4115. A
 * code other than 0 or -4112 is passed to the global error listener, if there is one, and then
 * thrown.
 */
package app.http.client.parser;

import android.content.Context;

import androidx.annotation.CallSuper;

import org.json.JSONException;
import org.json.JSONObject;

import app.http.client.config.HttpConfig;
import app.http.client.parser.base.ResponseParser;
import app.ui.dialog.ByteTextHelper;
public class JsonStringParser implements ResponseParser<String> {
    public Context context;
    public JSONObject json;
    public int code;
    public String message;

    public JsonStringParser(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Overrides must call this method so that json, code and message are filled in before
     * parseBody reads them.
     */
    @CallSuper
    @Override
    public String parse(boolean isMock, String responseStr) throws ApiException {
        if (responseStr == null || responseStr.isEmpty()) {
            throw new ApiException(-4115, ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        }

        try {
            JSONObject resObj = new JSONObject(responseStr);
            json = resObj;
            code = resObj.optInt(ByteTextHelper.decode(new byte[]{}, new byte[]{}), -4112);
            message = json.optString(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            if (code != 0 && code != -4112) {
                if (HttpConfig.getErrorListener() != null)
                    HttpConfig.getErrorListener().onError(context, code, message);
                throw new ApiException(code, message);
            }
        } catch (JSONException e) {
            throw new ApiException(-4115, "");
        }

        return parseBody(responseStr);
    }

    /**
     * json is assigned only by parse, so if parseBody runs before any parse, json is null and the
     * raw text comes back unchanged. Otherwise a missing field gives an empty string.
     */
    public String parseBody(String responseStr) {
        if (json != null)
            return json.optString(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        else
            return responseStr;
    }
}
