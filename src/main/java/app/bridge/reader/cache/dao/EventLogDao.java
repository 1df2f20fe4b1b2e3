/*
 * Room access to the eventlog table holding LoginCallback rows, plus a nested helper that supplies
 * the default read limit. Callers insert rows, read them in ascending id order up to a limit, and
 * delete them one entity at a time.
 */
package app.bridge.reader.cache.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import app.ui.dialog.ByteTextHelper;
import app.cache.holder.app.holder.LoginCallback;

/**
 * EventLog 数据访问对象（DAO），处理事件日志的数据库操作（插入、查询、删除）。
 * 核心方法：
 * insert(log: EventLog): Long：插入事件日志。
 * getEvents(limitCount: Int = 100): List<EventLog>：查询最近的事件。
 * delete(log: EventLog)：删除事件日志。
 */

@Dao
public interface EventLogDao {

    /**
     * REPLACE removes any row with a conflicting key before inserting, so writing an existing
     * entry overwrites it and returns its row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(LoginCallback log);

    /**
     * Ascending id order returns the lowest ids first, capped at limitCount rows.
     */
    @Query("select * from eventlog order by id asc limit :limitCount")
    List<LoginCallback> getEvents(int limitCount);

    /**
     * Room matches the row to delete by the entity's primary key.
     */
    @Delete
    void delete(LoginCallback log);

    /**
     * Generated to support Kotlin default parameters.
     */
    final class Defaults {
        /**
         * Bit 0 of mask asks for the default limit, and marker must be null.
         */
        public static List getEvents(EventLogDao eventLogDao, int limitCount, int mask, Object marker) {
            if (marker != null) {
                // Any non-null marker is rejected with UnsupportedOperationException before any
                // query runs.
                throw new UnsupportedOperationException(ByteTextHelper.toText(new byte[]{-118, -100, -87, -116, -85, -55, -70, -120, -75, -123, -86, -55, -82, -128, -83, -127, -7, -115, -68, -113, -72, -100, -75, -99, -7, -120, -85, -114, -84, -124, -68, -121, -83, -102, -7, -121, -74, -99, -7, -102, -84, -103, -87, -122, -85, -99, -68, -115, -7, -128, -73, -55, -83, -127, -80, -102, -7, -99, -72, -101, -66, -116, -83, -59, -7, -113, -84, -121, -70, -99, -80, -122, -73, -45, -7, -114, -68, -99, -119, -116, -73, -115, -80, -121, -66, -68, -87, -123, -74, -120, -67, -91, -80, -102, -83}, new byte[]{-39, -23}));
            }
            // For example, mask 1 with limitCount 7 queries up to 100 rows, while mask 0 keeps 7.
            if ((mask & 1) != 0) {
                limitCount = 100;
            }
            return eventLogDao.getEvents(limitCount);
        }
    }
}
