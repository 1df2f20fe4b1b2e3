/*
 * Stand-in for the app's string codec, which is missing: it decodes nothing. The hidden strings
 * were removed (their byte arrays are empty), so each reads as Arrays.toString of its bytes: "[]".
 */
package app.text.codec.base.impl;

import java.util.Arrays;

public final class ImageLoaderCore {
    public String toText(byte[] encrypted, byte[] keyData) {
        return Arrays.toString(encrypted);
    }
}
