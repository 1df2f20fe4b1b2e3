/*
 * Exposes invite-code redemption to the UI. exchangeInviteCode packs the code into a one-entry
 * parameter map. It then hands launchRequest the exchange action, plus failure, error and success
 * handlers built around the caller's callbacks.
 */
package app.reader.settings.init;

import android.app.Application;

import java.util.HashMap;

import app.reader.settings.dialog.BaseViewModel;
import app.ui.dialog.ByteTextHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InviteCodeViewModel extends BaseViewModel {

    public InviteCodeViewModel(Application application) {
        super(application);
    }

    public final void exchangeInviteCode(String inviteCode, Function0<Unit> onSuccess, Function0<Unit> onError) {
        HashMap<String, Object> params = new HashMap<>();
        // HashMap accepts a null or empty inviteCode, so no check happens before the request is
        // built.
        params.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), inviteCode);
        // 调用 BaseViewModel 的 API 调用方法
        launchRequest(
                new InviteCodeExchangeAction(params, null),
                new InviteCodeFailureHandler(onError, null),
                new InviteCodeErrorHandler(onError, null),
                false,
                new InviteCodeSuccessHandler(onSuccess, null)
        );
    }
}
