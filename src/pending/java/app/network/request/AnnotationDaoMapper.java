package app.network.request;

import org.json.JSONObject;

import app.network.model.ApiResult;
import app2.Keys.IntentHelpers.ByteTextHelper;
import runtime.KeyStrings.Continuation.LambdaBase;
import runtime.KeyStrings.Functions.Callback2;

public final class AnnotationDaoMapper extends LambdaBase<ApiResult>
        implements Callback2<Object, ApiResult> {
    public static final AnnotationDaoMapper INSTANCE = new AnnotationDaoMapper();

    public AnnotationDaoMapper() {
        super(1);
    }

    @Override
    public final ApiResult invoke(Object obj) {
        ApiResult result = null;
        if (obj instanceof JSONObject) {
            JSONObject jSONObject = (JSONObject) obj;
            int optInt = jSONObject.optInt(ByteTextHelper.toText(new byte[] {}, new byte[] {}));
            String optString = jSONObject.optString(ByteTextHelper.toText(new byte[] {}, new byte[] {}));
            Object opt = jSONObject.opt(ByteTextHelper.toText(new byte[] {}, new byte[] {}));
            ApiResult parsed = new ApiResult(optInt, opt, null, optString, 4, null);
            result = parsed;
        }
        return result;
    }
}
