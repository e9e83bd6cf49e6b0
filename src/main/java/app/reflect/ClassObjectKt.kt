package app.reflect

import kotlin.reflect.KClass

inline val <T: Any> KClass<T>.javaObjectType: Class<T>
get() {
    val c = java
    return if (c.isPrimitive) {
        @Suppress("UNCHECKED_CAST")
        when (c.name) {
            "boolean" -> java.lang.Boolean::class.java as Class<T>
            "char" -> Character::class.java as Class<T>
            "byte" -> java.lang.Byte::class.java as Class<T>
            "short" -> java.lang.Short::class.java as Class<T>
            "int" -> java.lang.Integer::class.java as Class<T>
            "float" -> java.lang.Float::class.java as Class<T>
            "long" -> java.lang.Long::class.java as Class<T>
            "double" -> java.lang.Double::class.java as Class<T>
            "void" -> java.lang.Void::class.java as Class<T>
            else -> c
        }
    } else {
        c
    }
}
