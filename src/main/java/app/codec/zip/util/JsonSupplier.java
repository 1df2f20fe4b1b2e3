/*
 * Default supplier for ApiClient.jsonSupplier: each invoke builds a new JSONObject and lets
 * AnnotationDao.INSTANCE fill it.
 */
package app.codec.zip.util;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class JsonSupplier extends Lambda<JSONObject> implements Function0<JSONObject> {
    public static final JsonSupplier INSTANCE = new JsonSupplier();

    public JsonSupplier() {
        super(0);
    }

    @Override
    public final JSONObject invoke() {
        JSONObject jSONObject = new JSONObject();
        try {
            // A JSONException is printed and not rethrown, so a partly filled object is still
            // returned.
            AnnotationDao.INSTANCE.fill(jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }
}
