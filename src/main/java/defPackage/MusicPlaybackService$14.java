/*
 * Captures a start and an end and, when invoked with an IPlayerControl, passes them to setRange in
 * that order, logging both first in debug builds.
 */
package defPackage;

import android.util.Log;

import app.bridge.core.util.LogConfig;
import app.ui.dialog.ByteTextHelper;
import app.remote.binder.IPlayerControl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MusicPlaybackService$14 extends Lambda implements Function1 {
    public final int val$end;
    public final int val$start;

    public MusicPlaybackService$14(int start, int end) {
        super(1);
        this.val$start = start;
        this.val$end = end;
    }

    @Override
    public Object invoke(Object p1) {
        writeOpcode((IPlayerControl) p1);
        return Unit.INSTANCE;
    }

    public final void writeOpcode(IPlayerControl $this$runOnPlayer) {
        // Logging happens only when LogConfig.isDebug() is true; the tag and message prefix come
        // from ByteTextHelper, and the two numbers are separated by spaces.
        if (LogConfig.isDebug()) {
            String text = ByteTextHelper.toText(new byte[]{}, new byte[]{});
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            stringBuilder.append(this.val$start);
            stringBuilder.append("      ");
            stringBuilder.append(this.val$end);
            Log.i(text, stringBuilder.toString());
        }
        // Runs whether or not logging happened, with the values exactly as captured and no range
        // check.
        $this$runOnPlayer.setRange(this.val$start, this.val$end);
    }
}
