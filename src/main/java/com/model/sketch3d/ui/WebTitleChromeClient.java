/*
 * AgentWeb chrome client that carries an int variant; both branches of onReceivedTitle hand the
 * title to the superclass unchanged.
 */
package com.model.sketch3d.ui;

import android.webkit.WebView;

import com.just.agentweb.WebChromeClient;

public final class WebTitleChromeClient extends WebChromeClient {
    public final int variant;

    public WebTitleChromeClient(int variant) {
        super();
        this.variant = variant;
    }

    @Override
    public final void onReceivedTitle(WebView webView, String str) {
        switch (variant) {
            case 2:
                super.onReceivedTitle(webView, str);
                break;
            default:
                super.onReceivedTitle(webView, str);
                break;
        }
    }
}
