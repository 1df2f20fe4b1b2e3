/*
 * Holds the current prepay id in a static field, so every instance shares one value and each set
 * replaces it.
 */
package app.pay.wx.impl.api;

public final class PayConfig {

    public static final PayConfig INSTANCE = new PayConfig();

    public static String prepayId="";

    public void setAppId(String appId) {
    }
    public void setPartnerId(String partnerId) {
    }

    public void setPrepayId(String prepayId) {
        this.prepayId=prepayId;
    }

    public String getPrepayId() {
        return prepayId;
    }
}
