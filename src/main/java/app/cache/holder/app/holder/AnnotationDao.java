/*
 * Models one row of the Room table "chapter", identified by a book id and a chapter id, and
 * carries the chapter's title, book name, link, VIP and paid flags, start and end values, read
 * state, update time, cost, interest flag and video and image links. Objects are built either with
 * every field given or through the mask constructor, which puts false or empty defaults into
 * chosen fields. Both equals and hashCode cover all fifteen fields, so two objects match only when
 * every column matches. chapterKey joins the chapter id and a pay type into one dotted string.
 */
package app.cache.holder.app.holder;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.ui.dialog.ByteTextHelper;

/**
 * The composite key makes a row unique per pair, so the same chapterId can exist once in each
 * book.
 */
@Entity(primaryKeys = {"bookId", "chapterId"}, tableName = "chapter")
public final class AnnotationDao {
    @ColumnInfo(name = "chapterId")
    public int chapterId;
    @ColumnInfo(name = "title")
    public String title;
    // bookId is part of the primary key, and Room requires primary key columns to be non-null.
    @ColumnInfo(name = "bookId")
    @NonNull
    public String bookId;
    @ColumnInfo(name = "bookName")
    public String bookName;
    @ColumnInfo(name = "url")
    public String url;
    @ColumnInfo(name = "isVip")
    public boolean isVip;
    @ColumnInfo(name = "isPaid")
    public boolean isPaid;
    @ColumnInfo(name = "start")
    public long start;
    @ColumnInfo(name = "end")
    public long end;
    @ColumnInfo(name = "hasRead")
    public boolean hasRead;
    // This field and the four after it are final, so they can be set only through a constructor,
    // while the ten fields above can be reassigned directly.
    @ColumnInfo(name = "updateTime")
    public final long updateTime;
    @ColumnInfo(name = "chapterCost")
    public final int chapterCost;
    @ColumnInfo(name = "chapterIsInterest")
    public final boolean chapterIsInterest;
    @ColumnInfo(name = "videoUrl")
    public final String videoUrl;
    @ColumnInfo(name = "imageUrl")
    public final String imageUrl;

    public AnnotationDao(int chapterId, String title, String bookId, String bookName, String url, boolean isVip, boolean isPaid, long start, long end, boolean hasRead, long updateTime, int chapterCost, boolean chapterIsInterest, String videoUrl, String imageUrl) {
        this.chapterId = chapterId;
        this.title = title;
        this.bookId = bookId;
        this.bookName = bookName;
        this.url = url;
        this.isVip = isVip;
        this.isPaid = isPaid;
        this.start = start;
        this.end = end;
        this.hasRead = hasRead;
        this.updateTime = updateTime;
        this.chapterCost = chapterCost;
        this.chapterIsInterest = chapterIsInterest;
        this.videoUrl = videoUrl;
        this.imageUrl = imageUrl;
    }

    // Uses default values for the parameters whose bits are set in mask.
    public AnnotationDao(int chapterId, String title, String bookId, String bookName, String url, boolean isVip, boolean isPaid, long start, long end, boolean hasRead, long updateTime, int chapterCost, boolean chapterIsInterest, String videoUrl, String imageUrl, int mask, DefaultConstructorMarker marker) {
        // Only bits 512, 4096, 8192 and 16384 are checked, and they replace hasRead,
        // chapterIsInterest, videoUrl and imageUrl respectively. For example, mask 8704 (512 plus
        // 8192) sets hasRead to false and videoUrl to "" and keeps every other argument. Any other
        // bit has no effect, and marker is never read.
        this(chapterId, title, bookId, bookName, url, isVip, isPaid, start, end,
                (mask & 512) != 0 ? false : hasRead,
                updateTime, chapterCost,
                (mask & 4096) != 0 ? false : chapterIsInterest,
                (mask & 8192) != 0 ? "" : videoUrl,
                (mask & 16384) != 0 ? "" : imageUrl);
    }

    public final int getChapterId() {
        return this.chapterId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getBookId() {
        return this.bookId;
    }

    public final String getBookName() {
        return this.bookName;
    }

    public final String getUrl() {
        return this.url;
    }

    public final boolean isVip() {
        return this.isVip;
    }

    public final boolean isPaid() {
        return this.isPaid;
    }

    public final long getStart() {
        return this.start;
    }

    public final long getEnd() {
        return this.end;
    }

    public final boolean hasRead() {
        return this.hasRead;
    }

    public final long getUpdateTime() {
        return this.updateTime;
    }

    public final int getChapterCost() {
        return this.chapterCost;
    }

    public final boolean isChapterIsInterest() {
        return this.chapterIsInterest;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    // The id comes first and the pay type is appended after a dot, so chapterId 7 with payType
    // "vip" gives "7.vip". A null payType is appended as the text "null".
    public final String chapterKey(String payType) {
        return this.chapterId + "." + payType;
    }

    // Uses the default pay type when bit 0 of mask is set.
    public static String chapterKey$default(AnnotationDao chapter, String payType, int mask, Object unused) {
        // When bit 0 is set, the payType argument is discarded whatever it holds.
        if ((mask & 1) != 0) {
            // The replacement pay type comes from ByteTextHelper.toText, not from the caller.
            payType = ByteTextHelper.toText(new byte[]{}, new byte[]{});
        }

        // Both paths end in the instance method, so the key format is the same either way.
        return chapter.chapterKey(payType);
    }

    public String toString() {
        // Each field is appended in declaration order, each one after a label piece from
        // ByteTextHelper.toText, and the text ends with ")".
        return ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.chapterId + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.title + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.bookId + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.bookName + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.url + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.isVip + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.isPaid + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.start + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.end + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.hasRead + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.updateTime + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.chapterCost + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.chapterIsInterest + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.videoUrl + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.imageUrl + ")";
    }

    public int hashCode() {
        // The hash starts from the int chapterId, then multiplies by 31 before adding each later
        // field in declaration order.
        int result = this.chapterId;
        // Each string field is dereferenced here, so hashCode needs title, bookId, bookName and
        // url to be non-null.
        result = ((((result * 31 + this.title.hashCode()) * 31 + this.bookId.hashCode()) * 31 + this.bookName.hashCode()) * 31 + this.url.hashCode()) * 31;
        // Each boolean adds 1 for true and 0 for false. For example, isVip true adds 1 to the
        // running value before the next multiply by 31.
        int flag = this.isVip ? 1 : 0;
        result = (result + flag) * 31;
        flag = this.isPaid ? 1 : 0;
        // The long fields go through Long.hashCode, which folds the high 32 bits into the low 32
        // bits.
        result = (((result + flag) * 31 + Long.hashCode(this.start)) * 31 + Long.hashCode(this.end)) * 31;
        flag = this.hasRead ? 1 : 0;
        result = (((result + flag) * 31 + Long.hashCode(this.updateTime)) * 31 + this.chapterCost) * 31;
        flag = this.chapterIsInterest ? 1 : 0;
        // videoUrl and imageUrl are dereferenced as well, so they also need to be non-null here.
        return ((result + flag) * 31 + this.videoUrl.hashCode()) * 31 + this.imageUrl.hashCode();
    }

    public boolean equals(Object other) {
        // The same reference returns true at once and skips every field check.
        if (this != other) {
            if (other instanceof AnnotationDao) {
                AnnotationDao chapter = (AnnotationDao)other;
                // Fields are compared in declaration order, and the first difference returns
                // false.
                if (this.chapterId != chapter.chapterId) {
                    return false;
                }

                // Intrinsics.areEqual counts two nulls as equal and treats null against a non-null
                // string as a difference.
                if (!Intrinsics.areEqual(this.title, chapter.title)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.bookId, chapter.bookId)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.bookName, chapter.bookName)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.url, chapter.url)) {
                    return false;
                }

                if (this.isVip != chapter.isVip) {
                    return false;
                }

                if (this.isPaid != chapter.isPaid) {
                    return false;
                }

                if (this.start != chapter.start) {
                    return false;
                }

                if (this.end != chapter.end) {
                    return false;
                }

                if (this.hasRead != chapter.hasRead) {
                    return false;
                }

                if (this.updateTime != chapter.updateTime) {
                    return false;
                }

                if (this.chapterCost != chapter.chapterCost) {
                    return false;
                }

                if (this.chapterIsInterest != chapter.chapterIsInterest) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.videoUrl, chapter.videoUrl)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.imageUrl, chapter.imageUrl)) {
                    return false;
                }
            } else {
                // Null, or any object that is not an AnnotationDao, is never equal to this one.
                return false;
            }
        }

        return true;
    }
}
