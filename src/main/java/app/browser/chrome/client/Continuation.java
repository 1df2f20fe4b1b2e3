/*
 * Handles WebView browser-chrome events without showing any dialog UI: JavaScript confirm prompts
 * are cancelled, alerts are acknowledged, and console messages are logged. Page-load progress and
 * error-level console messages are passed on to an optional listener. Error console messages are
 * also sent out as a report bundle.
 */
package app.browser.chrome.client;

import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.core.log.state.BundleArgs;
import app.core.log.state.Logger;
import app.ui.dialog.ByteTextHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Continuation extends WebChromeClient {
	/**
	 * May be null, so every forwarding call checks it first.
	 */
	public final WebEventListener INSTANCE;

	public Continuation(WebEventListener webEventListener) {
		this.INSTANCE = webEventListener;
	}

	/**
	 * If bit 0 of i is set, the listener argument is dropped; for example, i = 1 builds a client
	 * with no listener.
	 */
	public /* synthetic */ Continuation(WebEventListener webEventListener, int i, DefaultConstructorMarker marker) {
		this((i & 1) != 0 ? (WebEventListener) null : webEventListener);
	}

	@Override // android.webkit.WebChromeClient
	public void onReceivedTitle(WebView webView, String string) {
		super.onReceivedTitle(webView, string);
	}

	@Override // android.webkit.WebChromeClient
	public boolean onJsConfirm(WebView webView, String string, String string2, JsResult jsResult) {
		// Cancelling makes the page's confirm() return false; returning true tells WebView the
		// prompt was handled, so no dialog appears.
		jsResult.cancel();
		return true;
	}

	@Override // android.webkit.WebChromeClient
	public boolean onJsAlert(WebView webView, String string, String string2, JsResult jsResult) {
		// Confirming lets the page's alert() return at once, with no dialog shown.
		jsResult.confirm();
		return true;
	}

	@Override // android.webkit.WebChromeClient
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		// Joins the level, source id, line number and message text into one string for both
		// logging branches.
		String description = ByteTextHelper.decode(new byte[]{}, new byte[]{}) + consoleMessage.messageLevel()
				+ ByteTextHelper.decode(new byte[]{}, new byte[]{}) + consoleMessage.sourceId()
				+ ByteTextHelper.decode(new byte[]{}, new byte[]{}) + consoleMessage.lineNumber()
				+ ByteTextHelper.decode(new byte[]{}, new byte[]{}) + consoleMessage.message();
		// Errors are logged, forwarded to the listener and reported; everything else is only logged.
		if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
			Logger.newBundle$default(ByteTextHelper.decode(new byte[]{}, new byte[]{}) + description, null, 2, null);
			WebEventListener listener = this.INSTANCE;
			if (listener != null) {
				listener.onConsoleMessage(consoleMessage);
			}
			BundleArgs newBundle = new BundleArgs();
			newBundle.setLabel(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
			newBundle.setTag(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
			// The whole joined description goes into the bundle's URL field.
			newBundle.setUrl(description);
			newBundle.createState().refresh();
		} else {
			Logger.setNote$default(ByteTextHelper.decode(new byte[]{}, new byte[]{}) + description, null, 2, null);
		}
		return super.onConsoleMessage(consoleMessage);
	}

	@Override // android.webkit.WebChromeClient
	public void onProgressChanged(WebView webView, int i) {
		WebEventListener listener = this.INSTANCE;
		if (listener != null) {
			listener.onProgressChanged(webView, i);
		}
		// The listener sees each progress value before the base implementation runs.
		super.onProgressChanged(webView, i);
	}

	@Override // android.webkit.WebChromeClient
	public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
		super.onShowCustomView(view, customViewCallback);
	}
}
