/*
 * Stand-in for the JS engine SDK's page builder (com.chaos.engine, not served by a registry): it joins a web
 * view to its activity, its clients and the engine's plugins, and hands the page custom actions. The engine's
 * script side is not here: under Robolectric a WebView runs no JavaScript, so the actions that the page would
 * receive are kept in sentActions (action name and data), and the plugins' native actions are called directly.
 */
package com.chaos.engine.js.builder;

import android.app.Activity;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JSBuilder {
    public static final List<Object[]> sentActions = new ArrayList<>();
    private final Map<String, Class<?>> plugins = new LinkedHashMap<>();
    private WebView webView;
    private Activity activity;
    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;

    public JSBuilder setWebView(WebView webView) {
        this.webView = webView;
        return this;
    }

    public JSBuilder setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public JSBuilder setWebViewClient(WebViewClient client) {
        this.webViewClient = client;
        return this;
    }

    public JSBuilder setWebViewChrome(WebChromeClient client) {
        this.webChromeClient = client;
        return this;
    }

    public JSBuilder registerChaosPlugIn(String name, Class<?> plugin) {
        plugins.put(name, plugin);
        return this;
    }

    public Map<String, Class<?>> getPlugins() {
        return plugins;
    }

    public Activity getActivity() {
        return activity;
    }

    /** Puts the clients on the web view (the engine's build step; the SDK spells it buider). */
    public JSBuilder buider() {
        if (webView != null) {
            if (webViewClient != null) {
                webView.setWebViewClient(webViewClient);
            }
            if (webChromeClient != null) {
                webView.setWebChromeClient(webChromeClient);
            }
        }
        return this;
    }

    public void callJsCustomAction(String action, JSONObject data, ValueCallback<String> callback) {
        synchronized (sentActions) {
            sentActions.add(new Object[]{action, data});
        }
    }

    public void destroy() {
        plugins.clear();
        webView = null;
        activity = null;
    }
}
