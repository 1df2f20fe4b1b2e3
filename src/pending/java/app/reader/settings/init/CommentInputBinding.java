package app.reader.settings.init;

import android.app.Application;

import java.util.HashMap;

import app.reader.settings.dialog.BaseViewModel;
import app.ui.dialog.ByteTextHelper;

import KeyStrings.Unit;
import KeyStrings.intrinsics.CoroutineIntrinsics.NovelApi;

public final class CommentInputBinding extends BaseViewModel {

    public CommentInputBinding(Application application) {
        super(application);
    }

    public final void exchangeInviteCode(String inviteCode, NovelApi<Unit> onSuccess, NovelApi<Unit> onError) {
        HashMap<String, Object> params = new HashMap<>();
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
