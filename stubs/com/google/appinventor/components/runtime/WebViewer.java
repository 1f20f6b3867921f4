// Stand-in for App Inventor's WebViewer: a web view that opens pages in itself.
package com.google.appinventor.components.runtime;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewer implements Component {
    private final WebView view;
    private String homeUrl = "";

    public WebViewer(Form container) {
        view = new WebView(container);
        view.setWebViewClient(new WebViewClient());
        container.$add(view);
    }

    /**
     * Only stores the address; App Inventor's WebViewer also loads the page at once.
     */
    public void HomeUrl(String url) {
        homeUrl = url;
    }

    public void GoHome() {
        view.loadUrl(homeUrl);
    }

    public void GoToUrl(String url) {
        view.loadUrl(url);
    }

    public boolean CanGoBack() {
        return view.canGoBack();
    }

    public void GoBack() {
        view.goBack();
    }
}
