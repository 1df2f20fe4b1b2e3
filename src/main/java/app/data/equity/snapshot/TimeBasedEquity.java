/*
 * Carries one equity whose allowance lasts until an end time, and Gson maps each field to the JSON
 * key named in its annotation. All fields are final, so equals and hashCode stay stable for the
 * object's life. toString lists the four values in declaration order between labelled pieces.
 */
package app.data.equity.snapshot;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import app.ui.dialog.ByteTextHelper;

public final class TimeBasedEquity {
    @SerializedName("equityId")
    public final String equityId;
    @SerializedName("equityName")
    public final String equityName;
    @SerializedName("endTime")
    public final long endTime;
    @SerializedName("equityIds")
    public final String equityIds;

    public TimeBasedEquity(String equityId, String equityName, long endTime, String equityIds) {
        this.equityId = equityId;
        this.equityName = equityName;
        this.endTime = endTime;
        this.equityIds = equityIds;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final String getEquityName() {
        return this.equityName;
    }

    @Override
    public boolean equals(Object object) {
        // Compares the fields in declaration order, using null-safe Intrinsics.areEqual for the
        // strings and == for endTime.
        if (this != object) {
            if (!(object instanceof TimeBasedEquity)) {
                return false;
            }
            TimeBasedEquity timeBasedEquity = (TimeBasedEquity) object;
            if (!Intrinsics.areEqual(this.equityId, timeBasedEquity.equityId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.equityName, timeBasedEquity.equityName)) {
                return false;
            }
            if (this.endTime != timeBasedEquity.endTime) {
                return false;
            }
            if (!Intrinsics.areEqual(this.equityIds, timeBasedEquity.equityIds)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Long.hashCode XORs the high and low 32 bits of endTime, so distinct times can collide:
        // 4294967297 (0x100000001) hashes to 0, the same as 0. equityId, equityName and equityIds
        // must be non-null, since hashCode is called on them directly.
        return (((((this.equityId.hashCode() * 31) + this.equityName.hashCode()) * 31) + Long.hashCode(this.endTime)) * 31) + this.equityIds.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        sb.append(this.equityId);
        sb.append(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        sb.append(this.equityName);
        sb.append(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        sb.append(this.endTime);
        sb.append(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        sb.append(this.equityIds);
        sb.append(")");
        return sb.toString();
    }
}
