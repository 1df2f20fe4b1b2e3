/*
 * Carries one equity whose allowance is counted in uses, and Gson maps each field to the JSON key
 * named in its annotation. Equality and hashing cover all four fields, and toString joins labelled
 * pieces with each field value in declaration order.
 */
package app.data.equity.snapshot;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import app.ui.dialog.ByteTextHelper;

public final class FrequencyBasedEquity {
    @SerializedName("equityId")
    public final String equityId;
    @SerializedName("equityName")
    public final String equityName;
    /**
     * This is the only non-final field, and equals and hashCode both read it, so changing it on an
     * instance already held in a hash set or used as a map key leaves that entry in the wrong
     * bucket.
     */
    @SerializedName("times")
    public int times;
    @SerializedName("timesEquityIds")
    public final String timesEquityIds;

    public FrequencyBasedEquity(String equityId, String equityName, int times, String timesEquityIds) {
        this.equityId = equityId;
        this.equityName = equityName;
        this.times = times;
        this.timesEquityIds = timesEquityIds;
    }

    public final String getEquityName() {
        return this.equityName;
    }

    public final int getTimes() {
        return this.times;
    }

    @Override
    public boolean equals(Object object) {
        // The same reference returns true at once; otherwise the fields are compared in
        // declaration order with null-safe Intrinsics.areEqual, and the first mismatch returns
        // false.
        if (this != object) {
            if (!(object instanceof FrequencyBasedEquity)) {
                return false;
            }
            FrequencyBasedEquity frequencyBasedEquity = (FrequencyBasedEquity) object;
            if (!Intrinsics.areEqual(this.equityId, frequencyBasedEquity.equityId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.equityName, frequencyBasedEquity.equityName)) {
                return false;
            }
            if (this.times != frequencyBasedEquity.times) {
                return false;
            }
            if (!Intrinsics.areEqual(this.timesEquityIds, frequencyBasedEquity.timesEquityIds)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The three String fields must be non-null here, because hashCode is called on them
        // directly and a null would throw NullPointerException. Example: field hashes 1 and 2,
        // times 3 and a last hash of 4 give ((1*31+2)*31+3)*31+4 = 31810, and larger values wrap
        // on int overflow.
        return (((((this.equityId.hashCode() * 31) + this.equityName.hashCode()) * 31) + this.times) * 31) + this.timesEquityIds.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        sb.append(this.equityId);
        sb.append(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        sb.append(this.equityName);
        sb.append(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        sb.append(this.times);
        sb.append(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        sb.append(this.timesEquityIds);
        sb.append(")");
        return sb.toString();
    }
}
