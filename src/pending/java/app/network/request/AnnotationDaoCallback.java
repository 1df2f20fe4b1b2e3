/*
 * Fills the request JSON that AnnotationDao hands to RequestExecutor: invoke casts its argument to
 * JSONObject, writes the checked input, a fixed 1 and the current app id into it, and returns
 * Unit. The first two writes share one try, so if either throws, the app id is not added; the app
 * id write has its own guard.
 */
package app.network.request;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.AppConfig;
import app.ui.dialog.ByteTextHelper;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class AnnotationDaoCallback extends Lambda implements Function1 {
    public final String input;
    public AnnotationDaoCallback(String str) {
        super(1);
        this.input = str;
    }

    @Override
    public Object invoke(Object obj) {
        fillParams((JSONObject) obj);
        return Unit.INSTANCE;
    }

    public final void fillParams(JSONObject object) {
        try {
            object.put(ByteTextHelper.toText(new byte[] {}, new byte[] {}), input);
            object.put(ByteTextHelper.toText(new byte[] {}, new byte[] {}), 1);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        try {
            object.put(ByteTextHelper.toText(new byte[] {}, new byte[] {}), AppConfig.current().getAppId());
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }
}
