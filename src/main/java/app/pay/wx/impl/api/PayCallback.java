/*
 * Payment result callback; WxPayManager keeps it so getCallback can return it.
 */
package app.pay.wx.impl.api;

public interface PayCallback {
    void onResult(String result);

    void onComplete();
}
