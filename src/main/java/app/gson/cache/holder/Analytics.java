/*
 * Builds analytics events and sends them. Each report method that is not a $default wrapper or a
 * renamed forwarder creates one TradeEvent, ReportEvent, ActionEvent, ClickEvent or PageEvent,
 * fills it from its arguments and decoded text constants, and finishes with build().send();
 * reportParams does this only when AccountInfo.isEnabled(). Most of them also stamp the current
 * AppStatus code as a string, read at call time. The $default methods follow Kotlin's
 * default-argument pattern: mask bits pick parameters to replace with empty strings (or null for
 * the equity list) before delegating. No state is shared between calls except the static text
 * constants.
 */
package app.gson.cache.holder;

import app.gson.cache.AppStatus;
import app.gson.cache.account.support.AccountInfo;
import app.gson.cache.event.ActionEvent;
import app.gson.cache.event.ClickEvent;
import app.gson.cache.event.EventLog;
import app.gson.cache.event.PageEvent;
import app.gson.cache.event.ReportEvent;
import app.gson.cache.event.TradeEvent;
import app.gson.cache.info.RuntimeInfo;
import app.ui.dialog.ByteTextHelper;
import com.brilaria.lazyprofit.bean.Equity;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Analytics {

    /**
     * Compared with the result argument in reportApiResult and reportRequest; when the two are
     * equal, the error detail is left out of the event content.
     */
    public static final String RESULT_SUCCESS = ByteTextHelper.toText(new byte[]{}, new byte[]{});
    /**
     * Along with RESULT_EMPTY, one of the two result values reportEquities picks between.
     */
    public static final String RESULT_NORMAL;
    public static final String RESULT_EMPTY;
    /**
     * Event name for which reportEquities treats an empty or null equity list as a normal result
     * rather than an empty one.
     */
    public static final String EMPTY_ALLOWED_EVENT;

    static {
        // decoded values below are discarded
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        // Assigned in the static initializer, so the constants are set before any report method
        // can read them.
        RESULT_NORMAL = ByteTextHelper.toText(new byte[]{}, new byte[]{});
        RESULT_EMPTY = ByteTextHelper.toText(new byte[]{}, new byte[]{});
        EMPTY_ALLOWED_EVENT = ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{},
                new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
    }

    /**
     * The amount is sent twice, as the raw double and as String.valueOf text; for example, 100
     * becomes "100.0" and 1.5 becomes "1.5".
     */
    public static final void reportTrade(String tradeType, String symbol, String name, double amount, String price,
            String remark) {
        TradeEvent event = new TradeEvent();
        event.setEventType(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        event.setTradeType(tradeType);
        event.setSymbol(symbol);
        event.setName(name);
        event.setAmount(amount);
        event.setAmountText(String.valueOf(amount));
        event.setPrice(price);
        event.setStatus(String.valueOf(AppStatus.Companion.getInstance()
                .getCode()));
        event.setRemark(remark);
        event.build().send();
    }

    public static final void reportOrder(String tradeType, String symbol, String name, double amount, String price) {
        // string switch as compiled: hash first, then equals
        int hashCode = tradeType.hashCode();
        String label;
        // After each of the three hash checks, equals also runs, so a string that only shares a
        // hash falls to the fallback label. tradeType must be non-null because hashCode() is
        // called on it.
        if (hashCode != -120687914) {
            if (hashCode != 581357365) {
                if (hashCode == 1359502299
                        && tradeType.equals(ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                    label = ByteTextHelper.toText(new byte[]{}, new byte[]{});
                } else {
                    // Fallback label for any trade type outside the three recognised ones.
                    label = ByteTextHelper.toText(new byte[]{}, new byte[]{});
                }
            } else if (tradeType.equals(ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                label = ByteTextHelper.toText(new byte[]{}, new byte[]{});
            } else {
                label = ByteTextHelper.toText(new byte[]{}, new byte[]{});
            }
        } else if (tradeType.equals(ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
            label = ByteTextHelper.toText(new byte[]{}, new byte[]{});
        } else {
            label = ByteTextHelper.toText(new byte[]{}, new byte[]{});
        }
        TradeEvent event = new TradeEvent();
        event.setEventType(ByteTextHelper.toText(new byte[]{},
                new byte[]{}));
        event.setTradeType(tradeType);
        event.setSymbol(symbol);
        event.setName(name);
        event.setAmount(amount);
        event.setAmountText(String.valueOf(amount));
        event.setPrice(price);
        // Description is the resolved label, a separator text, then the RuntimeInfo summary, so
        // the order context travels with the trade.
        event.setDescription(label
                + ByteTextHelper.toText(new byte[]{}, new byte[]{})
                + RuntimeInfo.Companion.getSummary());
        event.setStatus(String.valueOf(AppStatus.Companion.getInstance()
                .getCode()));
        event.build().send();
    }

    public static final void reportUserAction(String source, String content) {
        // The id must be non-null, since length() is called on it next.
        String accountId = AccountInfo.getId();
        // An empty account id is replaced by a fixed decoded text, so extra is never sent empty.
        String extra = accountId.length() == 0
                ? ByteTextHelper.toText(new byte[]{}, new byte[]{}) : accountId;
        ReportEvent event = new ReportEvent();
        event.setEventType(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        event.setExtra(extra);
        event.setSource(source);
        event.setContent(content);
        event.build().send();
    }

    /**
     * Mask bit 8 blanks errorCode, 0x10 blanks errorMessage and 0x20 blanks extra. For example,
     * mask 0x18 sends "" for both error fields and keeps extra. name, time and result always pass
     * through unchanged.
     */
    public static void reportRequest$default(String name, long time, String result, String errorCode,
            String errorMessage, String extra, int mask, Object unused) {
        reportRequest(name, time, result, (mask & 8) != 0 ? "" : errorCode, (mask & 0x10) != 0 ? "" : errorMessage,
                (mask & 0x20) != 0 ? "" : extra);
    }

    public static final void reportApiResult(String name, long time, String result, String source, String errorCode,
            String errorMessage) {
        // Built before the result check, even when it is later dropped. A null errorCode or
        // errorMessage becomes the text "null" through string concatenation.
        String detail = ByteTextHelper.toText(new byte[]{}, new byte[]{}) + errorCode
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + errorMessage;
        ReportEvent event = new ReportEvent();
        event.setEventType(ByteTextHelper.toText(new byte[]{},
                new byte[]{}));
        event.setName(name);
        event.setTime(time);
        // Intrinsics.areEqual is null-safe, so a null result is not equal to RESULT_SUCCESS and
        // gets the error detail as content.
        event.setContent(Intrinsics.areEqual(result,
                RESULT_SUCCESS) ? "" : detail);
        event.setResult(result);
        event.setStatus(String.valueOf(AppStatus.Companion.getInstance()
                .getCode()));
        event.setSource(source);
        event.build().send();
    }

    public static final void reportAction(String source, String name, boolean state, String result, String content) {
        ActionEvent event = new ActionEvent();
        event.setEventType(ByteTextHelper.toText(new byte[]{},
                new byte[]{}));
        event.setSource(source);
        event.setName(name);
        event.setResult(result);
        event.setContent(content);
        // The boolean is sent as the text "true" or "false".
        event.setState(String.valueOf(state));
        event.setStatus(String.valueOf(AppStatus.Companion.getInstance()
                .getCode()));
        event.build().send();
    }

    /**
     * Mask bit 2 blanks source and bit 4 blanks extra; name is never defaulted.
     */
    public static void reportPage$default(String name, String source, String extra, int mask, Object unused) {
        reportPage(name, (mask & 2) != 0 ? "" : source, (mask & 4) != 0 ? "" : extra);
    }

    public static final void reportParams(String name, ConcurrentHashMap<String, Object> params, String result,
            String extra) {
        // When accounts are disabled, nothing is built or sent.
        if (!AccountInfo.isEnabled()) {
            return;
        }
        StringBuilder keys = new StringBuilder();
        StringBuilder values = new StringBuilder();
        // Keys and values are appended in the same pass, so position n in both strings belongs to
        // the same entry, in the map's iteration order. Each item is followed by a separator,
        // which leaves one trailing separator; an empty map gives two empty strings.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            keys.append(entry.getKey());
            keys.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            values.append(entry.getValue());
            values.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        ReportEvent event = new ReportEvent();
        event.setEventType(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        event.setName(name);
        event.setContent(keys.toString());
        event.setValues(values.toString());
        event.setResult(result);
        event.setStatus(String.valueOf(AppStatus.Companion.getInstance()
                .getCode()));
        event.setExtra(extra);
        event.build().send();
    }

    /**
     * Unlike reportTrade, the caller supplies both the timestamp and the amount text.
     */
    public static final void reportTradeDetail(String tradeType, long time, String symbol, String name,
            String description, String amountText, String price) {
        TradeEvent event = new TradeEvent();
        event.setEventType(ByteTextHelper.toText(new byte[]{},
                new byte[]{}));
        event.setTradeType(tradeType);
        event.setTime(time);
        event.setSymbol(symbol);
        event.setName(name);
        event.setDescription(description);
        event.setAmountText(amountText);
        event.setPrice(price);
        event.setStatus(String.valueOf(AppStatus.Companion.getInstance()
                .getCode()));
        event.build().send();
    }

    public static final void reportClick(String name, String source) {
        ClickEvent event = new ClickEvent();
        // Click events carry no status code, only name and source.
        event.setEventType(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        event.setName(name);
        event.setSource(source);
        event.build().send();
    }

    public static void reportApiResult$default(String name, long time, String result, String source,
            String errorCode, String errorMessage, int mask,
            Object unused) {
        // Mask bits 8, 0x10 and 0x20 blank source, errorCode and errorMessage respectively before
        // delegating.
        reportApiResult(name, time, result, (mask & 8) != 0 ? "" : source, (mask & 0x10) != 0 ? "" : errorCode,
                (mask & 0x20) != 0 ? "" : errorMessage);
    }

    public static void reportParams$default(String name, ConcurrentHashMap params, String result, String extra,
            int mask, Object unused) {
        // Only extra can be defaulted here (bit 8); params is passed as given.
        reportParams(name, params, result, (mask & 8) != 0 ? "" : extra);
    }

    public static void reportEquities$default(String name, String source, List equities, String errorCode,
            String errorMessage, int mask, Object unused) {
        // Bit 4 passes a null list, which reportEquities handles like an empty one. Bits 2, 8 and
        // 0x10 blank source, errorCode and errorMessage.
        reportEquities(name, (mask & 2) != 0 ? "" : source, (mask & 4) != 0 ? null : equities,
                (mask & 8) != 0 ? "" : errorCode,
                (mask & 0x10) != 0 ? "" : errorMessage);
    }

    public static final void reportActionAt(long time, String name, String result, boolean state, String content) {
        ActionEvent event = new ActionEvent();
        // Differs from reportAction by carrying a caller-given time and no source.
        event.setEventType(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        event.setTime(time);
        event.setName(name);
        event.setResult(result);
        event.setState(String.valueOf(state));
        event.setContent(content);
        event.setStatus(String.valueOf(AppStatus.Companion.getInstance()
                .getCode()));
        event.build().send();
    }

    public static final void reportOrderType(String tradeType, String state) {
        // string switch as compiled: hash first, then equals
        int hashCode = tradeType.hashCode();
        String label;
        // Each matching branch breaks out of the labelled block, so the fallback assignment below
        // runs only when no branch matched.
        resolved: {
            // Same hash-then-equals matching as reportOrder, with the same non-null requirement on
            // tradeType.
            if (hashCode != -120687914) {
                if (hashCode != 581357365) {
                    if (hashCode == 1359502299
                            && tradeType.equals(ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                        label = ByteTextHelper.toText(new byte[]{},
                                new byte[]{});
                        break resolved;
                    }
                } else if (tradeType.equals(ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                    label = ByteTextHelper.toText(new byte[]{},
                            new byte[]{});
                    break resolved;
                }
            } else if (tradeType.equals(ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                label = ByteTextHelper.toText(new byte[]{}, new byte[]{});
                break resolved;
            }
            // Reached for unknown types and for hash collisions that fail equals.
            label = ByteTextHelper.toText(new byte[]{}, new byte[]{});
        }
        ActionEvent event = new ActionEvent();
        event.setEventType(ByteTextHelper.toText(new byte[]{},
                new byte[]{}));
        // The event name is the resolved label, not the raw tradeType, and no status code is set.
        event.setName(label);
        event.setState(state);
        event.build().send();
    }

    public static final void reportRequest(String name, long time, String result, String errorCode,
            String errorMessage, String extra) {
        String detail = ByteTextHelper.toText(new byte[]{}, new byte[]{}) + errorCode
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + errorMessage;
        ReportEvent event = new ReportEvent();
        event.setEventType(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        event.setName(name);
        event.setTime(time);
        // Same rule as reportApiResult: the error detail is blanked only when result equals
        // RESULT_SUCCESS.
        event.setContent(Intrinsics.areEqual(result,
                RESULT_SUCCESS) ? "" : detail);
        event.setResult(result);
        event.setStatus(String.valueOf(AppStatus.Companion.getInstance()
                .getCode()));
        event.setExtra(extra);
        event.build().send();
    }

    public static final void reportActionDetail(long time, String extra, String name, String result, String content) {
        ActionEvent event = new ActionEvent();
        event.setEventType(ByteTextHelper.toText(new byte[]{},
                new byte[]{}));
        event.setTime(time);
        // Unlike reportActionAt, this carries extra instead of state.
        event.setExtra(extra);
        event.setResult(result);
        event.setName(name);
        event.setContent(content);
        event.setStatus(String.valueOf(AppStatus.Companion.getInstance()
                .getCode()));
        event.build().send();
    }

    public static final void reportEquities(String name, String source, List<Equity> equities, String errorCode,
            String errorMessage) {
        boolean hasEquities;
        // True only for a non-null, non-empty list, so null and empty are treated alike below.
        if (equities != null && !equities.isEmpty()) {
            hasEquities = true;
        } else {
            hasEquities = false;
        }
        // Logs a decoded prefix followed by "true" or "false"; mask 2 lets EventLog default its
        // second parameter.
        EventLog.log$default(ByteTextHelper.toText(new byte[]{},
                new byte[]{}) + hasEquities, null, 2, null);
        StringBuilder names = new StringBuilder();
        StringBuilder details = new StringBuilder();
        // The null check guards the loop, and an empty list just leaves both builders empty.
        if (equities != null) {
            for (Equity equity : equities) {
                names.append(equity.getEquityName());
                names.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                details.append(equity.toString());
                details.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
        }
        // Without equities, the result is RESULT_EMPTY unless the name equals EMPTY_ALLOWED_EVENT.
        // For example, an empty list under that name yields RESULT_NORMAL, and a non-empty list
        // always yields RESULT_NORMAL.
        String result = !hasEquities
                && !Intrinsics.areEqual(name,
                EMPTY_ALLOWED_EVENT) ? RESULT_EMPTY : RESULT_NORMAL;
        // With equities, values holds each equity's toString; otherwise the allowed event gets a
        // fixed decoded text and any other name gets "".
        String values = hasEquities ? details.toString()
                : Intrinsics.areEqual(name,
                EMPTY_ALLOWED_EVENT)
                ? ByteTextHelper.toText(new byte[]{},
                new byte[]{}) : "";
        // errorCode must be non-null because length() is called on it, while errorMessage may be
        // null. For example, "" and null give an empty extra, but "E1" with null gives prefix,
        // "E1", separator and "null".
        String extra = errorCode.length() == 0 && (errorMessage == null || errorMessage.length() == 0) ? ""
                : ByteTextHelper.toText(new byte[]{}, new byte[]{}) + errorCode
                + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + errorMessage;
        ReportEvent event = new ReportEvent();
        event.setEventType(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        event.setName(name);
        // Time comes from the system clock at report time, not from the caller.
        event.setTime(System.currentTimeMillis());
        // Names are sent only when there are equities, so a non-null but empty list still sends
        // empty content.
        event.setContent(hasEquities ? names.toString() : "");
        event.setValues(values);
        event.setStatus(String.valueOf(AppStatus.Companion.getInstance()
                .getCode()));
        event.setResult(result);
        event.setExtra(extra);
        event.setSource(source);
        event.build().send();
    }

    public static final void reportPage(String name, String source, String extra) {
        PageEvent event = new PageEvent();
        // Page events set no status code and no time.
        event.setEventType(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        event.setName(name);
        event.setSource(source);
        event.setExtra(extra);
        event.build().send();
    }

    // The same reports under the names the goods sync, purchase flow and page call them by
    public static void logTiming(String name, long time, String result, String errorCode, String errorMessage,
            String extra, int mask, Object unused) {
        // Forwards unchanged, so the mask bits mean the same as in reportRequest$default.
        reportRequest$default(name, time, result, errorCode, errorMessage, extra, mask, unused);
    }

    public static void trackEvent$default(String name, long time, String result, String errorCode,
            String errorMessage, String extra, int mask, Object unused) {
        // Another name for the same defaulted request report, with identical mask handling.
        reportRequest$default(name, time, result, errorCode, errorMessage, extra, mask, unused);
    }

    public static final void logError(String name, long time, String result, String errorCode, String errorMessage,
            String extra) {
        // Sends a request event directly, with no parameter defaulted.
        reportRequest(name, time, result, errorCode, errorMessage, extra);
    }

    public static final void track(long time, String extra, String name, String result, String content) {
        // Arguments keep reportActionDetail's order, with time first and extra before name.
        reportActionDetail(time, extra, name, result, content);
    }
}
