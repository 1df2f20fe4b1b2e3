/*
 * Static helpers for a content provider: the authority is the app's package name joined with two
 * strings from ByteTextHelper.toText, and getContentUri places that authority between two more
 * such strings and parses the result as a Uri. The other methods sort integer status codes by
 * range: success is 200 to 299, error is 400 to 599, and valid is true whenever either of those
 * is. The special codes 190, 192, 194, 195 and 196 fall outside all three ranges, so every range
 * check returns false for them. The class keeps no state of its own, so its methods can be called
 * in any order.
 */
package app.download.fetch;

import android.content.Context;
import android.net.Uri;
import android.provider.BaseColumns;
import app.ui.dialog.ByteTextHelper;
/**
 * Helpers for the provider authority, content URI and status code ranges.
 */
public final class ProviderContract implements BaseColumns {

    static {
        // This block runs once, when the class is first loaded, before any of its static methods
        // runs. Each call's return value is dropped.
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
    }

    /**
     * Returns the package name followed by two decoded suffixes.
     */
    public static String getAuthority(Context context) {
        // Calls getPackageName on the context, so a null context throws NullPointerException. The
        // two appended strings come from ByteTextHelper and do not depend on the context.
        return context.getPackageName()
                + ByteTextHelper.toText(new byte[]{}, new byte[]{})
                + ByteTextHelper.toText(new byte[]{}, new byte[]{});
    }

    /**
     * True for status codes in the 2xx or 4xx-5xx ranges.
     */
    public static boolean isValidStatus(int statusCode) {
        // Both upper bounds are exclusive, so the same result comes from isSuccessStatus or
        // isErrorStatus. For example, 204 and 404 give true, while 302 and 600 give false.
        return (200 <= statusCode && statusCode < 300)
                || (400 <= statusCode && statusCode < 600);
    }

    /**
     * True for the status codes 190, 192, 194, 195 and 196.
     */
    public static boolean isSpecialStatus(int statusCode) {
        // The order of the comparisons does not change the result. Codes between these values,
        // such as 191 and 193, give false.
        return (statusCode == 190
                || statusCode == 192
                || statusCode == 195
                || statusCode == 194
                || statusCode == 196
        );
    }

    /**
     * True for status codes in the 4xx-5xx range.
     */
    public static boolean isErrorStatus(int statusCode) {
        // Covers 400 through 599 inclusive, so 599 gives true and 600 gives false.
        return (400 <= statusCode && statusCode < 600);
    }

    /**
     * True for status codes in the 2xx range.
     */
    public static boolean isSuccessStatus(int statusCode) {
        // Covers 200 through 299 inclusive, so 299 gives true and 300 gives false.
        return (200 <= statusCode && statusCode < 300);
    }

    /**
     * Parses a URI built around the authority from {@link #getAuthority(Context)}.
     */
    public static Uri getContentUri(Context context) {
        // Calls getAuthority, so it has the same null-context behaviour, and the parsed Uri
        // changes with the package name.
        return Uri.parse(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + getAuthority(context)
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    }

}
