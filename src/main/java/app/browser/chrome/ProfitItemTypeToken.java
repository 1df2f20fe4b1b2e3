package app.browser.chrome;

import com.google.gson.reflect.TypeToken;
import app.data.equity.snapshot.TradeSnapshot;

/**
 * TradeSnapshot 的 Gson 类型令牌
 */
public final class ProfitItemTypeToken extends TypeToken<TradeSnapshot> {}
