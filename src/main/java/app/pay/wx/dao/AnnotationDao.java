package app.pay.wx.dao;

/**
 * A WeChat Pay order as the server hands it to WxPayManager: the app id, merchant (partner) id,
 * prepay id and the merchant key that signs the request.
 */
public final class AnnotationDao {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String merchantKey;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getMerchantKey() {
        return merchantKey;
    }
}
