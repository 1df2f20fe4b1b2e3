/*
 * Base reporter that, as it is built and again whenever its StringDecoder callback fires, opens a
 * stream from StringDecoder.baseUrl(TAG). It passes that stream and a remark to the ReportPolicy
 * made by CrashHandlerFactory. Subclasses supply the rest of ReporterConfig, and getPolicy returns
 * that same policy object.
 */
package crash.base;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import core.io.common.util.IoUtils;
import app.broadcast.core.StringDecoder;
import app.ui.dialog.ByteTextHelper;
import crash.handler.CrashHandlerFactory;
import crash.handler.ReportPolicy;

public abstract class AbstractReporter implements ReporterConfig {
    public static final String TAG = ByteTextHelper.toText(new byte[]{}, new byte[]{});
    /**
     * Field initialisers run before the constructor body, so the policy already exists when the
     * constructor calls processReport.
     */
    public final ReportPolicy policy = CrashHandlerFactory.create();

    public static void forwardReport(AbstractReporter abstractReporter, String remark) {
        abstractReporter.processReport(remark);
    }

    public AbstractReporter() {
        // Runs inside the superclass constructor, so subclass fields are still unset here;
        // processReport is final and uses only this class's fields.
        processReport(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        StringDecoder.refreshObservable(new StringDecoder.Callback() {
            @Override // app.broadcast.core.StringDecoder.Callback
            public void onReport(String remark) {
                // The remark handed to onReport is not passed on; a fixed decoded text is sent
                // instead.
                AbstractReporter.forwardReport(AbstractReporter.this, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
        }, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    }

    @Override // crash.base.ReporterConfig
    public ReportPolicy getPolicy() {
        return this.policy;
    }

    public final void processReport(String remark) {
        InputStream fromStream = StringDecoder.baseUrl(TAG);
        // With no stream, a warning is logged and the policy is never called.
        if (fromStream == null) {
            Log.w(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            return;
        }
        try {
            try {
                // never runs; keeps the IOException catch below legal
                if (false) {
                    throw (IOException) null;
                }
                this.policy.writeReport(fromStream, remark);
            } catch (IOException e) {
                // A write failure surfaces as an unchecked exception to the caller, which here is
                // the constructor or the callback.
                throw new RuntimeException(e);
            }
        } finally {
            // Runs on success and on failure, so the stream is closed in every case once it was
            // opened.
            IoUtils.closeQuietly(fromStream);
        }
    }
}
