package defPackage;

import android.util.Log;

import com.teltavik.core.util.DebugConfig;
import com.teltavik.fread.StringDecoder;

public final class BannerDismissListener implements StatusBannerView.DismissListener {
        public final CoinRecordActivity owner;

        public BannerDismissListener(CoinRecordActivity coinRecordActivity) {
            this.owner = coinRecordActivity;
        }

        @Override
        public void onDismiss() {
            if (DebugConfig.isDebug()) {
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            }
            CoinRecordActivity.getBindingOf(this.owner).loadingHelper.autoRefresh();
        }
    }
