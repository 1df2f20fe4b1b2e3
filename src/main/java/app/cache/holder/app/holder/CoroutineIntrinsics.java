/*
 * Holds one row of the Room table bookReadInfo, keyed by book id, with a read-chapters string,
 * counters for chapters read and task reports, two task-done flags and an update timestamp. Rows
 * are built through the full constructor, or through the masked constructor, which first replaces
 * selected arguments with defaults and then delegates to the full one. equals and hashCode both
 * cover all seven fields in the same order, so rows that are equal by value also hash alike.
 * toString joins the fields between decoded labels and closes with a parenthesis.
 */
package app.cache.holder.app.holder;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import app.ui.dialog.ByteTextHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "bookReadInfo")
public final class CoroutineIntrinsics{

	/**
	 * The book id is the primary key, so Room keeps at most one row per book.
	 */
	@PrimaryKey
	@ColumnInfo(name = "book_id")
	@NonNull
	public String bookId;

	@ColumnInfo(name = "read_chapters")
	public String readChapters;

	@ColumnInfo(name = "read_chapter_count")
	public int readChapterCount;

	@ColumnInfo(name = "task_report_count")
	public int taskReportCount;

	@ColumnInfo(name = "task_report200_done")
	public boolean taskReport200Done;

	@ColumnInfo(name = "task_report_read_done")
	public boolean taskReportReadDone;

	@ColumnInfo(name = "update_time")
	public long updateTime;

	/**
	 * Stores every argument as given, with no checks or defaults.
	 */
	public CoroutineIntrinsics(String bookId, String readChapters, int readChapterCount, int taskReportCount, boolean taskReport200Done, boolean taskReportReadDone, long updateTime){
		this.bookId = bookId;
		this.readChapters = readChapters;
		this.readChapterCount = readChapterCount;
		this.taskReportCount = taskReportCount;
		this.taskReport200Done = taskReport200Done;
		this.taskReportReadDone = taskReportReadDone;
		this.updateTime = updateTime;
	}


	public final String getBookId(){        return bookId;        }

	public final long getUpdateTime(){        return updateTime;        }

	public final String getReadChapters(){        return readChapters;        }

	public final boolean isTaskReport200Done(){        return taskReport200Done;        }

	public final int getTaskReportCount(){        return taskReportCount;        }

	public final boolean isTaskReportReadDone(){        return taskReportReadDone;        }

	public final int getReadChapterCount(){        return readChapterCount;        }

	// each set bit in mask replaces the matching argument with its default value
	public CoroutineIntrinsics(String bookId, String readChapters, int readChapterCount, int taskReportCount, boolean taskReport200Done, boolean taskReportReadDone, long updateTime, int mask, DefaultConstructorMarker marker){
		// No mask bit applies to bookId, so it always passes through. For example, mask 6 (bits 2
		// and 4) yields an empty readChapters string and a readChapterCount of 0, and bit 64
		// stamps updateTime with the current time.
		this(bookId
			 , ((mask & 2) != 0) ? "" : readChapters
			 , ((mask & 4) != 0) ? 0 : readChapterCount
			 , ((mask & 8) != 0) ? 0 : taskReportCount
			 , ((mask & 16) != 0) ? false : taskReport200Done
			 , ((mask & 32) == 0) ? taskReportReadDone : false
			 , ((mask & 64) != 0) ? System.currentTimeMillis() : updateTime);
	}

	@Override
    public boolean equals(Object o){
		if (this == o){return true;
	}
		if (!(o instanceof CoroutineIntrinsics)){return false;
	}

		CoroutineIntrinsics that = (CoroutineIntrinsics) o;

		// Intrinsics.areEqual is a null-safe equality check, so two null strings count as equal
		// here.
		if (!Intrinsics.areEqual(bookId, that.bookId)){return false;
	}

		if (!Intrinsics.areEqual(readChapters, that.readChapters)){return false;
	}

		if (readChapterCount != that.readChapterCount){return false;
	}

		if (taskReportCount != that.taskReportCount){return false;
	}

		if (taskReport200Done != that.taskReport200Done){return false;
	}

		if (taskReportReadDone != that.taskReportReadDone){return false;
	}

		// The timestamp takes part in equality, so two rows that differ only in updateTime are not
		// equal.
		return updateTime == that.updateTime;
	}

	@Override
	public int hashCode(){
		// Builds the hash in the same field order as equals, multiplying by 31 before adding each
		// next field.
		int result = bookId.hashCode();
		result = 31 * result + readChapters.hashCode();
		result = 31 * result + readChapterCount;
		result = 31 * result + taskReportCount;
		result = 31 * result + (taskReport200Done ? 1 : 0);
		result = 31 * result + (taskReportReadDone ? 1 : 0);
		// Long.hashCode folds the 64-bit timestamp into an int by XOR-ing its upper and lower
		// halves.
		result = 31 * result + Long.hashCode(updateTime);
		return result;
	}

	@Override
	public String toString(){
		StringBuilder sb = new StringBuilder();
			// Each label is decoded again every time toString runs.
			sb.append(ByteTextHelper.decode(new byte[]{}, new byte[]{}))
				.append(bookId)
			.append(ByteTextHelper.decode(new byte[]{}, new byte[]{}))
				.append(readChapters)
			.append(ByteTextHelper.decode(new byte[]{}, new byte[]{}))
				.append(readChapterCount)
			.append(ByteTextHelper.decode(new byte[]{}, new byte[]{}))
				.append(taskReportCount)
			.append(ByteTextHelper.decode(new byte[]{}, new byte[]{}))
				.append(taskReport200Done)
			.append(ByteTextHelper.decode(new byte[]{}, new byte[]{}))
				.append(taskReportReadDone)
			.append(ByteTextHelper.decode(new byte[]{}, new byte[]{}))
				.append(updateTime);
		// The closing parenthesis is always appended after the last field.
		if (true){sb.append(")");}
		return sb.toString();
	}


}
