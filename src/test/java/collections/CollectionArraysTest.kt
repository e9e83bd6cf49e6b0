/*
 * Checks that toObjectArray and copyToArrayImpl copy what a collection's iterator yields rather
 * than trusting its size, using a test collection whose reported size disagrees with its items.
 */
package collections

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CollectionArraysTest {

    /**
     * Reports the given size but iterates the given items, so the two can be made to disagree.
     */
    private fun claiming(size: Int, vararg items: Any?) = object : AbstractCollection<Any?>() {
        override val size = size
        override fun iterator() = items.iterator()
    }

    @Test
    fun toObjectArrayCopiesAllElementsWhateverSizeIsReported() {
        assertArrayEquals(arrayOf<Any?>(1, 2, 3), toObjectArray(listOf(1, 2, 3)))
        assertArrayEquals(arrayOf<Any?>(1, 2, 3, 4), toObjectArray(claiming(1, 1, 2, 3, 4)))
        assertArrayEquals(arrayOf<Any?>(1, 2), toObjectArray(claiming(5, 1, 2)))
        assertEquals(0, toObjectArray(emptyList<Any>()).size)
    }

    @Test
    fun copyToArrayImplFillsTheCallersArrayOrANewOne() {
        val larger = arrayOf<Any?>("x", "x", "x", "x")
        assertSame(larger, copyToArrayImpl(listOf("a", "b"), larger))
        // When the target array is larger, the same array comes back, the slot after the last
        // element becomes null and later slots keep their old values.
        assertArrayEquals(arrayOf<Any?>("a", "b", null, "x"), larger)

        @Suppress("UNCHECKED_CAST")
        val smaller = copyToArrayImpl(listOf("a", "b"), arrayOfNulls<String>(1) as Array<Any?>)
        // A target array that is too small yields a new array with the target's component type.
        assertEquals(String::class.java, smaller.javaClass.componentType)
        assertArrayEquals(arrayOf<Any?>("a", "b"), smaller)

        assertArrayEquals(arrayOf<Any?>(1, 2, 3), copyToArrayImpl(claiming(1, 1, 2, 3), arrayOfNulls(2)))
        val trimmed = arrayOf<Any?>("x", "x")
        // Fewer items than the reported size trim the result to the items actually seen.
        assertArrayEquals(arrayOf<Any?>(1), copyToArrayImpl(claiming(4, 1), trimmed))
        val empty = arrayOf<Any?>("x", "x")
        copyToArrayImpl(emptyList<Any>(), empty)
        assertArrayEquals(arrayOf<Any?>(null, "x"), empty)
    }
}
