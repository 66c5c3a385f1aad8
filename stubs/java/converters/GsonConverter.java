// Stand-in for RxHttp (not served): rxhttp.wrapper.converter.GsonConverter, kept under the name
// data/ResponseParser uses (it reads the public field gson).
package converters;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;

import converter.ConverterTag;

public class GsonConverter implements ConverterTag {
    public final Gson gson;

    public GsonConverter(Gson gson) {
        this.gson = gson;
    }

    public static GsonConverter create() {
        return new GsonConverter(new Gson());
    }

    @Override
    public <T> T convert(String body, Type type) throws IOException {
        try {
            T result = gson.fromJson(body, type);
            if (result == null) {
                throw new IllegalStateException("GsonConverter Could not deserialize body as " + type);
            }
            return result;
        } catch (JsonParseException e) {
            throw new IOException(e);
        }
    }
}
