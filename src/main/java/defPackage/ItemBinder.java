/*
 * Binds one coin recharge record into a four-text row. The first text is hidden and the second
 * shows the price between two resource strings. The fourth shows the goods name or a count, and
 * the third shows the pay time in an assembled date pattern. The adapter calls invoke for each
 * bound holder, and only holders whose view type is the record layout are filled.
 */
package defPackage;

import android.app.Activity;

import com.blankj.utilcode.util.TimeUtils;
import com.drake.brv.BindingAdapter;
import app.bridge.core.util.CacheLoader;
import app.ui.binding.FourTextBinding;
import com.teltavik.reader.read.model.CoinBean;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.ui.dialog.ByteTextHelper;

public final class ItemBinder extends Lambda implements Function1 {
        public final CoinRecordActivity activity;

        public ItemBinder(CoinRecordActivity coinRecordActivity) {
            super(1);
            this.activity = coinRecordActivity;
        }

        @Override
        public Object invoke(Object holder) {
            bindItem((BindingAdapter.BindingViewHolder) holder);
            return Unit.INSTANCE;
        }

        public final void bindItem(BindingAdapter.BindingViewHolder viewHolder) {
            if (viewHolder.getItemViewType() == com.teltavik.fread.R.layout.ci) {
                FourTextBinding bind = FourTextBinding.bind(viewHolder.itemView);
                Activity coinRecordActivity = this.activity;
                // 8 is View.GONE, so the first text takes no space.
                bind.firstText.setVisibility(8);
                // The cast assumes only record items use this layout. Any other model type would
                // throw ClassCastException.
                CoinBean.CoinRechargeRecordItem item = (CoinBean.CoinRechargeRecordItem) viewHolder.getModel();
                Integer periodType = item.getPeriodType();
                // Items of period type 1 or 2 show the goods name instead of the count.
                boolean isPeriod = true;
                // Example: periodType 2 fails the first test and passes the second, so isPeriod
                // stays true. A periodType of null or 3 clears it.
                if (periodType == null || periodType.intValue() != 1) {
                    Integer periodType2 = item.getPeriodType();
                    if (periodType2 == null || periodType2.intValue() != 2) {
                        isPeriod = false;
                    }
                }
                bind.secondText.setText(CacheLoader.getFormattedString(com.teltavik.fread.R.string.l3) + item.getPrice() + CacheLoader.getFormattedString(com.teltavik.fread.R.string.nt));
                // For a non-period item with times 5, the text is "+5 " followed by the c9
                // resource string.
                bind.fourthText.setText(isPeriod ? item.getGoodsName() : "+" + item.getTimes() + ' ' + CacheLoader.getFormattedString(com.teltavik.fread.R.string.c9));
                String decode = ByteTextHelper.decode(new byte[]{}, new byte[]{});
                String string = coinRecordActivity.getString(com.teltavik.fread.R.string.no);
                String decode2 = ByteTextHelper.decode(new byte[]{}, new byte[]{});
                String string2 = coinRecordActivity.getString(com.teltavik.fread.R.string.ii);
                String decode3 = ByteTextHelper.decode(new byte[]{}, new byte[]{});
                String string3 = coinRecordActivity.getString(com.teltavik.fread.R.string.d9);
                String decode4 = ByteTextHelper.decode(new byte[]{}, new byte[]{});
                // The format pattern interleaves the helper's results with three resource strings,
                // in this exact order.
                StringBuilder sb = new StringBuilder();
                sb.append(decode);
                sb.append(string);
                sb.append(decode2);
                sb.append(string2);
                sb.append(decode3);
                sb.append(string3);
                sb.append(decode4);
                // payTime is read as milliseconds since the epoch, since that is what the Date
                // constructor takes.
                bind.thirdText.setText(TimeUtils.date2String(new Date(item.getPayTime()), sb.toString()));
            }
        }
    }
