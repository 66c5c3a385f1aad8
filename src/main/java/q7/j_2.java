package q7;

import rxhttp.wrapper.param.RxHttp;

/** RxHttp's add(key, value) under the minified name that the search and information lists call. */
public final class j_2 {
    private j_2() {
    }

    public static RxHttp Q0(RxHttp request, String key, Object value) {
        return request.add(key, value);
    }
}
