/*
 * A text style callback for the recipient-name segment of a reply line. It sets the AppEnv color
 * to R.color.ed, matching the sender name so both names share one color.
 */
package defPackage;

import com.teltavik.fread.R;

import app.monitor.lifecycle.report.AppEnv;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToUserNameStyle extends Lambda implements Function1 {
    
    /**
     * Shared stateless instance used for every reply row.
     */
    public static final ToUserNameStyle INSTANCE = new ToUserNameStyle();
    
    @Override
    public Object invoke(Object o) {
        // A non-AppEnv argument throws ClassCastException.
        AppEnv appEnv = (AppEnv) o;
        
        setColor(appEnv);
        return Unit.INSTANCE;
    }
    public final void setColor(AppEnv appEnv) {
        appEnv.setColor(R.color.ed);
    }
    public ToUserNameStyle() {
        super(1);
    }
}
