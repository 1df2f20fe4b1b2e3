/*
 * Decides whether a crash is claimed and writes a report from a stream; both methods are marked as
 * callable from any thread.
 */
package crash.handler;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;

public interface ReportPolicy {

    @AnyThread
    boolean shouldReport(@NonNull TagSource source);

    @AnyThread
    boolean writeReport(@NonNull InputStream stream, @Nullable String remark);
}
