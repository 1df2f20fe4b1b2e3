/*
 * Marker interface with no members, used as the value type of the registry map.
 */
package app.codec.zip.cache;

public interface CodecTag<T> {
}
