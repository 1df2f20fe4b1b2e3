/*
 * Item-type callback for the adapter's type pool. Whatever model and position it receives, it
 * returns the one layout id given at construction, so every registered record item uses that
 * layout.
 */
package defPackage;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui.dialog.ByteTextHelper;

public final class ItemTypeFunction extends Lambda implements Function2 {
        public final int layoutId;

        public ItemTypeFunction(int layoutId) {
            super(2);
            this.layoutId = layoutId;
        }

        @Override
        public Object invoke(Object model, Object position) {
            // Unboxes the position and delegates to the typed overload.
            return invoke(model, ((Number) position).intValue());
        }

        public final Integer invoke(Object model, int position) {
            // A null model throws NullPointerException before the layout id is returned.
            Intrinsics.checkNotNullParameter(model, ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            return this.layoutId;
        }
    }
