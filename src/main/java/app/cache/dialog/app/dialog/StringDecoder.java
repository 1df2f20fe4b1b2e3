/*
 * Maps one row of the bookShelf table to a plain object whose public fields Room reads and writes
 * under the column names given in each annotation. A row is identified jointly by its book id and
 * its isListenOrRead value. Only three fields have setters: chapter id, chapter title and sort
 * position, each reachable through two method names, though every field is public and writable
 * directly. toNovelInfo rebuilds a NovelInfo from the row, parsing the tags column as JSON and
 * grouping the three author columns into an Author. equals and hashCode cover all twenty-nine
 * columns, so a change through any setter also changes how the object behaves in hashed
 * collections.
 */
package app.cache.dialog.app.dialog;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.google.gson.Gson;
import com.teltavik.reader.bookshelf.bean.Author;
import com.teltavik.reader.bookshelf.bean.NovelInfo;

import java.util.Objects;

import app.ui.dialog.ByteTextHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Room treats the pair of key columns as the row identity, so the same book id can appear once for
 * each distinct isListenOrRead value.
 */
@Entity(tableName = "bookShelf", primaryKeys = {"book_id", "isListenOrRead"})
public final class StringDecoder {
    // Room requires a non-null primary key column, and hashCode calls bookId.hashCode() without a
    // null check, so a null here throws NullPointerException when the object is hashed.
    @ColumnInfo(name = "book_id")
    @NonNull
    public String bookId;
    // Java field names and column names differ throughout; the table schema follows the annotation
    // strings, so renaming a field leaves the table alone, while editing a name string changes the
    // schema and needs a Room migration.
    @ColumnInfo(name = "major_cate_id")
    public int baseUrl;
    @ColumnInfo(name = "major_cate_name")
    public String refreshObservable;
    @ColumnInfo(name = "minor_cate_id")
    public int SUCCESS_CODE;
    @ColumnInfo(name = "minor_cate_name")
    public String FAILURE_CODE;
    @ColumnInfo(name = "title")
    public String UNKNOWN_ERROR_CODE;
    @ColumnInfo(name = "brief_intro")
    public String NO_CODE;
    @ColumnInfo(name = "cover")
    public String email;
    // equals compares this with Double.compare rather than ==, so two NaN values count as equal
    // and 0.0 differs from -0.0.
    @ColumnInfo(name = "ratio")
    public double ratio;
    @ColumnInfo(name = "from")
    public String company;
    @ColumnInfo(name = "readers")
    public int district;
    @ColumnInfo(name = "gender")
    public int onDataChanged;
    @ColumnInfo(name = "chapters_count")
    public int handleDelayedMessage;
    @ColumnInfo(name = "characters_count")
    public int zipCode;
    // Holds JSON text for an array of strings, which toNovelInfo parses with Gson.
    @ColumnInfo(name = "tags")
    public String country;
    @ColumnInfo(name = "recommend_phrase")
    public String loadEquities;
    @ColumnInfo(name = "sub_tag")
    public int city;
    // This and the next two columns are combined, in this order, into the Author built by
    // toNovelInfo.
    @ColumnInfo(name = "author_id")
    public String fetchEquityResult;
    @ColumnInfo(name = "author_name")
    public String cacheEquity;
    @ColumnInfo(name = "author_desc")
    public String computeExpiry;
    @ColumnInfo(name = "shelf_state")
    public int purchaseGoods;
    @ColumnInfo(name = "serial_state")
    public int processEquity;
    @ColumnInfo(name = "recom_book_shelf")
    public int recomBookShelf;
    @ColumnInfo(name = "protagonist")
    public String logEquity;
    @ColumnInfo(name = "current_reading_chapter_id")
    public int currentReadingChapterId;
    @ColumnInfo(name = "current_reading_chapter_title")
    public String currentReadingChapterTitle;
    @ColumnInfo(name = "sort")
    public int sort;
    // Stored as a boolean, but handed to NovelInfo as 1 when true and 0 when false.
    @ColumnInfo(name = "supportListen")
    public boolean supportListen;
    // Room's update and delete match rows by the full key, so changing this field or bookId on a
    // loaded object points those calls at a different row.
    @ColumnInfo(name = "isListenOrRead")
    public int isListenOrRead;

    // Each parameter name matches a field name exactly, which lets Room call this constructor when
    // it reads a row. Arguments are stored unchanged with no checks, so a null bookId is accepted
    // here and fails only later, in hashCode.
    public StringDecoder(String bookId, int baseUrl, String refreshObservable, int SUCCESS_CODE, String FAILURE_CODE, String UNKNOWN_ERROR_CODE, String NO_CODE, String email, double ratio, String company, int district, int onDataChanged, int handleDelayedMessage, int zipCode, String country, String loadEquities, int city, String fetchEquityResult, String cacheEquity, String computeExpiry, int purchaseGoods, int processEquity, int recomBookShelf, String logEquity, int currentReadingChapterId, String currentReadingChapterTitle, int sort, boolean supportListen, int isListenOrRead) {
        this.bookId = bookId;
        this.baseUrl = baseUrl;
        this.refreshObservable = refreshObservable;
        this.SUCCESS_CODE = SUCCESS_CODE;
        this.FAILURE_CODE = FAILURE_CODE;
        this.UNKNOWN_ERROR_CODE = UNKNOWN_ERROR_CODE;
        this.NO_CODE = NO_CODE;
        this.email = email;
        this.ratio = ratio;
        this.company = company;
        this.district = district;
        this.onDataChanged = onDataChanged;
        this.handleDelayedMessage = handleDelayedMessage;
        this.zipCode = zipCode;
        this.country = country;
        this.loadEquities = loadEquities;
        this.city = city;
        this.fetchEquityResult = fetchEquityResult;
        this.cacheEquity = cacheEquity;
        this.computeExpiry = computeExpiry;
        this.purchaseGoods = purchaseGoods;
        this.processEquity = processEquity;
        this.recomBookShelf = recomBookShelf;
        this.logEquity = logEquity;
        this.currentReadingChapterId = currentReadingChapterId;
        this.currentReadingChapterTitle = currentReadingChapterTitle;
        this.sort = sort;
        this.supportListen = supportListen;
        this.isListenOrRead = isListenOrRead;
    }


    public final int getIsListenOrRead() {
        return this.isListenOrRead;
    }

    public final String getBookId() {
        return this.bookId;
    }

    public final int getBaseUrl() {
        return this.baseUrl;
    }

    public final String getRefreshObservable() {
        return this.refreshObservable;
    }

    public final int getSuccessCode() {
        return this.SUCCESS_CODE;
    }

    public final String getFailureCode() {
        return this.FAILURE_CODE;
    }

    public final String getUnknownErrorCode() {
        return this.UNKNOWN_ERROR_CODE;
    }

    public final String getNoCode() {
        return this.NO_CODE;
    }

    public final String getEmail() {
        return this.email;
    }

    public final double getRatio() {
        return this.ratio;
    }

    public final String getCompany() {
        return this.company;
    }

    public final int getDistrict() {
        return this.district;
    }

    public final int getOnDataChanged() {
        return this.onDataChanged;
    }

    public final int getHandleDelayedMessage() {
        return this.handleDelayedMessage;
    }

    public final int getZipCode() {
        return this.zipCode;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getLoadEquities() {
        return this.loadEquities;
    }

    public final int getCity() {
        return this.city;
    }

    public final String getFetchEquityResult() {
        return this.fetchEquityResult;
    }

    public final String getCacheEquity() {
        return this.cacheEquity;
    }

    public final String getComputeExpiry() {
        return this.computeExpiry;
    }

    public final int getPurchaseGoods() {
        return this.purchaseGoods;
    }

    public final int getProcessEquity() {
        return this.processEquity;
    }

    public final int getRecomBookShelf() {
        return this.recomBookShelf;
    }

    public final String getLogEquity() {
        return this.logEquity;
    }

    public final int getCurrentReadingChapterId() {
        return this.currentReadingChapterId;
    }

    // Every setter changes a field that equals and hashCode read, so an instance held in a HashSet
    // or used as a HashMap key must be removed before the change and put back after it.
    public final void setCurrentReadingChapterId(int currentReadingChapterId) {
        this.currentReadingChapterId = currentReadingChapterId;
    }

    public final String getCurrentReadingChapterTitle() {
        return this.currentReadingChapterTitle;
    }

    public final void setCurrentReadingChapterTitle(String currentReadingChapterTitle) {
        this.currentReadingChapterTitle = currentReadingChapterTitle;
    }

    public final int getSort() {
        return this.sort;
    }

    // Writes the same field as setIndex.
    public final void setSort(int sort) {
        this.sort = sort;
    }

    public final boolean isSupportListen() {
        return this.supportListen;
    }

    // Builds a new NovelInfo on every call, with a new Gson instance each time. A null tags column
    // parses to a null array, and malformed JSON makes Gson throw JsonSyntaxException. Slots that
    // have no column here are filled with constants: a new empty list, empty strings, two nulls
    // and 15 in the last position.
    public final NovelInfo toNovelInfo() {
        return new NovelInfo(
                this.bookId, this.baseUrl, this.refreshObservable, this.SUCCESS_CODE, this.FAILURE_CODE, this.UNKNOWN_ERROR_CODE, this.NO_CODE, this.email, this.ratio,
                this.company, this.district, 0,
                this.handleDelayedMessage, this.zipCode, new Gson().fromJson(this.country, String[].class),
                this.loadEquities, this.city,
                new Author(this.fetchEquityResult, this.cacheEquity, this.computeExpiry),
                this.purchaseGoods, this.processEquity, this.recomBookShelf, this.logEquity,
                this.currentReadingChapterId, this.currentReadingChapterTitle, new java.util.ArrayList<>(), "", null, null, "",
                this.supportListen ? 1 : 0, this.isListenOrRead, 15
        );
    }

    // Compares fields in declaration order and returns false at the first difference.
    // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so nullable string
    // columns need no separate null checks. A null argument fails the instanceof test and returns
    // false.
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof StringDecoder)) {
            return false;
        } else {
            // The cast is safe here because the instanceof check above has already passed.
            StringDecoder other = (StringDecoder) o;
            if (!Intrinsics.areEqual(this.bookId, other.bookId)) {
                return false;
            } else if (this.baseUrl != other.baseUrl) {
                return false;
            } else if (!Intrinsics.areEqual(this.refreshObservable, other.refreshObservable)) {
                return false;
            } else if (this.SUCCESS_CODE != other.SUCCESS_CODE) {
                return false;
            } else if (!Intrinsics.areEqual(this.FAILURE_CODE, other.FAILURE_CODE)) {
                return false;
            } else if (!Intrinsics.areEqual(this.UNKNOWN_ERROR_CODE, other.UNKNOWN_ERROR_CODE)) {
                return false;
            } else if (!Intrinsics.areEqual(this.NO_CODE, other.NO_CODE)) {
                return false;
            } else if (!Intrinsics.areEqual(this.email, other.email)) {
                return false;
            } else if (Double.compare(this.ratio, other.ratio) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.company, other.company)) {
                return false;
            } else if (this.district != other.district) {
                return false;
            } else if (this.onDataChanged != other.onDataChanged) {
                return false;
            } else if (this.handleDelayedMessage != other.handleDelayedMessage) {
                return false;
            } else if (this.zipCode != other.zipCode) {
                return false;
            } else if (!Intrinsics.areEqual(this.country, other.country)) {
                return false;
            } else if (!Intrinsics.areEqual(this.loadEquities, other.loadEquities)) {
                return false;
            } else if (this.city != other.city) {
                return false;
            } else if (!Intrinsics.areEqual(this.fetchEquityResult, other.fetchEquityResult)) {
                return false;
            } else if (!Intrinsics.areEqual(this.cacheEquity, other.cacheEquity)) {
                return false;
            } else if (!Intrinsics.areEqual(this.computeExpiry, other.computeExpiry)) {
                return false;
            } else if (this.purchaseGoods != other.purchaseGoods) {
                return false;
            } else if (this.processEquity != other.processEquity) {
                return false;
            } else if (this.recomBookShelf != other.recomBookShelf) {
                return false;
            } else if (!Intrinsics.areEqual(this.logEquity, other.logEquity)) {
                return false;
            } else if (this.currentReadingChapterId != other.currentReadingChapterId) {
                return false;
            } else if (!Intrinsics.areEqual(this.currentReadingChapterTitle, other.currentReadingChapterTitle)) {
                return false;
            } else if (this.sort != other.sort) {
                return false;
            } else if (this.supportListen != other.supportListen) {
                return false;
            } else return this.isListenOrRead == other.isListenOrRead;
        }
    }

    @Override
    public int hashCode() {
        // Folds every field into one value using the usual multiplier of 31. For example, if
        // bookId hashes to 97 and baseUrl is 2, the running value becomes 97*31+2 = 3009, and a
        // null refreshObservable then adds 0 after the next multiply, giving 93279. Integer
        // overflow wraps silently, which does not affect the result's use as a hash.
        int result = this.bookId.hashCode();
        result = (result * 31 + this.baseUrl) * 31 + Objects.hashCode(this.refreshObservable);
        result = (result * 31 + this.SUCCESS_CODE) * 31 + Objects.hashCode(this.FAILURE_CODE);
        // Objects.hashCode gives 0 for a null string, so nullable columns hash without throwing.
        result = (result * 31 + Objects.hashCode(this.UNKNOWN_ERROR_CODE)) * 31 + Objects.hashCode(this.NO_CODE);
        // Double.hashCode agrees with the Double.compare test in equals, so values that equals
        // treats as equal always hash the same.
        result = (result * 31 + Objects.hashCode(this.email)) * 31 + Double.hashCode(this.ratio);
        // The trailing multiply by 31 stands in for the multiply that would otherwise open the
        // next line; the next line adds to the value without multiplying first.
        result = ((((((((result * 31 + Objects.hashCode(this.company)) * 31 + this.district) * 31 + this.onDataChanged) * 31 + this.handleDelayedMessage) * 31 + this.zipCode) * 31 + Objects.hashCode(this.country)) * 31 + Objects.hashCode(this.loadEquities)) * 31 + this.city) * 31;
        result = ((((((((result + Objects.hashCode(this.fetchEquityResult)) * 31 + Objects.hashCode(this.cacheEquity)) * 31 + Objects.hashCode(this.computeExpiry)) * 31 + this.purchaseGoods) * 31 + this.processEquity) * 31 + this.recomBookShelf) * 31 + Objects.hashCode(this.logEquity)) * 31 + this.currentReadingChapterId) * 31;
        // supportListen contributes 1 or 0, the same mapping toNovelInfo uses.
        result = ((result + Objects.hashCode(this.currentReadingChapterTitle)) * 31 + this.sort) * 31 + (this.supportListen ? 1 : 0);
        return result * 31 + this.isListenOrRead;
    }

    // Field labels are kept encoded and decoded at runtime.
    @Override
    public String toString() {
        // Calls ByteTextHelper.decode once for each field on every call, puts each label before
        // the field value in declaration order, and closes the text with ")".
        return ByteTextHelper.decode(new byte[]{}, new byte[]{}) + this.bookId
                + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + this.baseUrl
                + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + this.refreshObservable
                + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + this.SUCCESS_CODE
                + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + this.FAILURE_CODE
                + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + this.UNKNOWN_ERROR_CODE
                + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + this.NO_CODE
                + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + this.email
                + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + this.ratio
                + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + this.company
                + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + this.district
                + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + this.onDataChanged
                + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + this.handleDelayedMessage
                + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + this.zipCode
                + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + this.country
                + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + this.loadEquities
                + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + this.city
                + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + this.fetchEquityResult
                + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + this.cacheEquity
                + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + this.computeExpiry
                + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + this.purchaseGoods
                + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + this.processEquity
                + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + this.recomBookShelf
                + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + this.logEquity
                + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + this.currentReadingChapterId
                + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + this.currentReadingChapterTitle
                + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + this.sort
                + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + this.supportListen
                + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + this.isListenOrRead + ")";
    }

    // The names the shelf store (app.ui.dialog.sync.db.ShelfStore) reads a record under: the book id and
    // kind (1 read, 2 listen) name it, its place is the sort column, its reading state the chapter.
    public final String getName() {
        // Returns bookId itself, so it is one half of the row key.
        return this.bookId;
    }

    // Returns isListenOrRead, the other half of the row key.
    public final int getType() {
        return this.isListenOrRead;
    }

    // Returns the sort column, not a key column, so two rows may return the same value here.
    public final int getId() {
        return this.sort;
    }

    // Writes the sort column, exactly as setSort does.
    public final void setIndex(int index) {
        this.sort = index;
    }

    // Returns the chapter id column unchanged; no time value is stored or computed in this class.
    public final int getLastReadTime() {
        return this.currentReadingChapterId;
    }

    // Writes the chapter id column, the same field as setCurrentReadingChapterId, and leaves sort
    // untouched.
    public final void setSortOrder(int chapterId) {
        this.currentReadingChapterId = chapterId;
    }

    // Returns the chapter title column, the same value as getCurrentReadingChapterTitle.
    public final String getContent() {
        return this.currentReadingChapterTitle;
    }

    // Writes the chapter title column, the same field as setCurrentReadingChapterTitle; null is
    // accepted.
    public final void setContent(String chapterTitle) {
        this.currentReadingChapterTitle = chapterTitle;
    }
}
