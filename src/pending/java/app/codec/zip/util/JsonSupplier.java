package app.codec.zip.util;

import org.json.JSONException;
import org.json.JSONObject;

import app2.coroutine.Continuation.LambdaBase;
import app2.coroutine.CoroutineIntrinsics.NovelApi;

public final class JsonSupplier extends LambdaBase<JSONObject> implements NovelApi<JSONObject> {
    public static final JsonSupplier INSTANCE = new JsonSupplier();

    public JsonSupplier() {
        super(0);
    }

    @Override
    public final JSONObject invoke() {
        JSONObject jSONObject = new JSONObject();
        try {
            AnnotationDao.INSTANCE.record(jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }
}
