// Stand-in for RxHttp (not served): rxhttp.wrapper.callback.IConverter, kept under the name
// data/ResponseParser uses. Every request made by the stand-in RxHttp carries its converter as
// the OkHttp tag of this class.
package converter;

import java.io.IOException;
import java.lang.reflect.Type;

public interface ConverterTag {
    <T> T convert(String body, Type type) throws IOException;
}
