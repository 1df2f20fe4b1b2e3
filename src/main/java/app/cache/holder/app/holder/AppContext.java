/*
 * Room entity mapped to the uploadLog table; it declares no fields or methods.
 */
package app.cache.holder.app.holder;

import androidx.room.Entity;

@Entity(tableName = "uploadLog")
public final class AppContext{
}
