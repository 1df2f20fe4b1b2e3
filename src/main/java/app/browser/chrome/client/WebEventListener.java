/*
 * Declares the callbacks a web page host receives: URL interception, console output, load progress
 * and finish, errors and titles. DefaultImpls gives onConsoleMessage an empty default body.
 */
package app.browser.chrome.client;

import android.webkit.ConsoleMessage;
import android.webkit.WebView;

public interface WebEventListener {
    boolean handleUrl(String str);

    void onConsoleMessage(ConsoleMessage consoleMessage);

    void onPageFinished(WebView webView, String str);

    void onProgressChanged(WebView webView, int i);

    void onReceivedError(int i, String str, String str2);

    void onReceivedTitle(String str, WebView webView);

    final class DefaultImpls {
        public static void onConsoleMessage(WebEventListener listener, ConsoleMessage consoleMessage) {
        }
    }
}
