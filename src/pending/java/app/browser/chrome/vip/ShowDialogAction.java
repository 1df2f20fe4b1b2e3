/*
 * Acts as a no-argument lambda that, when invoked, writes a log entry and then passes its captured
 * message to update on AppClock.sharedKey and then on VipEquityHelper.shared.
 */
package app.browser.chrome.vip;

import app.browser.chrome.bridge.AppClock;
import app.iap.bridge.VipEquityHelper;
import app.core.log.state.Logger;
import app.ui.dialog.ByteTextHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowDialogAction extends Lambda implements Function0 {
    /**
     * Set once at construction and passed as is to both update calls.
     */
    public final /* synthetic */ String $message;

    public ShowDialogAction(String str) {
        super(0);
        this.$message = str;
    }

    @Override
    public Object invoke() {
        doInvoke();
        return Unit.INSTANCE;
    }

    public final void doInvoke() {
        Logger.logState(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        AppClock.sharedKey.update(this.$message);
        VipEquityHelper.shared.update(this.$message);
    }
}
