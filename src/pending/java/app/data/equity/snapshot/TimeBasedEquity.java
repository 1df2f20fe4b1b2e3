package app.data.equity.snapshot;

import com.google.gson.annotations.SerializedName;

import app.runtime.strings.StringDecoder;
import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u68c4u7783u6565u945f.u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2;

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
        if (this != object) {
            if (!(object instanceof TimeBasedEquity)) {
                return false;
            }
            TimeBasedEquity timeBasedEquity = (TimeBasedEquity) object;
            if (!u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.寻铊(this.equityId, timeBasedEquity.equityId)) {
                return false;
            }
            if (!u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.寻铊(this.equityName, timeBasedEquity.equityName)) {
                return false;
            }
            if (this.endTime != timeBasedEquity.endTime) {
                return false;
            }
            if (!u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.寻铊(this.equityIds, timeBasedEquity.equityIds)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (((((this.equityId.hashCode() * 31) + this.equityName.hashCode()) * 31) + Long.hashCode(this.endTime)) * 31) + this.equityIds.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(this.equityId);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(this.equityName);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(this.endTime);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(this.equityIds);
        sb.append(")");
        return sb.toString();
    }
}
