package reflect

import java.lang.reflect.Type
import kotlin.reflect.KType
import kotlin.reflect.javaType

/** The Java type of a Kotlin type, for the response parsers (typeOf<T>().javaType). */
object JsonParser {
    @OptIn(ExperimentalStdlibApi::class)
    fun javaType(type: KType, forceWrapper: Boolean): Type = type.javaType
}
