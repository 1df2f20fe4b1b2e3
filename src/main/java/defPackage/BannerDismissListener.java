/*
 * Retry listener for the empty-state banner. On retry it logs in debug builds, then starts an
 * automatic refresh on the owning activity's refresh layout, which reloads the record list from
 * page 1.
 */
package defPackage;

import android.util.Log;

import app.bridge.core.util.LogConfig;
import app.ui.dialog.ByteTextHelper;
public final class BannerDismissListener implements EmptyStateView.OnRetryListener {
        public final CoinRecordActivity owner;

        public BannerDismissListener(CoinRecordActivity coinRecordActivity) {
            this.owner = coinRecordActivity;
        }

        @Override
        public void onRetry() {
            if (LogConfig.isDebug()) {
                Log.e(ByteTextHelper.decode(new byte[]{}, new byte[]{}), ByteTextHelper.decode(new byte[]{}, new byte[]{}), null);
            }
            // autoRefresh fires the onRefresh callback set in initView, which calls refresh() and
            // so resets page to 1.
            CoinRecordActivity.getBindingOf(this.owner).refreshLayout.autoRefresh();
        }
    }
