/*
 * Listener told when a payment launch fails or the payment app is missing.
 */
package app.pay.wx.impl.api;

public interface AppEnv {

    void onError();

    void onNotInstalled();

}
