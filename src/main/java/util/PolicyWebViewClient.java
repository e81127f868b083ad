/*
 * Keeps link clicks inside the WebView. Each URL is loaded in the same view, and returning true
 * stops the system from opening it elsewhere.
 */
package util;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PolicyWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
