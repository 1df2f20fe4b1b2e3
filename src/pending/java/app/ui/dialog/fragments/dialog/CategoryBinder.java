package app.ui.dialog.fragments.dialog;

import com.teltavik.fread.R;
import com.teltavik.reader.bookshelf.bean.CategoryInfo;

import app.recycler.holders.RecyclerHolders;

import app.ui.dialog.MessageFormatter.CategoryItemHolder;

import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u684au5f08.u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u68c4u7783u6565u945f.u58e2u7e18u5734u8008u956du8218u9e62u6030_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u9513u8852u7a08u6e38u9333_2;

public final class CategoryBinder extends u58e2u7e18u5734u8008u956du8218u9e62u6030_2 implements u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2 {
   public static final CategoryBinder INSTANCE = new CategoryBinder();

   public CategoryBinder() {
      super(1);
   }

   @Override
   public Object invoke(Object viewHolder) {
      this.baseUrl((RecyclerHolders.ViewHolder)viewHolder);
      return u9513u8852u7a08u6e38u9333_2.寻铊;
   }

   public final void baseUrl(RecyclerHolders.ViewHolder viewHolder) {
      if (viewHolder.getItemViewType() == R.layout.cu) {
         CategoryItemHolder holder = CategoryItemHolder.create(viewHolder.itemView);
         CategoryInfo item = (CategoryInfo)viewHolder.getItem();
         holder.nameView.setText(item.getCateName());
      }

   }
}
