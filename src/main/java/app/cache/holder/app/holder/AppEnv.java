/*
 * Stores one book's detail row in the Room table bookDetail, keyed by book_id, and turns it into a
 * StringDecoder through toDecoder. Room fills each object through the single constructor, whose
 * parameter names match the field names, and the final fields supportBuyout, amount and
 * supportListen can be set only there. The only setters are for the reading position (chapter id,
 * chapter title, page position) and the isHas and isBuyout flags, though the public non-final
 * fields can also be written directly. toDecoder swaps null strings for defaults, and
 * createDefault fills in its two int arguments according to a bit mask. equals, hashCode and
 * toString each go over every field in declaration order.
 */
package app.cache.holder.app.holder;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.Gson;

import java.util.Objects;

import app.cache.dialog.app.dialog.StringDecoder;

import app.ui.dialog.ByteTextHelper;
import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "bookDetail")
public final class AppEnv {
    /**
     * The primary key must not be null: hashCode calls bookId.hashCode() directly, and a second
     * row with the same book_id counts as the same record in Room.
     */
    @PrimaryKey
    @ColumnInfo(name = "book_id")
    @NonNull
    public String bookId;

    /**
     * Stored in column major_cate_id as an int despite the field name; getBaseUrl returns it
     * unchanged.
     */
    @ColumnInfo(name = "major_cate_id")
    public int baseUrl;

    @ColumnInfo(name = "major_cate_name")
    public String refreshObservable;

    @ColumnInfo(name = "minor_cate_id")
    public int SUCCESS_CODE;

    @ColumnInfo(name = "minor_cate_name")
    public String FAILURE_CODE;

    /**
     * This column is the book title: getTitle and getUNKNOWN_ERROR_CODE both read this one field.
     */
    @ColumnInfo(name = "title")
    public String UNKNOWN_ERROR_CODE;

    @ColumnInfo(name = "brief_intro")
    public String NO_CODE;

    /**
     * Holds the cover column; getCoverUrl and getEmail return this same value.
     */
    @ColumnInfo(name = "cover")
    public String email;

    /**
     * Stored as a double, so equality uses Double.compare and hashing uses Double.hashCode rather
     * than ==.
     */
    @ColumnInfo(name = "ratio")
    public double findEquity;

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

    /**
     * When this is null, toDecoder passes Gson's JSON for an empty String array ("[]") instead of
     * an empty string, unlike the other text fields.
     */
    @ColumnInfo(name = "tags")
    public String country;

    @ColumnInfo(name = "recommend_phrase")
    public String loadEquities;

    @ColumnInfo(name = "sub_tag")
    public int city;

    @ColumnInfo(name = "author_id")
    public String fetchEquityResult;

    /**
     * Holds the author_name column; getAuthor and getCacheEquity both return it.
     */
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

    /**
     * These three reading-position fields have setters and change as the reader moves through the
     * book. toDecoder passes only the chapter id and chapter title on, not the page position.
     */
    @ColumnInfo(name = "current_reading_chapter_id")
    public int currentReadingChapterId;

    @ColumnInfo(name = "current_reading_chapter_title")
    public String currentReadingChapterTitle;

    @ColumnInfo(name = "current_chapter_page_pos")
    public int currentChapterPagePos;

    @ColumnInfo(name = "version")
    public int version;


    /**
     * supportBuyout, amount and supportListen are final, so after construction only a new instance
     * can change them.
     */
    @ColumnInfo(name = "supportBuyout")
    public final boolean supportBuyout;

    @ColumnInfo(name = "amount")
    public final int amount;

    @ColumnInfo(name = "isBuyout")
    public boolean isBuyout;

    @ColumnInfo(name = "isHas")
    public boolean isHas;

    @ColumnInfo(name = "videoUrl")
    public String videoUrl;

    @ColumnInfo(name = "supportListen")
    public final boolean supportListen;

    public AppEnv(String bookId, int baseUrl, String refreshObservable, int SUCCESS_CODE,
                  String FAILURE_CODE, String UNKNOWN_ERROR_CODE,
                  String NO_CODE, String email, double findEquity, String company,
                  int district, int onDataChanged, int handleDelayedMessage, int zipCode,
                  String country, String loadEquities, int city, String fetchEquityResult,
                  String cacheEquity, String computeExpiry, int purchaseGoods,
                  int processEquity, int recomBookShelf, String logEquity,
                  int currentReadingChapterId, String currentReadingChapterTitle,
                  int currentChapterPagePos, int version, boolean supportBuyout,
                  int amount, boolean isBuyout, boolean isHas, String videoUrl, boolean supportListen) {
        this.bookId = bookId;
        this.baseUrl = baseUrl;
        this.refreshObservable = refreshObservable;
        this.SUCCESS_CODE = SUCCESS_CODE;
        this.FAILURE_CODE = FAILURE_CODE;
        this.UNKNOWN_ERROR_CODE = UNKNOWN_ERROR_CODE;
        this.NO_CODE = NO_CODE;
        this.email = email;
        this.findEquity = findEquity;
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
        this.currentChapterPagePos = currentChapterPagePos;
        this.version = version;
        this.supportBuyout = supportBuyout;
        this.amount = amount;
        this.isBuyout = isBuyout;
        this.isHas = isHas;
        this.videoUrl = videoUrl;
        this.supportListen = supportListen;
    }

    // Bits of the mask select which arguments fall back to their defaults (0 and 1).
    public static StringDecoder createDefault(AppEnv instance, int nextTaskPriority, int nextTaskType, int i, Object obj) {
        // Bit 1 of the mask puts 0 in place of the passed nextTaskPriority.
        if ((i & 1) != 0) {
            nextTaskPriority = 0;
        }
        // Bit 2 of the mask puts 1 in place of the passed nextTaskType; other bits have no effect.
        if ((i & 2) != 0) {
            nextTaskType = 1;
        }
        // Example: mask 3 with arguments 5 and 7 calls toDecoder(0, 1); mask 2 with the same
        // arguments calls toDecoder(5, 1); mask 0 passes 5 and 7 through.
        return instance.toDecoder(nextTaskPriority, nextTaskType);
    }

    /**
     * Builds a new StringDecoder from this row, passing force through as given and deriving the
     * last argument from pressedMode and supportListen.
     */
    public final StringDecoder toDecoder(int force, int pressedMode) {
        // Each nullable text field becomes "" (country becomes "[]") so the decoder gets no null
        // strings. currentChapterPagePos, version, supportBuyout, amount, isBuyout, isHas and
        // videoUrl are not passed; supportListen is. The last argument is 2 only when
        // supportListen is true and pressedMode is 2. Otherwise it is 1: supportListen false with
        // pressedMode 2 gives 1, and supportListen true with pressedMode 3 gives 1.
        return new StringDecoder(bookId == null ? "" : bookId, baseUrl, refreshObservable == null ? "" : refreshObservable, SUCCESS_CODE, FAILURE_CODE == null ? "" : FAILURE_CODE, UNKNOWN_ERROR_CODE == null ? "" : UNKNOWN_ERROR_CODE, NO_CODE == null ? "" : NO_CODE, email == null ? "" : email, findEquity, company == null ? "" : company, district, onDataChanged, handleDelayedMessage, zipCode, country == null ? new Gson().toJson(new String[0]) : country, loadEquities == null ? "" : loadEquities, city, fetchEquityResult == null ? "" : fetchEquityResult, cacheEquity == null ? "" : cacheEquity, computeExpiry == null ? "" : computeExpiry, purchaseGoods, processEquity, recomBookShelf, logEquity == null ? "" : logEquity, currentReadingChapterId, currentReadingChapterTitle == null ? "" : currentReadingChapterTitle, force, supportListen, supportListen ? pressedMode == 2 ? 2 : 1 : 1);
    }

    public final String getCurrentReadingChapterTitle() {
        return this.currentReadingChapterTitle;
    }

    /**
     * Same value as getUNKNOWN_ERROR_CODE, read from the title column.
     */
    public final String getTitle() {
        return this.UNKNOWN_ERROR_CODE;
    }

    /**
     * Same value as getCacheEquity, read from the author_name column.
     */
    public final String getAuthor() {
        return this.cacheEquity;
    }

    /**
     * Same value as getEmail, read from the cover column.
     */
    public final String getCoverUrl() {
        return this.email;
    }

    public final boolean isBookBuyout() {
        return this.isBuyout;
    }

    // A book sold whole at no price reads as free.
    public final boolean isBookFree() {
        // Both parts must hold: supportBuyout true with amount 0 gives true, supportBuyout true
        // with amount 5 gives false, and supportBuyout false with amount 0 also gives false.
        return this.supportBuyout && this.amount == 0;
    }

    public final String getCompany() {
        return this.company;
    }

    public final int getAmount() {
        return this.amount;
    }

    public final double getFindEquity() {
        return this.findEquity;
    }

    public final int getHandleDelayedMessage() {
        return this.handleDelayedMessage;
    }

    public final int getZipCode() {
        return this.zipCode;
    }

    public final int getVersion() {
        return this.version;
    }

    public final String getFAILURE_CODE() {
        return this.FAILURE_CODE;
    }

    public final String getFetchEquityResult() {
        return this.fetchEquityResult;
    }

    public final int getProcessEquity() {
        return this.processEquity;
    }

    public final String getCacheEquity() {
        return this.cacheEquity;
    }

    /**
     * One of the few mutators; changing the title here does not write to the database until the
     * entity is saved again.
     */
    public final void setCurrentReadingChapterTitle(String str) {
        this.currentReadingChapterTitle = str;
    }

    public final int getOnDataChanged() {
        return this.onDataChanged;
    }

    /**
     * Returns the field held in column shelf_state.
     */
    public final int getPurposeBook() {
        return this.purchaseGoods;
    }

    /**
     * Returns the field held in column recom_book_shelf.
     */
    public final int getRecomCali() {
        return this.recomBookShelf;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getRefreshObservable() {
        return this.refreshObservable;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getBookId() {
        return this.bookId;
    }

    public final int getCurrentReadingChapterId() {
        return this.currentReadingChapterId;
    }

    /**
     * isHas and isBuyout are the only flags that can change after construction; supportBuyout and
     * supportListen cannot.
     */
    public final void setIsHas(boolean z) {
        this.isHas = z;
    }

    public final int getSUCCESS_CODE() {
        return this.SUCCESS_CODE;
    }

    public final String getLogEquity() {
        return this.logEquity;
    }

    public final String getNoCode() {
        return this.NO_CODE;
    }

    public final boolean getIsHas() {
        return this.isHas;
    }

    public final String getUNKNOWN_ERROR_CODE() {
        return this.UNKNOWN_ERROR_CODE;
    }

    public final int getBaseUrl() {
        return this.baseUrl;
    }

    public final String getLoadEquities() {
        return this.loadEquities;
    }

    public final void setCurrentReadingChapterId(int i) {
        this.currentReadingChapterId = i;
    }

    public final int getCity() {
        return this.city;
    }

    public final boolean getSupportBuyout() {
        return this.supportBuyout;
    }

    public final boolean getIsBuyout() {
        return this.isBuyout;
    }

    public final int getCurrentChapterPagePos() {
        return this.currentChapterPagePos;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    public final int getDistrict() {
        return this.district;
    }

    public final boolean getSupportListen() {
        return this.supportListen;
    }

    public final void setIsBuyout(boolean z) {
        this.isBuyout = z;
    }

    public final String getComputeExpiry() {
        return this.computeExpiry;
    }

    public final void setCurrentChapterPagePos(int i) {
        this.currentChapterPagePos = i;
    }

    /**
     * Two instances are equal only if every one of the 34 fields matches, including the mutable
     * reading position, so moving to another page makes an object unequal to its earlier copy.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppEnv)) {
            return false;
        }
        AppEnv appEnv = (AppEnv) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null
        // field never throws here.
        if (!Intrinsics.areEqual(this.bookId, appEnv.bookId)) {
            return false;
        }
        if (this.baseUrl != appEnv.baseUrl) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refreshObservable, appEnv.refreshObservable)) {
            return false;
        }
        if (this.SUCCESS_CODE != appEnv.SUCCESS_CODE) {
            return false;
        }
        if (!Intrinsics.areEqual(this.FAILURE_CODE, appEnv.FAILURE_CODE)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.UNKNOWN_ERROR_CODE, appEnv.UNKNOWN_ERROR_CODE)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.NO_CODE, appEnv.NO_CODE)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, appEnv.email)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // this consistent with Double.hashCode below.
        if (Double.compare(this.findEquity, appEnv.findEquity) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.company, appEnv.company)) {
            return false;
        }
        if (this.district != appEnv.district) {
            return false;
        }
        if (this.onDataChanged != appEnv.onDataChanged) {
            return false;
        }
        if (this.handleDelayedMessage != appEnv.handleDelayedMessage) {
            return false;
        }
        if (this.zipCode != appEnv.zipCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.country, appEnv.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loadEquities, appEnv.loadEquities)) {
            return false;
        }
        if (this.city != appEnv.city) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fetchEquityResult, appEnv.fetchEquityResult)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cacheEquity, appEnv.cacheEquity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.computeExpiry, appEnv.computeExpiry)) {
            return false;
        }
        if (this.purchaseGoods != appEnv.purchaseGoods) {
            return false;
        }
        if (this.processEquity != appEnv.processEquity) {
            return false;
        }
        if (this.recomBookShelf != appEnv.recomBookShelf) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logEquity, appEnv.logEquity)) {
            return false;
        }
        if (this.currentReadingChapterId != appEnv.currentReadingChapterId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentReadingChapterTitle, appEnv.currentReadingChapterTitle)) {
            return false;
        }
        if (this.currentChapterPagePos != appEnv.currentChapterPagePos) {
            return false;
        }
        if (this.version != appEnv.version) {
            return false;
        }
        if (this.supportBuyout != appEnv.supportBuyout) {
            return false;
        }
        if (this.amount != appEnv.amount) {
            return false;
        }
        if (this.isBuyout != appEnv.isBuyout) {
            return false;
        }
        if (this.isHas != appEnv.isHas) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoUrl, appEnv.videoUrl)) {
            return false;
        }
        return this.supportListen == appEnv.supportListen;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 31 before each one.
        // Objects.hashCode gives 0 for a null reference, but bookId is hashed directly and so must
        // be non-null. Int overflow just wraps around and is harmless for a hash.
        int iHashCode = ((((((((((((((((((((((((((((((((((((((((((((((((((((((this.bookId.hashCode() * 31) + this.baseUrl) * 31) + Objects.hashCode(this.refreshObservable)) * 31) + this.SUCCESS_CODE) * 31) + Objects.hashCode(this.FAILURE_CODE)) * 31) + Objects.hashCode(this.UNKNOWN_ERROR_CODE)) * 31) + Objects.hashCode(this.NO_CODE)) * 31) + Objects.hashCode(this.email)) * 31) + Double.hashCode(this.findEquity)) * 31) + Objects.hashCode(this.company)) * 31) + this.district) * 31) + this.onDataChanged) * 31) + this.handleDelayedMessage) * 31) + this.zipCode) * 31) + Objects.hashCode(this.country)) * 31) + Objects.hashCode(this.loadEquities)) * 31) + this.city) * 31) + Objects.hashCode(this.fetchEquityResult)) * 31) + Objects.hashCode(this.cacheEquity)) * 31) + Objects.hashCode(this.computeExpiry)) * 31) + this.purchaseGoods) * 31) + this.processEquity) * 31) + this.recomBookShelf) * 31) + Objects.hashCode(this.logEquity)) * 31) + this.currentReadingChapterId) * 31) + Objects.hashCode(this.currentReadingChapterTitle)) * 31) + this.currentChapterPagePos) * 31) + this.version) * 31;
        // Each boolean adds 1 when true and 0 when false before the next multiply by 31.
        boolean z = this.supportBuyout;
        int i = z ? 1 : 0;
        if (i != 0) {
            i = 1;
        }
        int i2 = (((iHashCode + i) * 31) + this.amount) * 31;
        boolean z2 = this.isBuyout;
        int i3 = z2 ? 1 : 0;
        if (i3 != 0) {
            i3 = 1;
        }
        int i4 = (i2 + i3) * 31;
        boolean z3 = this.isHas;
        int i5 = z3 ? 1 : 0;
        if (i5 != 0) {
            i5 = 1;
        }
        // videoUrl may be null, which Objects.hashCode maps to 0; supportListen is added last
        // without a further multiply.
        int iHashCode2 = (((i4 + i5) * 31) + Objects.hashCode(this.videoUrl)) * 31;
        boolean z4 = this.supportListen;
        return iHashCode2 + (z4 ? 1 : z4 ? 1 : 0);
    }

    @Override
    public String toString() {
        // Joins every field in declaration order, each preceded by a label from
        // ByteTextHelper.toText, and closes with ")". Null fields print as "null" through string
        // concatenation.
        return ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.bookId
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.baseUrl
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.refreshObservable
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.SUCCESS_CODE
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.FAILURE_CODE
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.UNKNOWN_ERROR_CODE
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.NO_CODE
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.email
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.findEquity
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.company
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.district
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.onDataChanged
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.handleDelayedMessage
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.zipCode
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.country
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.loadEquities
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.city
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.fetchEquityResult
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.cacheEquity
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.computeExpiry
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.purchaseGoods
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.processEquity
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.recomBookShelf
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.logEquity
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.currentReadingChapterId
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.currentReadingChapterTitle
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.currentChapterPagePos
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.version
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.supportBuyout
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.amount
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.isBuyout
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.isHas
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.videoUrl
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.supportListen + ")";
    }
}
