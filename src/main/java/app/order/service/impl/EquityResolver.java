/*
 * Builds a TradeSnapshot for the current VIP goods from a list of equities. choose walks the list,
 * sends two specially named equities into one shared "white" slot through mergeEquity, and passes
 * equities whose name matches the current store key to applyEquity, which also fills time-based
 * and frequency-based slots. All three methods write into the one snapshot passed down from
 * choose, so later equities can overwrite or extend what earlier ones set. describeEquities is
 * separate: it builds a JSON string from the config and returns its cipher-joined form, or the
 * JSON itself when that is null.
 */
package app.order.service.impl;

import com.brilaria.lazyprofit.bean.Equity;
import com.brilaria.lazyprofit.bean.VipGoods;

import java.util.List;

import app.ui.dialog.ByteTextHelper;
import app.order.service.ConfigProvider;
import app.order.service.DebugConfig;
import app.data.equity.snapshot.FrequencyBasedEquity;
import app.data.equity.snapshot.TimeBasedEquity;
import app.data.equity.snapshot.TradeSnapshot;
import app.core.log.state.Logger;
import app.browser.chrome.callback.VipGoodsPicker;
import app.vip.store.lazy.VipGoodsStore;
import app.gson.cache.holder.AnnotationDao;
import app.gson.cache.holder.CommonKt;
import cipher.text.core.TextCipher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 解析权益并生成快照。
 */
public final class EquityResolver implements VipGoodsPicker {

    // 类加载时先调用一次字符串解码。
    static {
        // Runs once when the class is loaded, before any method of this class executes.
        ByteTextHelper.decodeToLaunchText(new byte[]{}, new byte[]{});
    }

    @Override
    public TradeSnapshot choose(List<Equity> equities, VipGoods currentGoods) {
        // 这里打印并记录系统关键事件，便于稍后排查。
        Logger.log$default(new StringBuilder()
                .append(ByteTextHelper.decodeToLaunchText(new byte[]{}, new byte[]{}))
                .append(currentGoods != null ? AnnotationDao.toJson$default(currentGoods, false, 1, null) : null)
                .toString(), null, 2, null);
        // The goods are set before any check, so even an empty list yields a snapshot carrying
        // currentGoods, possibly null.
        TradeSnapshot snapshot = new TradeSnapshot();
        snapshot.setVipGoods(currentGoods);
        // 没有权益时直接返回。
        if (equities.isEmpty()) {
            return snapshot;
        }
        // 这里顺手做一次调试输出，方便确认当前数据。
        CommonKt.showMessage(AnnotationDao.toJson$default(equities, false, 1, null));
        String currentUid = VipGoodsStore.INSTANCE.currentKey();
        Logger.log$default(ByteTextHelper.decodeToLaunchText(new byte[]{}, new byte[]{}) + currentUid, null, 2, null);

        // 区分单条和多条权益的场景。
        if (equities.isEmpty() || equities.size() != 1) {
            for (Equity equity : equities) {
                // Equities with either special name go only to mergeEquity; they are neither
                // recorded by the tracker nor compared with the current key.
                if (Intrinsics.areEqual(equity.getEquityName(), ByteTextHelper.decodeToLaunchText(new byte[]{}, new byte[]{})) || Intrinsics.areEqual(equity.getEquityName(), ByteTextHelper.decodeToLaunchText(new byte[]{}, new byte[]{}))) {
                    mergeEquity(equity, snapshot);
                } else {
                    DebugConfig.tracker.record(equity);

                    // The name match ignores case, so a key "abc" selects an equity named "ABC".
                    if (StringsKt.equals(currentUid, equity.getEquityName(), true)) {
                        applyEquity(equity, snapshot);
                    }
                    // Goods were already set at the start, so this stops once both the frequency
                    // and white slots are filled; a time-based equity later in the list is then
                    // never applied.
                    if (snapshot.getFrequencyBasedEquity() != null && snapshot.getVipGoods() != null && snapshot.getWhiteBasedEquity() != null) {
                        break;
                    }
                }
            }
        } else {
            // A one-element list skips the special-name check here, but applyEquity still routes
            // it through mergeEquity when its name matches the key.
            Equity equity = equities.get(0);
            DebugConfig.tracker.record(equity);

            if (StringsKt.equals(currentUid, equity.getEquityName(), true)) {
                applyEquity(equity, snapshot);
            }
        }
        // 这里输出调试日志，帮助确认运行路径。
        Logger.log$default(ByteTextHelper.decodeToLaunchText(new byte[]{}, new byte[]{}) + currentUid + ByteTextHelper.decodeToLaunchText(new byte[]{}, new byte[]{}) + AnnotationDao.toJson(snapshot), null, 2, null);
        // 把结果返回给下一个环节继续使用。
        return snapshot;
    }

    /**
     * 合并权益并加工快照。
     */
    public final TradeSnapshot applyEquity(Equity equity, TradeSnapshot snapshot) {
        // Merging first means a key-matching equity with a special name also lands in the white
        // slot.
        mergeEquity(equity, snapshot);
        // Only a positive end time replaces the time-based slot; zero or a negative value keeps
        // whatever an earlier equity set.
        if (equity.getEndTime() > 0) {
            Logger.log$default(ByteTextHelper.decodeToLaunchText(new byte[]{}, new byte[]{}) + equity.getEquityName(), null, 2, null);
            snapshot.setTimeBasedEquity(new TimeBasedEquity(equity.getEquityId(), equity.getEquityName(), equity.getEndTime(), equity.getEquityIds()));
        }
        // Same rule for use counts: times of 3 creates a frequency entry, times of 0 leaves the
        // slot unchanged.
        if (equity.getTimes() > 0) {
            Logger.log$default(ByteTextHelper.decodeToLaunchText(new byte[]{}, new byte[]{}) + equity.getEquityName(), null, 2, null);
            snapshot.setFrequencyBasedEquity(new FrequencyBasedEquity(equity.getEquityId(), equity.getEquityName(), equity.getTimes(), equity.getTimesEquityIds()));
        }
        return snapshot;
    }

    /**
     * 合并权益并加工快照。
     */
    public final void mergeEquity(Equity equity, TradeSnapshot snapshot) {
        if (Intrinsics.areEqual(equity.getEquityName(), ByteTextHelper.decodeToLaunchText(new byte[]{}, new byte[]{})) || Intrinsics.areEqual(equity.getEquityName(), ByteTextHelper.decodeToLaunchText(new byte[]{}, new byte[]{}))) {
            // 输出调试信息，帮助开发期快速定位问题。
            Logger.log$default(ByteTextHelper.decodeToLaunchText(new byte[]{}, new byte[]{}) + equity.getEquityName(), null, 2, null);

            // The first special equity is stored by reference, so later merges change that same
            // object from the caller's list.
            if (snapshot.getWhiteBasedEquity() == null) {
                snapshot.setWhiteBasedEquity(equity);
            } else {
                // Later special equities copy only positive values onto the stored one; for
                // example, endTime 500 with times 0 updates just the end time.
                if (equity.getEndTime() > 0) {
                    Equity current = snapshot.getWhiteBasedEquity();
                    current.setEndTime(equity.getEndTime());
                }
                if (equity.getTimes() > 0) {
                    Equity current = snapshot.getWhiteBasedEquity();
                    current.setTimes(equity.getTimes());
                }
            }
        }
    }

    /**
     * 取得字符串并尝试转换，转换结果为空时返回原字符串。
     */
    public String describeEquities() {
        // The JSON comes from the shared config's builder and is logged before conversion.
        String json = ConfigProvider.gson.create().build();
        // 输出调试信息，帮助开发期快速定位问题。
        Logger.debug$default(ByteTextHelper.decodeToLaunchText(new byte[]{}, new byte[]{}) + json, null, 2, null);
        String plain = TextCipher.cache.join(ByteTextHelper.decodeToLaunchText(new byte[]{}, new byte[]{}), json);
        Logger.debug$default(ByteTextHelper.decodeToLaunchText(new byte[]{}, new byte[]{}) + plain, null, 2, null);
        // When the cipher join yields null, the raw JSON is returned unchanged.
        return plain != null ? plain : json;
    }
}
