/*
 * Runs MessageFormatter.check on the held formatter when invoked. Only when that returns true does
 * it pass the callback to MessageFormatter.schedule.
 */
package app.browser.chrome.iap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PollingCheckAction extends Lambda implements Function0 {
    public final Function0<Unit> val$callback;
    public final MessageFormatter val$formatter;

    public PollingCheckAction(MessageFormatter formatter, Function0<Unit> callback) {
        this.val$formatter = formatter;
        this.val$callback = callback;
        super(0);
    }

    @Override
    public Object invoke() {
        runCheck();
        return Unit.INSTANCE;
    }

    public final void runCheck() {
        // A false result ends the call and leaves the callback unscheduled.
        if (MessageFormatter.check(this.val$formatter)) {
            MessageFormatter.schedule(this.val$formatter, this.val$callback);
        }
    }
}
