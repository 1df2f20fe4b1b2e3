/*
 * Turns a byte array into a lowercase hex string through okio, and gives back null for null.
 */
package app.device.info2;

import okio.ByteString;

public class HexUtil {
    public static String toHex(byte[] bytes){
        if(bytes != null){
            return ByteString.of(bytes).hex();
        }
        return null;
    }
}
