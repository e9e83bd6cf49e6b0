/*
 * Checks that javaObjectType maps Kotlin primitives to their boxed Java classes and returns a
 * reference type's class unchanged.
 */
package app.reflect

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClassObjectTest {

    @Test
    fun javaObjectTypeOfAPrimitiveIsTheBoxedClass() {
        assertEquals("java.lang.Integer", Int::class.javaObjectType.name)
        assertEquals("java.lang.Character", Char::class.javaObjectType.name)
        assertEquals("java.lang.Double", Double::class.javaObjectType.name)
        // String has no primitive form, so both accessors give the same Class.
        assertEquals(String::class.java, String::class.javaObjectType)
    }
}
