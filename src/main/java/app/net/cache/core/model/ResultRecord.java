/*
 * Holds a serializable record of an int, an object value and two strings, with equality, hashing
 * and a text form built from all four fields. The main constructor rejects nulls for the three
 * reference arguments. The masked constructor forwards to it after possibly replacing
 * SUCCESS_CODE.
 */
package app.net.cache.core.model;

import java.io.Serializable;

import app.ui.dialog.ByteTextHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ResultRecord implements Serializable {
    public final int baseUrl;
    public final java.lang.Object value;
    public final java.lang.String SUCCESS_CODE;
    public final java.lang.String FAILURE_CODE;

    public ResultRecord(int baseUrl, Object value, String SUCCESS_CODE, String FAILURE_CODE) {
        super();
        // Each check throws before any field is assigned, so a null argument never yields a partly
        // built record.
        Intrinsics.checkNotNullParameter(value, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(SUCCESS_CODE, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(FAILURE_CODE, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        this.baseUrl = baseUrl;
        this.value = value;
        this.SUCCESS_CODE = SUCCESS_CODE;
        this.FAILURE_CODE = FAILURE_CODE;
    }

    public final int getBaseUrl() {
        return baseUrl;
    }

    public final java.lang.String getFailureCode() {
        return FAILURE_CODE;
    }

    public final java.lang.Object getValue() {
        return value;
    }

    // bit 4 of the mask selects the default empty SUCCESS_CODE
    public ResultRecord(int baseUrl, java.lang.Object value, java.lang.String SUCCESS_CODE, java.lang.String FAILURE_CODE, int $mask, DefaultConstructorMarker $constructor_marker) {
        // Mask bits other than value 4 are ignored, and SUCCESS_CODE passes through unchanged when
        // that bit is clear.
        this(baseUrl, value, ($mask & 4) != 0 ? "" : SUCCESS_CODE, FAILURE_CODE);
    }

    @java.lang.Override
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResultRecord)) {
            return false;
        }
        ResultRecord record = (ResultRecord) other;
        if (baseUrl != record.baseUrl) {
            return false;
        }
        // areEqual is null-tolerant equality; fields are compared in declaration order and the
        // first mismatch returns false.
        if (!Intrinsics.areEqual(value, record.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(SUCCESS_CODE, record.SUCCESS_CODE)) {
            return false;
        }
        if (!Intrinsics.areEqual(FAILURE_CODE, record.FAILURE_CODE)) {
            return false;
        }
        return true;
    }

    @java.lang.Override
    public int hashCode() {
        // Combines fields with multiplier 31, consistent with equals; no null guards are needed
        // because the constructor rejects nulls. With baseUrl 1 and the other three hashes 0 this
        // gives ((1*31+0)*31+0)*31+0 = 29791.
        return ((baseUrl * 31 + value.hashCode()) * 31 + SUCCESS_CODE.hashCode()) * 31
                + FAILURE_CODE.hashCode();
    }

    @java.lang.Override
    public java.lang.String toString() {
        // Labels between fields come from ByteTextHelper; only the closing parenthesis is a
        // literal.
        return ByteTextHelper.toText(new byte[]{}, new byte[]{}) + baseUrl
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + value
                + ByteTextHelper.toText(new byte[]{}, new byte[]{})
                + SUCCESS_CODE
                + ByteTextHelper.toText(new byte[]{}, new byte[]{})
                + FAILURE_CODE + ")";
    }
}
