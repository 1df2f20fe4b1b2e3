/*
 * Returns the captured layout id for any item and position; ReplyListBinder puts it in the
 * adapter's interface pool when ReplyInfo is an interface.
 */
package defPackage;

import app.ui.dialog.ByteTextHelper;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReplyLayoutCallbackInterface extends Lambda implements Function2 {
    public final int $layoutId;

    public ReplyLayoutCallbackInterface(int $layoutId) {
        super(2);
        this.$layoutId = $layoutId;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unboxes the position and returns the boxed layout id.
        return invoke(obj, ((Number) obj2).intValue());
    }

    public final Integer invoke(Object $this$onInterface, int it) {
        // Throws if the receiver item is null; otherwise the item is not read.
        Intrinsics.checkNotNullParameter($this$onInterface, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        return this.$layoutId;
    }
}
