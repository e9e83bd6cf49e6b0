/*
 * Returns the boxed Java class for a KClass, so a primitive type such as Int gives
 * java.lang.Integer instead of the primitive int class. Any class that is not primitive is
 * returned unchanged.
 */
package app.reflect

import java.lang.Boolean as JBoolean
import java.lang.Byte as JByte
import java.lang.Short as JShort
import java.lang.Integer as JInteger
import java.lang.Float as JFloat
import java.lang.Long as JLong
import java.lang.Double as JDouble
import java.lang.Void as JVoid
import kotlin.reflect.KClass

inline val <T: Any> KClass<T>.javaObjectType: Class<T>
get() {
    val c = java
    return if (c.isPrimitive) {
        @Suppress("UNCHECKED_CAST")
        when (c.name) {
            "boolean" -> JBoolean::class.java as Class<T>
            "char" -> Character::class.java as Class<T>
            "byte" -> JByte::class.java as Class<T>
            "short" -> JShort::class.java as Class<T>
            "int" -> JInteger::class.java as Class<T>
            "float" -> JFloat::class.java as Class<T>
            "long" -> JLong::class.java as Class<T>
            "double" -> JDouble::class.java as Class<T>
            "void" -> JVoid::class.java as Class<T>
            else -> c
        }
    } else {
        c
    }
}
