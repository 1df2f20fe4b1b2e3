/*
 * Records the outcome of one order for an equity: its id, whether it succeeded, a time value and a
 * string of equity ids. All fields are final, so an instance never changes after construction, and
 * equals and hashCode both cover every field.
 */
package app.data.equity.snapshot;

import kotlin.jvm.internal.Intrinsics;
import app.ui.dialog.ByteTextHelper;

public final class OrderResult {
    public final String equityId;
    public final boolean success;
    public final long time;
    public final String equityIds;

    public OrderResult(String equityId, boolean success, long time, String equityIds) {
        this.equityId = equityId;
        this.success = success;
        this.time = time;
        this.equityIds = equityIds;
    }

    public final boolean isSuccess() {
        return this.success;
    }

    @Override
    public boolean equals(Object object) {
        // Identical references skip the checks, and a mismatch on any one field returns false.
        if (this != object) {
            if (!(object instanceof OrderResult)) {
                return false;
            }
            OrderResult orderResult = (OrderResult) object;
            if (!Intrinsics.areEqual(this.equityId, orderResult.equityId)) {
                return false;
            }
            if (this.success != orderResult.success) {
                return false;
            }
            if (this.time != orderResult.time) {
                return false;
            }
            if (!Intrinsics.areEqual(this.equityIds, orderResult.equityIds)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // success adds 1 or 0, and Long.hashCode folds the 64-bit time to 32 bits by XOR of its
        // high and low halves. Example: equityId hash 2, success true, time 5 and equityIds hash 7
        // give ((2*31+1)*31+5)*31+7 = 60705. Both String fields must be non-null, or this throws.
        int hashCode = (this.equityId.hashCode() * 31) + (this.success ? 1 : 0);
        return (((hashCode * 31) + Long.hashCode(this.time)) * 31) + this.equityIds.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        sb.append(this.equityId);
        sb.append(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        sb.append(this.success);
        sb.append(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        sb.append(this.time);
        sb.append(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        sb.append(this.equityIds);
        sb.append(")");
        return sb.toString();
    }
}
