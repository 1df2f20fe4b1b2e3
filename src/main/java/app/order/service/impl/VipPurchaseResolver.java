/*
 * Works out how a product should be bought and which URL backs it. resolve() scans the goods list
 * from VipGoodsStore for entries whose ID equals the requested one and records what it finds in
 * local flags. Those flags then pick a mode number, a bound goods ID and a title, all packed into
 * an AppEnv. baseUrl() reads the mode of that AppEnv back to pick an address from CacheDirectory,
 * so the two methods are meant to be called in that order.
 */
package app.order.service.impl;

import com.brilaria.lazyprofit.bean.VipGoods;

import app.vip.store.lazy.VipGoodsStore;
import app.core.log.state.Logger;
import app.vip.core.config.CacheDirectory;
import app.data.equity.snapshot.AppEnv;

import app.ui.dialog.ByteTextHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Helper class to resolve vip buy types
 *
 */
public final class VipPurchaseResolver {

    /**
     * Passed as the second argument to Logger.themeId on every resolve call.
     */
    public static final String purchaseTag = ByteTextHelper.toText(new byte[]{}, new byte[]{});

    public final AppEnv resolve(String goodsId) {
        // Probe results
        boolean hasBind = false;    // Pay mode of a matching product matched
        boolean hasTrial = false;   // Has trial product
        boolean multi = false;      // Matching product with equity duration type 3
        String bind = null;         // Bound goods ID

        // 1. Traverse and match matching products
        Iterable<VipGoods> list = VipGoodsStore.INSTANCE.getGoods();
        // The label lets the pay-mode branch end the whole scan, so the first matching entry with
        // that pay mode decides the bound ID.
        code:
        if (list != null) {
            for (VipGoods item : list) {
                if (Intrinsics.areEqual(item.getGoodsId(), goodsId)) {
                    // Equity duration type 3
                    if (item.getEquityDurationType() == 3) {
                        multi = true;
                        // This break also ends the scan, but any hasTrial set by earlier entries
                        // with the same ID is kept.
                        break;
                    }
                    
                    // Trial product found
                    if (item.getTrialPayType() == 2) {
                        hasTrial = true;
                    }

                    // Pay mode matched: take the bound goods ID
                    if (Intrinsics.areEqual(item.getExtra() == null ? null : item.getExtra().getPayMode(), ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                        hasBind = true;
                        bind = item.getExtra().getBindGoodsId();
                        break code;
                    }
                }
            }
        }

        // 2. Determine mode and title based on probe results
        boolean hasBindId = hasBind && bind != null && bind.length() > 0;
        // Example: an entry with trialPayType 2, the matching pay mode and bind ID "g2" gives
        // trialBind, so mode 4 with bind "g2".
        boolean trialBind = hasBindId && hasTrial;
        Logger.themeId(ByteTextHelper.toText(new byte[]{}, new byte[]{}), purchaseTag);
        // Mode 3 is the result when a non-empty bind ID exists without a trial.
        int mode = 3;
        String title;
        if (trialBind) {
            title = ByteTextHelper.toText(new byte[]{}, new byte[]{});
            mode = 4;
        } else if (hasBindId) {
            title = ByteTextHelper.toText(new byte[]{}, new byte[]{});
        } else if (hasBind) {
            title = ByteTextHelper.toText(new byte[]{}, new byte[]{});
            // A matching pay mode with a null or empty bind ID falls back to binding the requested
            // ID itself.
            bind = goodsId;
            mode = 2;
        } else if (multi) {
            title = ByteTextHelper.toText(new byte[]{84, 35, 19, 105, 39, 63, 84, 6, 17, 103, 6, 54}, new byte[]{});
            mode = 5;
        } else {
            title = ByteTextHelper.toText(new byte[]{-53, -37, -125, -85, -83, -40, -53, -53, -114, -86, -103, -5}, new byte[]{});
            mode = 1;
        }

        // 3. Construct and return the resolved result
        return new AppEnv(goodsId, bind, mode, title);
    }

    /**
     * Modes 2 and 3 share baseUrl(), and mode 4 uses themeId(). Any other mode, such as 1 or 5,
     * gets the default URL.
     */
    public final String baseUrl(AppEnv env) {
        switch (env.getMode()) {
            case 2:
            case 3:
                return CacheDirectory.INSTANCE.baseUrl();
            case 4:
                return CacheDirectory.INSTANCE.themeId();
            default:
                return CacheDirectory.INSTANCE.getDefaultUrl();
        }
    }
}
