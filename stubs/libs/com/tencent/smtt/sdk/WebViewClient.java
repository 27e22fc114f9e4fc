// Stand-in for Tencent X5's com.tencent.smtt.sdk.WebViewClient: the page-finished callback the app overrides.
package com.tencent.smtt.sdk;

public class WebViewClient {
    public void onPageFinished(WebView view, String url) {
    }
}
