/*
 * Throws IllegalArgumentException with the given message when the reference is null, and otherwise
 * returns quietly.
 */
package app.gson.cache.holder;

public class Preconditions {
    public static void checkNotNull(Object reference, String errorMessage) {
        if (reference == null) {
            throw new IllegalArgumentException(errorMessage);
        }
    }
}
