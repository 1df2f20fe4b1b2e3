/*
 * Converts between byte arrays and standard Base64 text using one shared Guava encoder.
 */
package app.gson.cache.holder;

import app.ui.dialog.ByteTextHelper;
import com.google.common.io.BaseEncoding;

import java.nio.charset.Charset;

public class AppEnv {
   public static final BaseEncoding INSTANCE = BaseEncoding.base64();

   static {
      Charset.defaultCharset();
   }

   public static byte[] INSTANCE(String data) {
      // Null input is rejected before decoding, and malformed Base64 makes decode throw
      // IllegalArgumentException.
      Preconditions.checkNotNull(data, ByteTextHelper.toText(new byte[]{55, -39, 94, -105, 96, -28, 55, -34, 83, -105, 120, -36, 56, -33, 94, -104, 69, -5, 57, -22, 111, -103, 82, -47, 59, -57, 82, -105, 92, -62, 59, -57, 101, 17, -86, 19, -77, 94}, new byte[]{-33, 127}));
      return INSTANCE.decode(data);
   }

   /**
    * Output is padded with '=' to a multiple of four characters.
    */
   public static String baseUrl(byte[] data) {
      return INSTANCE.encode(data);
   }
}
