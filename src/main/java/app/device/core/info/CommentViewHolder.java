package app.device.core.info;

import android.content.Context;

public class CommentViewHolder {
    // Allows up to limit comments a day
    public static boolean isAllowed(Context context, int limit) {
        return RequestHeaders.countToday(context, "comments", limit);
    }
}
