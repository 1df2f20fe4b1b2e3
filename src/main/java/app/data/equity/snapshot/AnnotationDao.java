/*
 * Holds ten text settings as an immutable value with field-by-field equality, hashing and a text
 * form. Callers pass all ten strings, or use the mask constructor to swap chosen arguments for
 * empty strings, or use the no-argument constructor, which leaves every field empty. equals,
 * hashCode and toString read all ten fields in the same order. Only four fields have getters; the
 * rest are read as public fields.
 */
package app.data.equity.snapshot;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.ui.dialog.ByteTextHelper;

public final class AnnotationDao {
    public AnnotationDao() {
        // Mask 1023 is 0x3FF, with the ten low bits all set, so each null argument is replaced and
        // every field starts as an empty string rather than null.
        this(null, null, null, null, null, null, null, null, null, null, 1023, null);
    }

    @Override
    public boolean equals(Object other) {
        // The identity check returns early, and the instanceof test after it also rejects null.
        if(this == other) {
            return true;
        }
        if(!(other instanceof AnnotationDao)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so fields left
        // null by the ten-argument constructor compare without throwing.
        if(!Intrinsics.areEqual(this.title, ((AnnotationDao)other).title)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.baseUrl, ((AnnotationDao)other).baseUrl)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.refreshObservable, ((AnnotationDao)other).refreshObservable)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.SUCCESS_CODE, ((AnnotationDao)other).SUCCESS_CODE)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.FAILURE_CODE, ((AnnotationDao)other).FAILURE_CODE)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.UNKNOWN_ERROR_CODE, ((AnnotationDao)other).UNKNOWN_ERROR_CODE)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.NO_CODE, ((AnnotationDao)other).NO_CODE)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.email, ((AnnotationDao)other).email)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.findEquity, ((AnnotationDao)other).findEquity)) {
            return false;
        }
        return Intrinsics.areEqual(this.company, ((AnnotationDao)other).company);
    }

    /**
     * Stores the arguments as given, with no null check.
     */
    public AnnotationDao(String title, String baseUrl, String refreshObservable, String SUCCESS_CODE, String FAILURE_CODE, String UNKNOWN_ERROR_CODE, String NO_CODE, String email, String findEquity, String company) {
        super();
        this.title = title;
        this.baseUrl = baseUrl;
        this.refreshObservable = refreshObservable;
        this.SUCCESS_CODE = SUCCESS_CODE;
        this.FAILURE_CODE = FAILURE_CODE;
        this.UNKNOWN_ERROR_CODE = UNKNOWN_ERROR_CODE;
        this.NO_CODE = NO_CODE;
        this.email = email;
        this.findEquity = findEquity;
        this.company = company;
    }

    // Each set bit in mask replaces the matching argument with "".
    public AnnotationDao(String s, String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8, String s9, int mask, DefaultConstructorMarker marker) {
        // Bit k guards argument k, from 1 for s up to 0x200 for s9. The last test uses == 0 with
        // its branches swapped, which has the same effect. For example, mask 0x201 empties s and
        // s9 and keeps the other eight arguments.
        this((mask & 1) != 0 ? "" : s, (mask & 2) != 0 ? "" : s1, (mask & 4) != 0 ? "" : s2, (mask & 8) != 0 ? "" : s3,
                (mask & 16) != 0 ? "" : s4, (mask & 0x20) != 0 ? "" : s5, (mask & 0x40) != 0 ? "" : s6,
                (mask & 0x80) != 0 ? "" : s7, (mask & 0x100) != 0 ? "" : s8, (mask & 0x200) == 0 ? s9 : "");
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the same order as equals, so equal objects hash
        // equally. Unlike equals, it calls hashCode directly, so a null field raises
        // NullPointerException. With all fields empty, as from the no-argument constructor, each
        // term is 0 and the result is 0.
        return ((((((((this.title.hashCode() * 0x1F + this.baseUrl.hashCode()) * 0x1F + this.refreshObservable.hashCode()) * 0x1F + this.SUCCESS_CODE.hashCode()) * 0x1F + this.FAILURE_CODE.hashCode()) * 0x1F + this.UNKNOWN_ERROR_CODE.hashCode()) * 0x1F + this.NO_CODE.hashCode()) * 0x1F + this.email.hashCode()) * 0x1F + this.findEquity.hashCode()) * 0x1F + this.company.hashCode();
    }

    @Override
    public String toString() {
        // Puts a decoded label before each of the ten fields, in the same order as equals, and
        // ends with a parenthesis. A null field appears as the text null.
        return ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.title
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.baseUrl
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.refreshObservable
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.SUCCESS_CODE
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.FAILURE_CODE
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.UNKNOWN_ERROR_CODE
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.NO_CODE
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.email
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.findEquity
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.company + ")";
    }

    public final String getBaseUrl() {
        return this.baseUrl;
    }

    public final String getRefreshObservable() {
        return this.refreshObservable;
    }

    public final String getSuccessCode() {
        return this.SUCCESS_CODE;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String title;
    public final String baseUrl;
    public final String refreshObservable;
    public final String SUCCESS_CODE;
    public final String FAILURE_CODE;
    public final String UNKNOWN_ERROR_CODE;
    public final String NO_CODE;
    public final String email;
    public final String findEquity;
    public final String company;
}
