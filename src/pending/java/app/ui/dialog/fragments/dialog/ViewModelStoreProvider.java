package app.ui.dialog.fragments.dialog;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.dialog.ByteTextHelper;

import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u684au5f08.u5bfbu94ca;
import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u68c4u7783u6565u945f.u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u68c4u7783u6565u945f.u58e2u7e18u5734u8008u956du8218u9e62u6030_2;

public final class ViewModelStoreProvider extends u58e2u7e18u5734u8008u956du8218u9e62u6030_2<ViewModelStore> implements u5bfbu94ca<ViewModelStore> {
   public final u5bfbu94ca $ownerProducer;

   public ViewModelStoreProvider(u5bfbu94ca ownerProducer) {
      super(0);
      this.$ownerProducer = ownerProducer;
   }

   @Override
   public final ViewModelStore invoke() {
      ViewModelStore store = ((ViewModelStoreOwner)this.$ownerProducer.invoke()).getViewModelStore();
      // null check on the store returned by the owner
      u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.鵑堾蘈晨侦曭娄甯従鮱燚(store, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
      return store;
   }
}
