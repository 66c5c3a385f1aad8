// Stand-in for RxHttp (not served): the @DefaultDomain annotation. It marks the app's base-URL
// field; the stand-in RxHttp class prepends that field's value to every relative path.
package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DefaultDomain {
}
