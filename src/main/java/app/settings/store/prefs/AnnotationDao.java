/*
 * Gates features through static checks, mostly by passing a count to RequestHeaders.isAllowed or
 * CommentViewHolder.isAllowed. Most methods pass a fixed count of 1, while checkLimit passes a
 * number read through ContextProvider. canShow short-circuits to true when ContextProvider reports
 * it is enabled.
 */
package app.settings.store.prefs;

import android.content.Context;
import android.text.TextUtils;

import app.device.info.ContextProvider;
import app.device.core.info.CommentViewHolder;
import app.device.core.info.RequestHeaders;
import app.ui.dialog.ByteTextHelper;

public class AnnotationDao {
    public static boolean checkRequest(Context context) {
        return RequestHeaders.isAllowed(context, 1);
    }

    public static boolean checkLimit() {
        // This default is used when the stored string is empty or fails to parse; for example, a
        // stored "250" gives 250, and "abc" keeps 100.
        int limit = 100;
        String limitString = ContextProvider.getString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), "");
        if(!TextUtils.isEmpty(limitString)) {
            try {
                limit = Integer.parseInt(limitString);
            } catch (Exception e) {
                // not a number: keep the default limit
            }
        }
        // This uses the application context from ContextProvider rather than a caller-supplied
        // one.
        return RequestHeaders.isAllowed(ContextProvider.getContext(), limit);
    }

    public static boolean checkCommentCount(Context context) {
        return CommentViewHolder.isAllowed(context, 1);
    }

    public static boolean checkCommentAllowed(Context context) {
        return CommentViewHolder.isAllowed(context, 1);
    }

    public static boolean canShow() {
        if(ContextProvider.isEnabled()) {
            return true;
        }
        // RequestHeaders is consulted only when ContextProvider.isEnabled() is false.
        return checkRequest(ContextProvider.getContext());
    }

    public static boolean checkRequestAllowed(Context context) {
        return RequestHeaders.isAllowed(context, 1);
    }

    public static boolean checkComment(Context context) {
        return CommentViewHolder.isAllowed(context, 1);
    }
}
