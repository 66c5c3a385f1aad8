/*
 * Carries the server's failure code and message, with the okhttp response, through ParseException,
 * and turns the code into an int when asked.
 */
package exception;

import okhttp3.Response;

/**
 * The server answered with a BaseResponse code other than 200. The code travels as text
 * (getErrorCode(), e.g. "400"); getCode() gives it as a number (-1 when it is not one).
 */
public class ServerException extends ParseException {
    public ServerException(String code, String msg, Response response) {
        super(code, msg, response);
    }

    public int getCode() {
        try {
            // Parses the text on every call. "400" gives 400, while null, blank or non-numeric
            // text gives -1.
            return Integer.parseInt(getErrorCode());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
