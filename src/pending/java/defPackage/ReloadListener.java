package defPackage;

public final class ReloadListener implements StatusBannerView.DismissListener {
   @Override
   public void onDismiss() {
      CoinConsumptionActivity.getBinding(this.$navigator).loadState.load();
   }

   public ReloadListener(CoinConsumptionActivity activity) {
      this.$navigator = activity;
   }

   public final CoinConsumptionActivity $navigator;
}
