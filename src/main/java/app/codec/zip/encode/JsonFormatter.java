package app.codec.zip.encode;

import org.json.JSONException;
import org.json.JSONObject;

/** Lays an answer out for the request log, two spaces an indent. */
public final class JsonFormatter {

    public static String format(JSONObject json) {
        try {
            return json.toString(2);
        } catch (JSONException e) {
            return json.toString();
        }
    }
}
