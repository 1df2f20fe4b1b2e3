/*
 * Turns the response object into the ApiResult that AnnotationDao checks, reading a code, a
 * message and a data value from it; any argument that is not a JSONObject yields null.
 */
package app.network.request;

import org.json.JSONObject;

import app.network.model.ApiResult;
import app.ui.dialog.ByteTextHelper;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class AnnotationDaoMapper extends Lambda<ApiResult>
        implements Function1<Object, ApiResult> {
    public static final AnnotationDaoMapper INSTANCE = new AnnotationDaoMapper();

    public AnnotationDaoMapper() {
        super(1);
    }

    @Override
    public final ApiResult invoke(Object obj) {
        ApiResult result = null;
        if (obj instanceof JSONObject) {
            JSONObject jSONObject = (JSONObject) obj;
            // For a missing key, optInt gives 0, optString an empty string and opt null, so a
            // missing code never equals SUCCESS_CODE.
            int optInt = jSONObject.optInt(ByteTextHelper.toText(new byte[] {}, new byte[] {}));
            String optString = jSONObject.optString(ByteTextHelper.toText(new byte[] {}, new byte[] {}));
            Object opt = jSONObject.opt(ByteTextHelper.toText(new byte[] {}, new byte[] {}));
            ApiResult parsed = new ApiResult(optInt, opt, null, optString, 4, null);
            result = parsed;
        }
        return result;
    }
}
