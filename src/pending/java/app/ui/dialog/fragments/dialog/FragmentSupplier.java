package app.ui.dialog.fragments.dialog;

import androidx.fragment.app.Fragment;

import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u684au5f08.u5bfbu94ca;
import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u68c4u7783u6565u945f.u58e2u7e18u5734u8008u956du8218u9e62u6030_2;

public final class FragmentSupplier extends u58e2u7e18u5734u8008u956du8218u9e62u6030_2<Fragment> implements u5bfbu94ca<Fragment> {
   public final Fragment $fragment;

   public FragmentSupplier(Fragment fragment) {
      super(0);
      this.$fragment = fragment;
   }

   @Override
   public final Fragment invoke() {
      return this.$fragment;
   }
}
