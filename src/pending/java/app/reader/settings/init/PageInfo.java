/*
 * Holds a snapshot of a reading position: the chapter, a page index within it, the chapter's page
 * count and a time value. Equality and hashing cover all four fields, so two snapshots match only
 * when every field matches.
 */
package app.reader.settings.init;

import com.teltavik.reader.read.entities.TextChapter;

import app.ui.dialog.ByteTextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class PageInfo {
    public TextChapter chapter;
    public int pageIndex;
    public int pageCount;
    public long time;

    public final int getPageIndex() {
        return this.pageIndex;
    }

    public final TextChapter getChapter() {
        return this.chapter;
    }

    public final long getTime() {
        return this.time;
    }

    public final int getPageCount() {
        return this.pageCount;
    }

    /**
     * Stores the arguments as given; no range check ties pageIndex to pageCount.
     */
    public PageInfo( TextChapter chapter, int pageIndex, int pageCount, long time) {
        this.chapter = chapter;
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
        this.time = time;
    }

    @Override
     public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PageInfo)) {
            return false;
        } else {
            PageInfo that = (PageInfo)other;
            // Intrinsics.areEqual compares chapters with equals and accepts null on either side.
            if (!Intrinsics.areEqual(this.chapter, that.chapter)) {
                return false;
            } else if (this.pageIndex != that.pageIndex) {
                return false;
            } else if (this.pageCount != that.pageCount) {
                return false;
            } else {
                return this.time == that.time;
            }
        }
    }

    @Override
     public int hashCode() {
        // Folds the fields with multiplier 31 in the order equals checks them, so equal instances
        // get equal hashes.
        return ((this.chapter.hashCode() * 31 + this.pageIndex) * 31 + this.pageCount) * 31
                + Long.hashCode(this.time);
    }

    @Override
    public String toString() {
        // Interleaves the four fields with separator text from ByteTextHelper and closes with a
        // parenthesis.
        return ByteTextHelper.toText(new byte[]{}, new byte[]{})
                + this.chapter + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.pageIndex + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.pageCount + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.time + ')';
    }
}
