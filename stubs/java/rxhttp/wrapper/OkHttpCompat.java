// Stand-in for RxHttp (not served): OkHttpCompat's two body helpers.
package rxhttp.wrapper;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.exception.HttpStatusCodeException;

public final class OkHttpCompat {
    private OkHttpCompat() {
    }

    /** The body of a 2xx response; any other status becomes an HttpStatusCodeException. */
    public static ResponseBody throwIfFail(Response response) throws IOException {
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            throw new HttpStatusCodeException(response);
        }
        return body;
    }

    /** A copy of the body held in memory, readable after the response is closed. */
    public static ResponseBody buffer(ResponseBody body) throws IOException {
        return ResponseBody.create(body.bytes(), body.contentType());
    }
}
