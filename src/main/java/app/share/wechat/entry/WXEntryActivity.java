/*
 * Receives WeChat SDK callbacks: it creates and registers an API handle, passes incoming intents
 * to it, and forwards requests and responses to a WechatEntry delegate. Authorization responses
 * also produce a broadcast carrying the returned code, limited to this app's package. The activity
 * finishes after a response, after each new intent, and when the launch intent is not handled.
 */
package app.share.wechat.entry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.LinkedHashMap;

import app.wxapi.WechatEntry;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI api;
    public final WechatEntry delegate = new WechatEntry();

    public WXEntryActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IWXAPI iwxapi = this.api;
        if (iwxapi != null) {
            // Result data goes through the same handler, so onReq or onResp may fire from here.
            iwxapi.handleIntent(data, this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        IWXAPI iwxapi = this.api;
        if (iwxapi != null) {
            iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        }
        // The delegate is set up before the launch intent is handled, so it already exists when
        // onReq or onResp arrive.
        this.delegate.onCreate(this, bundle, this);
        handleLaunchIntent();
    }

    public final void handleLaunchIntent() {
        try {
            IWXAPI iwxapi = this.api;
            // A null api leaves the activity open; finish is called only when handleIntent returns
            // false.
            if (iwxapi == null ? false : !iwxapi.handleIntent(getIntent(), this)) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls then return this intent instead of the launch one.
        setIntent(intent);
        IWXAPI iwxapi = this.api;
        if (iwxapi != null) {
            iwxapi.handleIntent(intent, this);
        }
        this.delegate.onNewIntent(this, intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        this.delegate.onReq(this, req, this);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        String code = "";
        // Type 1 responses are cast to SendAuth.Resp, and the code is read only when errCode is 0,
        // so a failure broadcasts an empty code.
        if (baseResp.getType() == 1) {
            if (baseResp.errCode == 0) {
                code = ((SendAuth.Resp) baseResp).code;
            }
            Intent intent = new Intent();
            intent.setAction("org.njord.account.action.SEND_AUTH_CODE");
            intent.setPackage(getPackageName());
            intent.putExtra("code", code);
            sendBroadcast(intent);
        }
        // The delegate receives every response, auth or not, before the activity closes.
        this.delegate.onResp(this, baseResp, this);
        finish();
    }
}
