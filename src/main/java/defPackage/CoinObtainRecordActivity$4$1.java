/*
 * On retry, asks the activity's refresh layout to auto-refresh, which runs onRefresh and reloads
 * page one.
 */
package defPackage;

public final class CoinObtainRecordActivity$4$1 implements EmptyStateView.OnRetryListener {
    public final CoinObtainRecordActivity activity;

    public CoinObtainRecordActivity$4$1(CoinObtainRecordActivity coinObtainRecordActivity) {
        this.activity = coinObtainRecordActivity;
    }

    @Override
    public void onRetry() {
        CoinObtainRecordActivity.access$getBinding(activity).refreshLayout.autoRefresh();
    }
}
