/*
 * Delivers queued native messages to a WebView engine as JavaScript. Each callback encodes its
 * message list into one script string on the calling thread. It then posts a Runnable that passes
 * a toText prefix plus that script to the engine's loadUrl on the activity's UI thread. Results
 * and notifications follow the same path with different per-message encoders.
 */
package com.chaos.engine.js.bridge;

import com.chaos.engine.js.WebViewEngine;
import com.chaos.library.BridgeMode;
import com.chaos.library.NativeToEngineQueue;
import com.chaos.library.NotifyMessage;
import com.chaos.library.ResultMessage;

import java.util.LinkedList;
import app.ui.dialog.ByteTextHelper;

public class EngineBridge extends BridgeMode {
    {
        // Instance initializer; the toText result is discarded.
        ByteTextHelper.toText(new byte[]{},

                new byte[]{});
    }
    @Override
    public void onNativeNotifyEngineMessageAvailable(NativeToEngineQueue nativeToEngineQueue, LinkedList<NotifyMessage> messageList) {
        // The engine is cast to WebViewEngine, so a queue bound to any other engine type throws
        // ClassCastException here.
        final WebViewEngine we = (WebViewEngine) nativeToEngineQueue.getEngine();
        final String resultJavascript = encodeNotifications(messageList);
        // WebView calls must run on the UI thread; the locals are final so the anonymous Runnable
        // can capture them.
        we.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                we.loadUrl(ByteTextHelper.toText(new byte[]{},

                        new byte[]{})+resultJavascript);
            }
        });
    }

    @Override
    public void onNativeToEngineMessageAvailable(NativeToEngineQueue nativeToEngineQueue, LinkedList<ResultMessage> messageList) {
        final String resultJavascript = encodeResults(messageList);
        final WebViewEngine we = (WebViewEngine) nativeToEngineQueue.getEngine();
        we.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                we.loadUrl(ByteTextHelper.toText(new byte[]{},

                        new byte[]{})+resultJavascript);
            }
        });
    }

    public final String encodeResults(LinkedList<ResultMessage> messageList) {
        // Both encoders lock the bridge, so only one encoding runs at a time per bridge.
        synchronized(this) {
            StringBuilder sb = new StringBuilder();
            // Each message is wrapped between two toText pieces. An empty list yields an empty
            // string, and loadUrl still receives only the prefix.
            for (ResultMessage message : messageList) {
                sb.append(ByteTextHelper.toText(new byte[]{},

                        new byte[]{}));
                message.encodeAsJsMessage(sb);
                //编码为Js
                sb.append(ByteTextHelper.toText(new byte[]{},

                        new byte[]{}));
            }
            return sb.toString();
        }
    }

    public final String encodeNotifications(LinkedList<NotifyMessage> messageList) {
        synchronized(this) {
            StringBuilder sb = new StringBuilder();
            // Same wrapping as encodeResults, but each message writes itself through encodeToJs.
            for (NotifyMessage message : messageList) {
                sb.append(ByteTextHelper.toText(new byte[]{},
                        new byte[]{}));
                message.encodeToJs(sb);
                //编码为Js
                sb.append(ByteTextHelper.toText(new byte[]{},

                        new byte[]{}));
            }
            return sb.toString();
        }
    }
}
