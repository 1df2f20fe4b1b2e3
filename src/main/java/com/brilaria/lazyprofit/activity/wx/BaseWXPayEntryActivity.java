/*
 * Activity that hands its creation, new-intent and WeChat request and response callbacks to one
 * WechatEntry delegate, passing itself both as the Activity and as the event handler.
 */
package com.brilaria.lazyprofit.activity.wx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.wxapi.WechatEntry;

public class BaseWXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public final WechatEntry delegate = new WechatEntry();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forwarded after super.onCreate, so the Activity is already set up when the delegate
        // runs.
        delegate.onCreate(this, savedInstanceState, this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        delegate.onNewIntent(this, intent, this);
    }

    // 微信发送的请求将回调到onReq方法
    @Override
    public void onReq(BaseReq req) {
        delegate.onReq(this, req, this);
    }

    // 微信返回的响应将回调到onResp方法
    @Override
    public void onResp(BaseResp resp) {
        delegate.onResp(this, resp, this);
    }
}
