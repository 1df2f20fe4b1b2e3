/* Stand-in for one of the analytics SDK's events (see TrackEvent). */
package app.gson.cache.event;

public final class TradeEvent extends TrackEvent<TradeEvent> {
    public void setTradeType(String tradeType) { fields.putString("tradeType", tradeType); }
    public void setSymbol(String symbol) { fields.putString("symbol", symbol); }
    public void setAmount(double amount) { fields.putDouble("amount", amount); }
    public void setAmountText(String amountText) { fields.putString("amountText", amountText); }
    public void setPrice(String price) { fields.putString("price", price); }
    public void setDescription(String description) { fields.putString("description", description); }
    public void setRemark(String remark) { fields.putString("remark", remark); }
}
