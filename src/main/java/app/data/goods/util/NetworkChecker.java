package app.data.goods.util;

import android.content.res.Resources;

import app.device.info.ContextProvider;

/** The purchase flow's network check (LoginFlowLambda): the same check as NetworkUtil's. */
public final class NetworkChecker {
    public static final NetworkChecker INSTANCE = new NetworkChecker();

    public final boolean check(Resources resources) {
        return NetworkUtil.INSTANCE.isConnected(ContextProvider.getContext());
    }
}
