// Stand-in for RxHttp (not served): rxhttp.wrapper.exception.ParseException, kept under the name
// data/ResponseParser uses: a failed parse carrying an error code, a message and the request.
package exception;

import java.io.IOException;

import okhttp3.Response;

public class ParseException extends IOException {
    private final String errorCode;
    private final String requestMethod;
    private final String requestUrl;

    public ParseException(String code, String message, Response response) {
        super(message);
        this.errorCode = code;
        this.requestMethod = response == null ? null : response.request().method();
        this.requestUrl = response == null ? null : response.request().url().toString();
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public String getRequestUrl() {
        return requestUrl;
    }
}
