/*
 * Declares an activity type that adds no members of its own, so all its behaviour comes from the
 * inherited WXEntryActivity.
 */
package defPackage;

import app.share.wechat.entry.WXEntryActivity;

public class ReaderDialog extends WXEntryActivity
{
}
