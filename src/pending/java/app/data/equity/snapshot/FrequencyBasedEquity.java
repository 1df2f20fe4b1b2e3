package app.data.equity.snapshot;

import com.google.gson.annotations.SerializedName;

import app.runtime.strings.StringDecoder;
import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u68c4u7783u6565u945f.u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2;

public final class FrequencyBasedEquity {
    @SerializedName("equityId")
    public final String equityId;
    @SerializedName("equityName")
    public final String equityName;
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
        if (this != object) {
            if (!(object instanceof FrequencyBasedEquity)) {
                return false;
            }
            FrequencyBasedEquity frequencyBasedEquity = (FrequencyBasedEquity) object;
            if (!u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.寻铊(this.equityId, frequencyBasedEquity.equityId)) {
                return false;
            }
            if (!u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.寻铊(this.equityName, frequencyBasedEquity.equityName)) {
                return false;
            }
            if (this.times != frequencyBasedEquity.times) {
                return false;
            }
            if (!u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.寻铊(this.timesEquityIds, frequencyBasedEquity.timesEquityIds)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (((((this.equityId.hashCode() * 31) + this.equityName.hashCode()) * 31) + this.times) * 31) + this.timesEquityIds.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(this.equityId);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(this.equityName);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(this.times);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(this.timesEquityIds);
        sb.append(")");
        return sb.toString();
    }
}
