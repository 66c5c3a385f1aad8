/*
 * Sends a request again, unchanged, when it fails with an IOException; any response that does
 * arrive is returned as it is, whatever its status.
 */
package interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends a request again when it fails with an IOException, up to maxRetries more times.
 */
public final class RetryInterceptor implements Interceptor {
    public int maxRetries;

    @Override
    public Response intercept(Chain chain) throws IOException {
        IOException failure = null;
        // Attempts run from 0 to maxRetries, so 2 gives three tries and 0 gives one. The last
        // IOException is rethrown.
        for (int attempt = 0; attempt <= maxRetries; attempt++) {
            try {
                return chain.proceed(chain.request());
            } catch (IOException e) {
                failure = e;
            }
        }
        throw failure;
    }
}
