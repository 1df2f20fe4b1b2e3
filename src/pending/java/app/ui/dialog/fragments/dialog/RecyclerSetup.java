package app.ui.dialog.fragments.dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.fread.R;
import com.teltavik.reader.bookshelf.bean.CategoryInfo;

import java.lang.reflect.Modifier;

import app.recycler.holders.RecyclerHolders;

import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u684au5f08.u7576u83e3u6c62u916du70fd_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u68c4u7783u6565u945f.u58e2u7e18u5734u8008u956du8218u9e62u6030_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u68c4u7783u6565u945f.u96a5u6700u82beu80c0_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u9513u8852u7a08u6e38u9333_2;

public final class RecyclerSetup extends u58e2u7e18u5734u8008u956du8218u9e62u6030_2 implements u7576u83e3u6c62u916du70fd_2 {
   public static final RecyclerSetup INSTANCE = new RecyclerSetup();

   public RecyclerSetup() {
      super(2);
   }

   @Override
   public Object invoke(Object adapter, Object view) {
      this.baseUrl((RecyclerHolders)adapter, (RecyclerView)view);
      return u9513u8852u7a08u6e38u9333_2.寻铊;
   }

   public final void baseUrl(RecyclerHolders adapter, RecyclerView it) {
      // interface types and concrete types are registered in separate maps
      if (Modifier.isInterface(CategoryInfo.class.getModifiers())) {
         adapter.getLayouts().put(u96a5u6700u82beu80c0_2.癅豈逍獍犍眠樐囻傊(CategoryInfo.class), new PrimaryLayoutId(R.layout.cu));
      } else {
         adapter.getDefaultLayouts().put(u96a5u6700u82beu80c0_2.癅豈逍獍犍眠樐囻傊(CategoryInfo.class), new FallbackLayoutId(R.layout.cu));
      }

      adapter.register(CategoryBinder.INSTANCE);
   }
}
