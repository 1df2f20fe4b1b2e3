package defPackage;

import com.teltavik.fread.StringDecoder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemTypeFunction extends Lambda implements Function2 {
        public final int layoutId;

        public ItemTypeFunction(int layoutId) {
            super(2);
            this.layoutId = layoutId;
        }

        @Override
        public Object invoke(Object model, Object position) {
            return invoke(model, ((Number) position).intValue());
        }

        public final Integer invoke(Object model, int position) {
            Intrinsics.checkNotNullParameter(model, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this.layoutId;
        }
    }
