package e7;

import com.model.sketch3d.data.ResponseParser;

import java.lang.reflect.Type;

import rxhttp.wrapper.param.RxHttp;

/**
 * The RxHttp request factory and the "Response" parser (data/ResponseParser) under the minified
 * name that the search and information lists call.
 */
public final class f_2 {
    private f_2() {
    }

    /** A form POST to a path under the base URL. */
    public static RxHttp h(String url) {
        return RxHttp.postForm(url);
    }

    public static <T> ResponseParser<T> i(Type type) {
        return new ResponseParser<>(type);
    }
}
