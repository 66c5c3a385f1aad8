// Stand-in for RxHttp (not served): the holder of RxHttpPlugins' OkHttpClient, under the name
// App.java uses (HttpHolder.instance.client = client is RxHttpPlugins.init(client)). The stand-in
// RxHttp sends every request with this client.
package network;

import okhttp3.OkHttpClient;

public final class HttpHolder {
    public static final HttpHolder instance = new HttpHolder();

    public OkHttpClient client;

    private HttpHolder() {
    }
}
