/*
 * A four-argument function object that forwards its untyped arguments to the night-mode handler on
 * the AppEnv it was created with.
 */
package app.init.config.bridge;

import android.app.Activity;

import com.chaos.plugin.iap.api.IAPCommonApi;

import org.json.JSONObject;

import app.ui.dialog.ByteTextHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Function reference to AppEnv.applyNightMode.
public final class EnableHandler extends FunctionReferenceImpl implements Function4 {
    public EnableHandler(Object appEnv) {
        // Arity 4 matches the handler's four parameters. The object passed here becomes receiver,
        // which handle casts to AppEnv, so any other type fails there.
        super(4, appEnv, AppEnv.class, ByteTextHelper.toText(new byte[0], new byte[0]), ByteTextHelper.toText(new byte[0], new byte[0]), 0);
    }

    public final void handle(Activity activity, JSONObject jSONObject, IAPCommonApi.IAPCallback iAPCallback, Function0<Unit> novelApi) {
        ((AppEnv) this.receiver).applyNightMode(activity, jSONObject, iAPCallback, novelApi);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Each argument is cast to its parameter type, so a wrongly typed value throws
        // ClassCastException. Unit is returned because the handler returns nothing.
        handle((Activity) obj, (JSONObject) obj2, (IAPCommonApi.IAPCallback) obj3, (Function0) obj4);
        return Unit.INSTANCE;
    }
}
