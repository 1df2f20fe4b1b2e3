package defPackage;

import android.util.Log;

import com.teltavik.core.util.DebugConfig;
import app.ui.dialog.ByteTextHelper;
public final class BannerDismissListener implements StatusBannerView.DismissListener {
        public final CoinRecordActivity owner;

        public BannerDismissListener(CoinRecordActivity coinRecordActivity) {
            this.owner = coinRecordActivity;
        }

        @Override
        public void onDismiss() {
            if (DebugConfig.isDebug()) {
                Log.e(ByteTextHelper.decode(new byte[]{}, new byte[]{}), ByteTextHelper.decode(new byte[]{}, new byte[]{}), null);
            }
            CoinRecordActivity.getBindingOf(this.owner).loadingHelper.autoRefresh();
        }
    }
