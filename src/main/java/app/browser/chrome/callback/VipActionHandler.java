/*
 * Callback interface for VIP goods UI on an Activity: a boolean intercept check, show, dismiss and
 * reset.
 */
package app.browser.chrome.callback;

import android.app.Activity;

import com.brilaria.lazyprofit.bean.VipGoods;

public interface VipActionHandler {

    boolean intercept(Activity activity, boolean flag, boolean enable);

    void show(Activity activity, VipGoods vipGoods);

    void dismiss(Activity activity);

    void reset();
}
