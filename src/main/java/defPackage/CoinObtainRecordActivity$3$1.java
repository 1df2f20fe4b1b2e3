/*
 * Binds one coin-obtain record to a list row, filling the TextPanelBinding views with the title,
 * points, obtain time and optional expiry time. setupRecycler registers it through the adapter's
 * onBind, so it runs each time a row is bound or rebound.
 */
package defPackage;

import android.app.Activity;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.drake.brv.BindingAdapter;
import com.teltavik.fread.R;
import com.teltavik.reader.read.model.CoinBean;
import app.ui.dialog.binding.TextPanelBinding;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui.dialog.ByteTextHelper;

public final class CoinObtainRecordActivity$3$1 extends Lambda implements Function1 {
    public final CoinObtainRecordActivity activity;

    public CoinObtainRecordActivity$3$1(CoinObtainRecordActivity coinObtainRecordActivity) {
        super(1);
        this.activity = coinObtainRecordActivity;
    }

    @Override
    public Object invoke(Object obj) {
        // Function1 entry point: the argument is cast to a BindingViewHolder, a wrong type throws
        // ClassCastException, and Unit is returned.
        invoke((BindingAdapter.BindingViewHolder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(BindingAdapter.BindingViewHolder viewHolder) {
        // Rows whose view type is not layout ch are left untouched.
        if (viewHolder.getItemViewType() == R.layout.ch) {
            TextPanelBinding bind = TextPanelBinding.bind(viewHolder.itemView);
            Activity coinObtainRecordActivity = this.activity;
            // 8 is View.GONE, so textThree is hidden on every row this binds.
            bind.textThree.setVisibility(8);
            CoinBean.CoinObtainRecordItem coinObtainRecordItem = (CoinBean.CoinObtainRecordItem) viewHolder.getModel();
            // If the item's type equals a decoded constant, the title is string l3; otherwise it
            // is the item's own name.
            if (Intrinsics.areEqual(coinObtainRecordItem.getType(), ByteTextHelper.decode(new byte[]{}, new byte[]{}))) {
                bind.textFive.setText(coinObtainRecordActivity.getString(R.string.l3));
            } else {
                bind.textFive.setText(coinObtainRecordItem.getName());
            }
            // Points get a leading plus sign: points 50 gives "+50 " followed by string c9.
            bind.textTwo.setText("+" + coinObtainRecordItem.getPoints() + " " + coinObtainRecordActivity.getString(R.string.c9));
            // The date pattern interleaves decoded pieces with strings no, ii and d9, and is
            // shared by the obtain time and the expiry time.
            String pattern = ByteTextHelper.decode(new byte[]{}, new byte[]{}) + coinObtainRecordActivity.getString(R.string.no)
                    + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + coinObtainRecordActivity.getString(R.string.ii)
                    + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + coinObtainRecordActivity.getString(R.string.d9)
                    + ByteTextHelper.decode(new byte[]{}, new byte[]{});
            TextView textView = bind.textFour;
            // Item times are in seconds and Date expects milliseconds, so 1,500 seconds becomes
            // 1,500,000 ms.
            long millisPerSecond = 1000;
            textView.setText(TimeUtils.date2String(new Date(coinObtainRecordItem.getTime() * millisPerSecond), pattern));
            // 만료 시간 처리
            if (coinObtainRecordItem.getExpireTime() != null) {
                Number expireTime = coinObtainRecordItem.getExpireTime();
                if (expireTime != null) {
                    long longValue = expireTime.longValue();
                    // Zero or a negative expiry counts as no expiry.
                    if (longValue > 0L) {
                        // The formatted expiry date is followed by string fg.
                        bind.textOne.setText(Intrinsics.stringPlus(TimeUtils.date2String(new Date(longValue * millisPerSecond), pattern),
                                coinObtainRecordActivity.getString(R.string.fg)));
                    } else {
                        bind.textOne.setText("");
                    }
                }
            } else {
                bind.textOne.setText("");
            }
        }
    }
}
