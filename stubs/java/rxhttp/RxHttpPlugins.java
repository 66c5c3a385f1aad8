// Stand-in for RxHttp (not served): RxHttpPlugins, the global OkHttpClient and log switches.
package rxhttp;

import network.HttpHolder;
import okhttp3.OkHttpClient;
import rxhttp.wrapper.utils.d_2;

public final class RxHttpPlugins {
    private static final RxHttpPlugins plugins = new RxHttpPlugins();
    private static OkHttpClient defaultClient;

    private RxHttpPlugins() {
    }

    public static RxHttpPlugins init(OkHttpClient client) {
        HttpHolder.instance.client = client;
        return plugins;
    }

    /** The client handed over by init (App), or a plain default one when none was. */
    public static synchronized OkHttpClient getOkHttpClient() {
        OkHttpClient client = HttpHolder.instance.client;
        if (client != null) return client;
        if (defaultClient == null) defaultClient = new OkHttpClient();
        return defaultClient;
    }

    public RxHttpPlugins setDebug(boolean debug) {
        return setDebug(debug, false, -1);
    }

    public RxHttpPlugins setDebug(boolean debug, boolean segmentPrint, int indentSpaces) {
        d_2.f = debug;
        d_2.g = segmentPrint;
        d_2.h = indentSpaces;
        return this;
    }

    public static boolean isDebug() {
        return d_2.f;
    }
}
