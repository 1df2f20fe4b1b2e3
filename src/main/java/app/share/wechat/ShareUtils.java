/*
 * Helpers for the WeChat sending code: a timestamp-based transaction id and a thumbnail encoder
 * that shrinks a bitmap's bytes toward a size limit. Both are reached through the single static
 * Companion instance.
 */
package app.share.wechat;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShareUtils {
    public static final Companion instance = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultsMarker) {
            this();
        }

        public final String newUniqueId(String prefix) {
            // The id is the prefix followed by the current milliseconds, for example "img" plus
            // the millisecond count, so two calls with the same prefix in the same millisecond
            // return equal ids.
            return prefix == null ? String.valueOf(System.currentTimeMillis())
                    : Intrinsics.stringPlus(prefix, Long.valueOf(System.currentTimeMillis()));
        }

        public final byte[] compressBitmap(Bitmap bitmap, int limit) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            // Re-encode as JPEG with falling quality until the data fits the limit
            for (int value = 100; outputStream.toByteArray().length > limit && value != 10; value -= 10) {
                outputStream.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, value, outputStream);
            }
            return outputStream.toByteArray();
        }
    }
}
