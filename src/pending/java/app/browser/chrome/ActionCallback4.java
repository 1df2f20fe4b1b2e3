/*
 * Keeps a membership entitlement record (name, end time, use count, VIP goods) that is filled from
 * a TradeSnapshot and watched by Observable listeners. setSnapshot stores the snapshot and copies
 * values from its white-based, time-based and frequency-based equities into the fields. It also
 * saves the snapshot as JSON through PrefsStore. setEndTime and setTimes report changes through
 * notifyUpdate, which notifies observers only while the baseUrl flag that setSnapshot set is still
 * true. isActive checks the three equities against the current clock, and toString includes its
 * result in a JSON summary.
 */
package app.browser.chrome;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.brilaria.lazyprofit.bean.Equity;
import com.brilaria.lazyprofit.bean.VipGoods;

import java.util.Observable;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import base.device.info.AppEnv;
import app.data.equity.snapshot.FrequencyBasedEquity;
import app.data.equity.snapshot.TimeBasedEquity;
import app.data.equity.snapshot.TradeSnapshot;
import app.core.log.state.BundleArgs;
import app.core.log.state.Logger;
import app.browser.chrome.state.VipState;
import app.browser.chrome.store.AnnotationDao;
import app.gson.cache.holder.PrefsStore;
import app.ui.dialog.ByteTextHelper;

public final class ActionCallback4 extends Observable {
    /**
     * Passed as the second argument of every Logger call in this class.
     */
    public static final String NO_CODE = ByteTextHelper.toText(new byte[]{}, new byte[]{});
    /**
     * One-shot flag that allows observer notification. setSnapshot sets it, and the first
     * notifyUpdate that sees it true clears it.
     */
    public boolean baseUrl;

    @SerializedName(value = "endTime")
    public long refreshObservable; //会员的结束的时间

    @SerializedName(value = "times")
    public int FAILURE_CODE; //次数或时长

    public String SUCCESS_CODE= ""; //名字

    @SerializedName(value = "mEquities")
    public TradeSnapshot INSTANCE;

    @SerializedName(value = "vipGoods")
    public VipGoods UNKNOWN_ERROR_CODE;

    /**
     * Works like a default-argument bridge: when the mask i has bit value 2 set, z is replaced by
     * true before the call. For example, i = 2 always forces notification on.
     */
    public static void setSnapshotDefault(ActionCallback4 actionCallback4, TradeSnapshot tradeSnapshot, boolean z, int i, Object obj) {
        if ((i & 2) != 0) {
            z = true;
        }
        actionCallback4.setSnapshot(tradeSnapshot, z);
    }


    /**
     * Builds a JSON object from isActive(), the name, the end time, the count and the session
     * description. isActive runs here too, so it can send its log event.
     */
    @Override
    public String toString() {
        try {
            JSONObject json = new JSONObject();
            boolean isActive = isActive();
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), isActive);
            String str = SUCCESS_CODE;
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), str);
            long j = refreshObservable;
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), j);
            int i = FAILURE_CODE;
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), i);
            String describe = SessionInfo.Companion.getInstance().describe();
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), describe);
            return json.toString();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public final String describe() {
        return toString();
    }

    /**
     * Fields are filled in a set order, so later equities override earlier ones. With b true, only
     * the first change notification after this call reaches observers.
     */
    public final void setSnapshot(TradeSnapshot mEquityList, boolean b) {
        Logger.log(ByteTextHelper.toText(new byte[]{}, new byte[]{}), NO_CODE);
        baseUrl = b;
        INSTANCE = mEquityList;
        Logger.warn(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + b, NO_CODE);
        Logger.log(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + (INSTANCE != null ? AnnotationDao.toJson(INSTANCE) : null), NO_CODE);
        // These locals start at defaults and are first taken from the white-based equity, then
        // overridden further down.
        String equityName = "";
        long j = 0;
        int i = 0;
        TradeSnapshot snapshot = INSTANCE;
        if (snapshot != null) {
            Equity whiteBasedEquity = snapshot.getWhiteBasedEquity();
            if (whiteBasedEquity != null) {
                j = whiteBasedEquity.getEndTime();
            }
        }
        TradeSnapshot snapshot2 = INSTANCE;
        if (snapshot2 != null) {
            Equity whiteBasedEquity2 = snapshot2.getWhiteBasedEquity();
            if (whiteBasedEquity2 != null) {
                i = whiteBasedEquity2.getTimes();
            }
        }
        TradeSnapshot snapshot3 = INSTANCE;
        if (snapshot3 != null) {
            Equity whiteBasedEquity3 = snapshot3.getWhiteBasedEquity();
            if (whiteBasedEquity3 != null) {
                String equityName2 = whiteBasedEquity3.getEquityName();
                if (equityName2 != null) {
                    equityName = equityName2;
                }
            }
        }
        // The name is set from each equity in the order white, time, frequency, and only when that
        // equity's name is non-empty. So the last non-empty one wins: frequency beats time, and
        // time beats white.
        TradeSnapshot snapshot4 = INSTANCE;
        Equity whiteBasedEquity4 = snapshot4 != null ? snapshot4.getWhiteBasedEquity() : null;
        if (whiteBasedEquity4 != null) {
            CharSequence equityName3 = whiteBasedEquity4.getEquityName();
            if (!(equityName3 == null || equityName3.length() == 0)) {
                String whiteName = equityName;
                TradeSnapshot snapshot5 = INSTANCE;
                if (snapshot5 != null) {
                    Equity whiteBasedEquity5 = snapshot5.getWhiteBasedEquity();
                    if (whiteBasedEquity5 != null) {
                        String equityName4 = whiteBasedEquity5.getEquityName();
                        if (equityName4 != null) {
                            whiteName = equityName4;
                        }
                    }
                }
                setSuccessCode(whiteName);
            }
        }
        TradeSnapshot snapshot6 = INSTANCE;
        TimeBasedEquity timeBasedEquity = snapshot6 != null ? snapshot6.getTimeBasedEquity() : null;
        if (timeBasedEquity != null) {
            CharSequence name = timeBasedEquity.getName();
            if (!(name == null || name.length() == 0)) {
                String timeName = equityName;
                TradeSnapshot snapshot7 = INSTANCE;
                if (snapshot7 != null) {
                    TimeBasedEquity timeBasedEquity2 = snapshot7.getTimeBasedEquity();
                    if (timeBasedEquity2 != null) {
                        String name2 = timeBasedEquity2.getName();
                        if (name2 != null) {
                            timeName = name2;
                        }
                    }
                }
                setSuccessCode(timeName);
            }
        }
        TradeSnapshot snapshot8 = INSTANCE;
        FrequencyBasedEquity frequencyBasedEquity = snapshot8 != null ? snapshot8.getFrequencyBasedEquity() : null;
        if (frequencyBasedEquity != null) {
            CharSequence name3 = frequencyBasedEquity.getName();
            if (!(name3 == null || name3.length() == 0)) {
                TradeSnapshot tradeSnapshot = INSTANCE;
                if (tradeSnapshot != null) {
                    FrequencyBasedEquity frequencyBasedEquity2 = tradeSnapshot.getFrequencyBasedEquity();
                    if (frequencyBasedEquity2 != null) {
                        String name4 = frequencyBasedEquity2.getName();
                        if (name4 != null) {
                            equityName = name4;
                        }
                    }
                }
                setSuccessCode(equityName);
            }
        }
        // When all three equities exist and each name is empty, the name is cleared. None of the
        // branches above fire in that case, so without this step the previous name would remain.
        TradeSnapshot xList = INSTANCE;
        if (xList != null) {
            Equity whiteBasedEquity6 = xList.getWhiteBasedEquity();
            if (whiteBasedEquity6 != null) {
                CharSequence equityName5 = whiteBasedEquity6.getEquityName();
                if (equityName5 != null && equityName5.length() == 0) {
                    TimeBasedEquity timeBasedEquity3 = xList.getTimeBasedEquity();
                    if (timeBasedEquity3 != null) {
                        CharSequence name5 = timeBasedEquity3.getName();
                        if (name5 != null && name5.length() == 0) {
                            FrequencyBasedEquity frequencyBasedEquity3 = xList.getFrequencyBasedEquity();
                            if (frequencyBasedEquity3 != null) {
                                CharSequence name6 = frequencyBasedEquity3.getName();
                                if (name6 != null && name6.length() == 0) {
                                    setSuccessCode("");
                                }
                            }
                        }
                    }
                }
            }
        }
        // The name is also cleared when the snapshot's JSON text equals this fixed text.
        if (Intrinsics.areEqual(INSTANCE != null ? AnnotationDao.toJson(INSTANCE) : null, ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
            setSuccessCode("");
        }
        // The time-based end time replaces the white-based one when present. For example, white
        // endTime 1000 and time-based endTime 5000 give 5000. With neither present, the value is
        // 0.
        TradeSnapshot mEquities = INSTANCE;
        if (mEquities != null) {
            TimeBasedEquity timeBasedEquity4 = mEquities.getTimeBasedEquity();
            if (timeBasedEquity4 != null) {
                j = timeBasedEquity4.getEndTime();
            }
        }
        // setEndTime runs before setTimes. If the end time changed, its notification uses up the
        // baseUrl flag, so the setTimes notification is then dropped.
        setEndTime(j);
        TradeSnapshot xList2 = INSTANCE;
        // The frequency-based count replaces the white-based count when present. For example,
        // white times 3 and no frequency equity give 3.
        if (xList2 != null) {
            FrequencyBasedEquity frequencyBasedEquity4 = xList2.getFrequencyBasedEquity();
            if (frequencyBasedEquity4 != null) {
                i = frequencyBasedEquity4.getTimes();
            }
        }
        setTimes(i);
        TradeSnapshot tradeSnapshot2 = INSTANCE;
        setVipGoods(tradeSnapshot2 != null ? tradeSnapshot2.getVipGoods() : null);
        // Gson serializes the snapshot passed in, and that JSON is written to PrefsStore under the
        // key from AppEnv.vipChapters().
        String json = new Gson().toJson(mEquityList);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        stringBuilder.append(mEquityList != null ? AnnotationDao.toJson(mEquityList) : null);
        Logger.log(stringBuilder.toString(), NO_CODE);
        PrefsStore.putString(PrefsStore.INSTANCE, AppEnv.vipChapters(), PrefsStore.PREF_DEFAULT, json);
    }


    public final long getEndTime() {
        return refreshObservable;
    }

    /**
     * An unchanged value only logs a warning and returns, so no notification happens for it.
     */
    public final void setEndTime(long j) {
        long j2 = refreshObservable;
        if (j2 == j) {
            Logger.warn(ByteTextHelper.toText(new byte[]{}, new byte[]{}), NO_CODE);
            return;
        }
        refreshObservable = j;
        notifyUpdate(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    }

    /**
     * Skips the assignment when the name is equal, null-aware through Intrinsics.areEqual. No
     * observer is notified for name changes.
     */
    public final void setSuccessCode(String str) {
        if (Intrinsics.areEqual(SUCCESS_CODE, str)) {
            return;
        }
        SUCCESS_CODE = str;
    }

    public final long endTime() {
        return refreshObservable;
    }

    //次数或时长
    public final int zero() {
        return FAILURE_CODE;
    }

    //次数或时长
    public final void setTimes(int i) {
        FAILURE_CODE = i;
        notifyUpdate(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns true as soon as one equity is still usable, checked in the order time, frequency,
     * white. A null snapshot gives false.
     */
    public final boolean isActive() {
        TradeSnapshot tradeSnapshot;
        long currentTimeMillis = System.currentTimeMillis();
        tradeSnapshot = INSTANCE;
        // Example with now = 10000: time-based end 9000 fails and frequency times 0 fails. White
        // times 0 then falls back to white endTime 12000 > 10000, so the result is true.
        boolean z = false;
        // Each equity kind is checked in turn until one is still valid
        check:
        if (tradeSnapshot != null) {
            if (tradeSnapshot.getTimeBasedEquity() != null) {
                TimeBasedEquity timeBasedEquity = tradeSnapshot.getTimeBasedEquity();
                if (timeBasedEquity.getEndTime() > currentTimeMillis) {
                    z = true;
                    break check;
                }
            }
            if (tradeSnapshot.getFrequencyBasedEquity() != null) {
                FrequencyBasedEquity frequencyBasedEquity = tradeSnapshot.getFrequencyBasedEquity();
                if (frequencyBasedEquity.getTimes() > 0) {
                    z = true;
                    break check;
                }
            }
            if (tradeSnapshot.getWhiteBasedEquity() != null) {
                Equity whiteBasedEquity = tradeSnapshot.getWhiteBasedEquity();
                // The white-based equity counts as usable when it has a positive count, or else
                // when its end time is still in the future.
                if (whiteBasedEquity.getTimes() <= 0) {
                    Equity whiteBasedEquity2 = tradeSnapshot.getWhiteBasedEquity();
                    if (whiteBasedEquity2.getEndTime() > currentTimeMillis) {
                        z = true;
                    }
                } else {
                    z = true;
                }
            }
        }
        // Only when VipState reports VIP, a log event is sent with the time-based end time, the
        // frequency count, the white count and end time joined by a separator, the result and the
        // session description. A missing equity shows up as "null".
        if (VipState.INSTANCE.isVip()) {
            BundleArgs bundleArgs = new BundleArgs();
            bundleArgs.setTag(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            bundleArgs.setTimestamp(currentTimeMillis);
            TradeSnapshot tradeSnapshot2 = INSTANCE;
            TimeBasedEquity timeBasedEquity2 = tradeSnapshot2 != null ? tradeSnapshot2.getTimeBasedEquity() : null;
            // String.valueOf on a null boxed value yields "null", so a missing equity does not
            // throw here.
            bundleArgs.setNote(String.valueOf(timeBasedEquity2 != null ? timeBasedEquity2.getEndTime() : null));
            TradeSnapshot tradeSnapshot3 = INSTANCE;
            FrequencyBasedEquity frequencyBasedEquity2 = tradeSnapshot3 != null ? tradeSnapshot3.getFrequencyBasedEquity() : null;
            bundleArgs.setUrl(String.valueOf(frequencyBasedEquity2 != null ? frequencyBasedEquity2.getTimes() : null));
            StringBuilder stringBuilder = new StringBuilder();
            TradeSnapshot tradeSnapshot4 = INSTANCE;
            Equity whiteBasedEquity3 = tradeSnapshot4 != null ? tradeSnapshot4.getWhiteBasedEquity() : null;
            stringBuilder.append(whiteBasedEquity3 != null ? whiteBasedEquity3.getTimes() : null);
            stringBuilder.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            TradeSnapshot tradeSnapshot5 = INSTANCE;
            Equity whiteBasedEquity4 = tradeSnapshot5 != null ? tradeSnapshot5.getWhiteBasedEquity() : null;
            stringBuilder.append(whiteBasedEquity4 != null ? whiteBasedEquity4.getEndTime() : null);
            bundleArgs.setLabel(stringBuilder.toString());
            bundleArgs.setSummaryText(String.valueOf(z));
            bundleArgs.setSummary(String.valueOf(SessionInfo.Companion.getInstance().describe()));
            bundleArgs.send().flush();
        }
        return z;
    }

    /**
     * Returns the same field as zero().
     */
    public final int processTimesOrDuration() {
        return FAILURE_CODE;
    }

// 更新信息
    public final void notifyUpdate(String str) {
        // The warning is logged on every call, even when no notification follows.
        Logger.warn(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + str + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + baseUrl, NO_CODE);
        // Clearing the flag before setChanged/notifyObservers makes this a single notification per
        // arming. Further calls only log until setSnapshot arms it again.
        if (baseUrl) {
            baseUrl = false;
            setChanged();
            notifyObservers(str);
        }
    }


    public final VipGoods getVipGoods() {
        return UNKNOWN_ERROR_CODE;
    }

    /**
     * Skips the assignment when the value is equal under Intrinsics.areEqual. Unlike setEndTime
     * and setTimes, this never notifies observers.
     */
    public final void setVipGoods(VipGoods vipGoods) {
        if (Intrinsics.areEqual(UNKNOWN_ERROR_CODE, vipGoods)) {
            return;
        }
        UNKNOWN_ERROR_CODE = vipGoods;
    }

    //获取名字
    @SerializedName(value = "equityName")
    public final String getEquityName() {
        return this.SUCCESS_CODE;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic type erasure removes the cast at run time, so the original Throwable is thrown
        // as it is. The declared RuntimeException return only lets callers write "throw
        // rethrow(e)".
        throw (T) thrown;
    }
}
