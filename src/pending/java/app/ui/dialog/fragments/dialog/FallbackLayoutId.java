package app.ui.dialog.fragments.dialog;

import app.ui.dialog.ByteTextHelper;

import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u684au5f08.u7576u83e3u6c62u916du70fd_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u68c4u7783u6565u945f.u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u68c4u7783u6565u945f.u58e2u7e18u5734u8008u956du8218u9e62u6030_2;

public final class FallbackLayoutId extends u58e2u7e18u5734u8008u956du8218u9e62u6030_2 implements u7576u83e3u6c62u916du70fd_2 {
   public final int $layoutId;

   public FallbackLayoutId(int layoutId) {
      super(2);
      this.$layoutId = layoutId;
   }

   @Override
   public Object invoke(Object model, Object position) {
      return this.baseUrl(model, ((Number)position).intValue());
   }

   public final Integer baseUrl(Object model, int it) {
      u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.絝雺叄唤諩遃梻藍姶懆(model, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
      return this.$layoutId;
   }
}
