/*
 * Stand-in for the text cipher SDK (cipher.text.core, not served by a registry): it deciphers nothing,
 * so join answers null and its callers keep the text as it is.
 */
package cipher.text.core;

public final class TextCipher {
    public static final TextCipher cache = new TextCipher();

    public String join(String key, String text) {
        return null;
    }
}
