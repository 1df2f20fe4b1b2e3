package app.data.equity.snapshot;

import app.runtime.strings.StringDecoder;
import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u68c4u7783u6565u945f.u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2;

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
        if (this != object) {
            if (!(object instanceof OrderResult)) {
                return false;
            }
            OrderResult orderResult = (OrderResult) object;
            if (!u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.寻铊(this.equityId, orderResult.equityId)) {
                return false;
            }
            if (this.success != orderResult.success) {
                return false;
            }
            if (this.time != orderResult.time) {
                return false;
            }
            if (!u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.寻铊(this.equityIds, orderResult.equityIds)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = (this.equityId.hashCode() * 31) + (this.success ? 1 : 0);
        return (((hashCode * 31) + Long.hashCode(this.time)) * 31) + this.equityIds.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(this.equityId);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(this.success);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(this.time);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(this.equityIds);
        sb.append(")");
        return sb.toString();
    }
}
