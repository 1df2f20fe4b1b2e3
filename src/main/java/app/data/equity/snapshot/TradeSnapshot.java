/*
 * Carries four optional, mutable parts that Gson reads and writes under the keys given in each
 * SerializedName, with a getter and setter for each. toString renders the four parts as a JSON
 * object of strings. Any failure while building it is passed up unchanged through rethrow, which
 * lets a checked exception escape without a throws clause.
 */
package app.data.equity.snapshot;

import com.google.gson.annotations.SerializedName;
import com.brilaria.lazyprofit.bean.Equity;
import com.brilaria.lazyprofit.bean.VipGoods;

import app.ui.dialog.ByteTextHelper;
import org.json.JSONObject;

public
final class TradeSnapshot {
    // Decoder calls whose results are discarded.
    static {
        // Runs once when the class is first initialized, before any instance exists.
        ByteTextHelper.toText(new byte[]{},
                new byte[]{});
        ByteTextHelper.toText(new byte[]{},
                new byte[]{});
    }

    /**
     * All four fields stay null until a setter or Gson fills them.
     */
    public TradeSnapshot() {
        super();
    }

    @Override
    public String toString() {
        try {
            JSONObject json = new JSONObject();
            // String.valueOf turns a null part into the text null, so all four keys are always
            // written.
            String timeBased = String.valueOf(this.timeBasedEquity);
            json.put(ByteTextHelper.toText(new byte[]{},
                    new byte[]{}), timeBased);
            String frequencyBased = String.valueOf(this.frequencyBasedEquity);
            json.put(ByteTextHelper.toText(new byte[]{},
                    new byte[]{}), frequencyBased);
            String whiteBased = String.valueOf(this.whiteBasedEquity);
            json.put(ByteTextHelper.toText(new byte[]{},
                    new byte[]{}), whiteBased);
            String vipGoodsText = String.valueOf(this.vipGoods);
            json.put(ByteTextHelper.toText(new byte[]{},
                    new byte[]{}), vipGoodsText);
            return json.toString();
        } catch (Throwable thrown) {
            // rethrow never returns. The throw is there so the compiler sees this branch end, and
            // the original throwable, such as a checked JSONException from put, reaches the caller
            // as is.
            throw rethrow(thrown);
        }
    }

    @SerializedName("mFrequencyBasedEquity")
    public FrequencyBasedEquity frequencyBasedEquity;

    @SerializedName("mTimeBasedEquity")
    public TimeBasedEquity timeBasedEquity;

    @SerializedName("mVipGoods")
    public VipGoods vipGoods;

    @SerializedName("mWhiteBasedEquity")
    public Equity whiteBasedEquity;

    public final void setFrequencyBasedEquity(FrequencyBasedEquity frequencyBasedEquity) {
        this.frequencyBasedEquity = frequencyBasedEquity;
    }

    public final void setTimeBasedEquity(TimeBasedEquity timeBasedEquity) {
        this.timeBasedEquity = timeBasedEquity;
    }

    public final void setVipGoods(VipGoods vipGoods) {
        this.vipGoods = vipGoods;
    }

    public final void setWhiteBasedEquity(Equity equity) {
        this.whiteBasedEquity = equity;
    }

    public final FrequencyBasedEquity getFrequencyBasedEquity() {
        return this.frequencyBasedEquity;
    }

    public final TimeBasedEquity getTimeBasedEquity() {
        return this.timeBasedEquity;
    }

    public final VipGoods getVipGoods() {
        return this.vipGoods;
    }

    public final Equity getWhiteBasedEquity() {
        return this.whiteBasedEquity;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original object is thrown. At the call site T
        // is inferred as RuntimeException, so no throws clause is required.
        throw (T) thrown;
    }
}
