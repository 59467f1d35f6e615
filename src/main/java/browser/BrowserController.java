package browser;

import android.webkit.WebView;

import com.lanviren.taxi.android.presentation.view.WebBrowserActivity;

/**
 * The controller of the in-app browser screen, made lazily for its activity: it goes back in the
 * page history of the screen's web view before the screen itself is left.
 */
public final class BrowserController {
    public final WebBrowserActivity activity;

    public BrowserController(WebBrowserActivity activity) {
        this.activity = activity;
    }

    /** Goes one page back in {@code webView} and returns true, or false when there is no page to go back to. */
    public boolean goBack(WebView webView) {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
