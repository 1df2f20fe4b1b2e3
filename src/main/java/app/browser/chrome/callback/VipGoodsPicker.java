/*
 * Interface whose single method picks a TradeSnapshot from a list of Equity entries and given
 * VipGoods.
 */
package app.browser.chrome.callback;

import com.brilaria.lazyprofit.bean.Equity;
import com.brilaria.lazyprofit.bean.VipGoods;

import app.data.equity.snapshot.TradeSnapshot;

import java.util.List;

public interface VipGoodsPicker {

    TradeSnapshot choose(List<Equity> equities, VipGoods data);
}
