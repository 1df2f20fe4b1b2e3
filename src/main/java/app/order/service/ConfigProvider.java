package app.order.service;

/**
 * The VIP SDK's configured default address of the goods store (EquityResolver.describeEquities, ciphered
 * as configured). Nothing in the app configures one, so it builds the empty text.
 */
public final class ConfigProvider {
    public static final Factory gson = new Factory();

    public static final class Factory {
        public Builder create() {
            return new Builder();
        }
    }

    public static final class Builder {
        public String build() {
            return "";
        }
    }
}
