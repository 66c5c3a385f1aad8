// Stand-in for RxHttp (not served): HttpStatusCodeException, thrown for a non-2xx HTTP status.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public class HttpStatusCodeException extends IOException {
    private final int statusCode;
    private final String requestUrl;
    private final String result;

    public HttpStatusCodeException(Response response) {
        super(response.code() + " " + response.message());
        statusCode = response.code();
        requestUrl = response.request().url().toString();
        String text = null;
        try {
            if (response.body() != null) text = response.body().string();
        } catch (IOException ignored) {
            // the body stays unread
        }
        result = text;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    /** The body text of the failed response, or null. */
    public String getResult() {
        return result;
    }
}
