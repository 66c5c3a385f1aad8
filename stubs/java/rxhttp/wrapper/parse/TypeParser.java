// Stand-in for RxHttp (not served): TypeParser, a Parser that knows the type(s) it produces.
// With the no-argument constructor the types come from a subclass's generic superclass.
package rxhttp.wrapper.parse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeParser<T> implements Parser<T> {
    protected Type[] types;

    protected TypeParser() {
        Type superType = getClass().getGenericSuperclass();
        types = superType instanceof ParameterizedType
                ? ((ParameterizedType) superType).getActualTypeArguments() : new Type[0];
    }

    public TypeParser(Type type) {
        types = new Type[]{type};
    }
}
