/*
 * Validates the status code of a JSON response, then hands the same text to the inherited
 * parseBody. The parsed object, code and message are stored in inherited fields before that call.
 */
package app.network.auth;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.sdk.network.auth.login.AnnotationDao;
import app.http.client.parser.ApiException;
import app.account.store.AuthResult;

import app.ui.dialog.ByteTextHelper;
/**
 * 解析网络结果并校验返回码
 */
public class AuthResultParser extends AnnotationDao {

    public AuthResultParser(Context context, int type) {
        super(context, type);
    }

    @Override
    public AuthResult parse(boolean b, String jsonString) throws ApiException {
        // Null or empty input is reported as error -4115, the same code used for malformed JSON
        // below.
        if (jsonString == null || jsonString.isEmpty()) {
            throw new ApiException(-4115,
                                                                          ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        try {
            jsonObject = new JSONObject(jsonString);
            // A response with no code field gets -4112, which the check below lets through as a
            // success.
            code = jsonObject.optInt(ByteTextHelper.toText(new byte[]{}, new byte[]{}), -4112);
            message = jsonObject.optString(ByteTextHelper.toText(new byte[]{}, new byte[]{}));

            // 只有 0 和缺省值 -4112 视为成功
            if (code != 0 && code != -4112) {
                throw new ApiException(code, message);
            }
        } catch (JSONException e) {
            // For malformed JSON the parser's detail is dropped, and only code -4115 with an empty
            // message is reported.
            throw new ApiException(-4115,
                                                                          "");
        }
        // This is reached only for code 0 or -4112.
        return parseBody(jsonString);
    }
}
