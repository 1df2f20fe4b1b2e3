/*
 * Room entity for the bookBuyoutBak table, with one row per pair of supaNo and bookId. Each row
 * holds a canRetry flag, a message and two long timestamps. Only canRetry, message and updateTime
 * have setters, so createTime keeps its constructor value unless the public field is written
 * directly. equals and hashCode use all six fields, so two rows with the same key but different
 * messages are not equal.
 */
package app.cache.data.app.data;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import app.ui.dialog.ByteTextHelper;
import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "bookBuyoutBak",primaryKeys = {"supaNo","bookId"})
public final class BookBuyoutBak {
    @ColumnInfo(name = "supaNo")
    @NonNull
    public String supaNo;
    @ColumnInfo(name = "bookId")
    @NonNull
    public String bookId;
    @ColumnInfo(name = "canRetry")
    public boolean canRetry;
    @ColumnInfo(name = "message")
    public String message;
    @ColumnInfo(name = "createTime")
    public long createTime;
    @ColumnInfo(name = "updateTime")
    public long updateTime;

    // Room can build rows with this constructor because its parameter names match the column
    // fields.
    public BookBuyoutBak(String supaNo, String bookId, boolean canRetry, String message, long createTime, long updateTime) {
        this.supaNo = supaNo;
        this.bookId = bookId;
        this.canRetry = canRetry;
        this.message = message;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public final String getBookId() {
        return this.bookId;
    }

    public final void setCanRetry(boolean canRetry) {
        this.canRetry = canRetry;
    }

    public final void setMessage(String str) {
        this.message = str;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final String getMessage() {
        return this.message;
    }

    // createTime has no matching setter, so a change to a row updates only this timestamp.
    public final void setUpdateTime(long j) {
        this.updateTime = j;
    }

    public final String getSupaNo() {
        return this.supaNo;
    }

    public final long getUpdateTime() {
        return this.updateTime;
    }

    public final boolean isCanRetry() {
        return this.canRetry;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookBuyoutBak)) {
            return false;
        }
        BookBuyoutBak other = (BookBuyoutBak) obj;
        // Intrinsics.areEqual compares the strings and treats two nulls as equal. The primitives
        // use ==, and a difference in any of the six fields makes the objects unequal.
        if (!Intrinsics.areEqual(this.supaNo, other.supaNo) || !Intrinsics.areEqual(this.bookId, other.bookId) || this.canRetry != other.canRetry || !Intrinsics.areEqual(this.message, other.message) || this.createTime != other.createTime || this.updateTime != other.updateTime) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same six fields as equals, multiplying by 31 at each step, with canRetry
        // counted as 1 or 0. The int arithmetic wraps on overflow, and equal objects still get
        // equal hashes.
        return (((((((((this.supaNo.hashCode() * 31) + this.bookId.hashCode()) * 31) + (this.canRetry ? 1 : 0)) * 31) + this.message.hashCode()) * 31) + Long.hashCode(this.createTime)) * 31) + Long.hashCode(this.updateTime);
    }

    @Override
    public String toString() {
        // Appends the six fields in declaration order, separated by text pieces from
        // ByteTextHelper.toText, and closes with a parenthesis.
        return new StringBuilder(ByteTextHelper.toText(new byte[]{}, new byte[]{})).append(this.supaNo).append(ByteTextHelper.toText(new byte[]{}, new byte[]{})).append(this.bookId).append(ByteTextHelper.toText(new byte[]{}, new byte[]{})).append(this.canRetry).append(ByteTextHelper.toText(new byte[]{}, new byte[]{})).append(this.message).append(ByteTextHelper.toText(new byte[]{}, new byte[]{})).append(this.createTime).append(ByteTextHelper.toText(new byte[]{}, new byte[]{})).append(this.updateTime).append(')').toString();
    }
}
