// Stand-in for AgentWeb (com.just.agentweb, not served): loads a URL or HTML text into the WebView.
package com.just.agentweb;

public interface IUrlLoader {
    void loadUrl(String url);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);
}
