/*
 * Policy that asks for a report when any tag of the source equals one of seven fixed decoded
 * names, tested in order for each tag. Writing reports success at once.
 */
package crash.handler;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;

import app.ui.dialog.ByteTextHelper;

public class DefaultReportPolicy implements ReportPolicy {


    @Override
    public boolean shouldReport(@NonNull TagSource data) {
        // Logs the whole source through its toString before any matching.
        Log.w(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}) + data);
        // The method returns on the first match, and an empty tag list gives false. For ReportData
        // the tags are class names along the cause chain, so a match on a wrapped cause also
        // counts.
        for (String className : data.getTags()) {
            if (className.equals(ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                return true;
            }
            if (className.equals(ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                return true;
            }
            if (className.equals(ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                return true;
            }
            if (className.equals(ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                return true;
            }
            if (className.equals(ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                return true;
            }
            if (className.equals(ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                return true;
            }
            if (className.equals(ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean writeReport(@NonNull InputStream fromStream, @Nullable String remark) {
        // Returns true without reading the stream; processReport ignores the result and closes the
        // stream itself.
        return true;
    }
}
