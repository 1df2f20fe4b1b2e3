/*
 * Builds an AuthResult from the LoginConfig singleton and ignores the response text passed to
 * parseBody. The token comes from the configured headers and appSecret from config. signKey comes
 * from config, or else from the result saved by AuthResultStore.
 */
package app.network.auth;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

import app.sdk.network.auth.login.LoginConfig;
import app.account.store.AuthResult;
import app.sdk.network.auth.store.AuthResultStore;
import app.http.client.parser.JsonResponseHandler;

import app.ui.dialog.ByteTextHelper;
/**
 * 根据本地配置组装认证结果
 */
public class AppEnv extends JsonResponseHandler<AuthResult> {

    public AppEnv(Context context) {
        super(context);
    }

    @Override
    public AuthResult parseBody(String jsonString) {
        AuthResult result = new AuthResult();
        Map<String, String> headers = LoginConfig.getInstance().headers();
        if (headers != null) {
            // Token stays unset when there is no header map, and it is null when the key is
            // absent.
            result.token = headers.get(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        String appSecret = LoginConfig.getInstance().appSecret();
        String signKey = LoginConfig.getInstance().signKey();
        if (!TextUtils.isEmpty(appSecret)) {
            result.appSecret = appSecret;
        }

        // 配置中没有签名密钥时，回退到已保存的认证信息
        if (signKey == null) {
            AuthResult oldAuth = AuthResultStore.load(context);
            if (oldAuth != null && oldAuth.signKey != null) {
                signKey = oldAuth.signKey;
            }
        }

        // signKey can still be null here if neither the config nor the stored result has one.
        result.signKey = signKey;
        return result;
    }
}
