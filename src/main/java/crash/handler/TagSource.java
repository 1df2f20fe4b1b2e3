/*
 * Supplies the string tags that a ReportPolicy matches against.
 */
package crash.handler;

import androidx.annotation.NonNull;

import java.util.List;

public interface TagSource {

    @NonNull
    List<String> getTags();
}
