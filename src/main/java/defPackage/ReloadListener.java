/*
 * Retry action for the empty-state banner. It starts an automatic refresh, which resets the
 * activity to page 1 and reloads.
 */
package defPackage;

public final class ReloadListener implements EmptyStateView.OnRetryListener {
   @Override
   public void onRetry() {
      CoinConsumptionActivity.getBinding(this.$navigator).refreshLayout.autoRefresh();
   }

   public ReloadListener(CoinConsumptionActivity activity) {
      this.$navigator = activity;
   }

   public final CoinConsumptionActivity $navigator;
}
