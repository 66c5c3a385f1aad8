// Stand-in for RxHttp (not served): CallFactory, anything that can make an OkHttp Call.
package rxhttp.wrapper;

import okhttp3.Call;

public interface CallFactory {
    Call newCall();
}
