/*
 * Fills one list row of the coin consumption screen from a CoinBean.CoinConsumption model. It is
 * registered through the adapter's onBind, so BindingAdapter calls invoke for each bound holder.
 */
package defPackage;

import android.app.Activity;

import com.teltavik.fread.R;
import com.teltavik.reader.read.model.CoinBean;

import java.util.Date;

import app.ui.dialog.ByteTextHelper;
import app.ui.binding.FourTextBinding;
import com.blankj.utilcode.util.TimeUtils;
import com.drake.brv.BindingAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConsumptionBinder extends Lambda implements Function1 {
   public final CoinConsumptionActivity $activity;

   public final void onBind(BindingAdapter.BindingViewHolder holder) {
      // Only rows created with layout R.layout.cg are filled; any other view type is left
      // untouched.
      if(holder.getItemViewType() == R.layout.cg) {
         FourTextBinding binding = FourTextBinding.bind(holder.itemView);
         Activity activity = this.$activity;
         binding.firstText.setVisibility(8);
         CoinBean.CoinConsumption item = (CoinBean.CoinConsumption)holder.getModel();
         // The label, a colon, then the title and chapter title joined by a space.
         binding.fourthText.setText(activity.getString(R.string.k4) + ":" + item.getTitle() + " " + item.getChapterTitle());
         // Spent points are shown negated, so 30 points gives "-30 " followed by the unit string.
         StringBuilder sb = new StringBuilder();
         sb.append('-');
         sb.append(item.getPoints());
         sb.append(' ');
         sb.append(activity.getString(R.string.c9));
         binding.secondText.setText((CharSequence)sb.toString());
         // The date pattern is assembled from decoded segments and three resource strings.
         String fmt = ByteTextHelper.decode(new byte[]{}, new byte[]{}) + activity.getString(R.string.no)
               + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + activity.getString(R.string.ii)
               + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + activity.getString(R.string.d9)
               + ByteTextHelper.decode(new byte[]{}, new byte[]{});
         // Date reads spendTime as milliseconds since the epoch.
         binding.thirdText.setText((CharSequence)TimeUtils.date2String(new Date(item.getSpendTime()), fmt));
      }

   }

   @Override
   public Object invoke(Object holder) {
      this.onBind((BindingAdapter.BindingViewHolder)holder);
      return Unit.INSTANCE;
   }

   public ConsumptionBinder(CoinConsumptionActivity activity) {
      super(1);
      this.$activity = activity;
   }
}
