/*
 * Room entity mapped to the bookReadProgress table; it declares no fields or methods.
 */
package app.cache.holder.app.holder;

import androidx.room.Entity;

@Entity(tableName = "bookReadProgress")
public final class Continuation{
}
