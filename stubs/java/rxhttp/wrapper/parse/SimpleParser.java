// Stand-in for RxHttp (not served): SimpleParser, RxHttp's default parse behind toAwait<T>():
// the whole body is T (a String as it is, anything else through the request's Gson converter).
package rxhttp.wrapper.parse;

import java.io.IOException;
import java.lang.reflect.Type;

import converter.ConverterTag;
import converters.GsonConverter;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.OkHttpCompat;

public class SimpleParser<T> extends TypeParser<T> {
    public SimpleParser(Type type) {
        super(type);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T onParse(Response response) throws IOException {
        ResponseBody body = OkHttpCompat.throwIfFail(response);
        Type type = types[0];
        try {
            if (type == ResponseBody.class) return (T) OkHttpCompat.buffer(body);
            String text = body.string();
            if (type == String.class) return (T) text;
            GsonConverter converter = (GsonConverter) response.request().tag(ConverterTag.class);
            return converter.convert(text, type);
        } finally {
            body.close();
        }
    }
}
