/*
 * Room DAO interface that declares no queries at all.
 */
package app.bridge.reader.cache.dao;

import androidx.room.Dao;

@Dao
public interface LoginCallback {}
