/*
 * Runs three helpers under Robolectric. ThrowableHelper must attach a suppressed exception to its
 * cause. Its default platform random must draw within bounds. ProgressionUtilsKt's last-element
 * rule is checked for positive, negative and zero steps.
 */
package exceptions

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExceptionHelpersTest {

    @Test
    fun suppressedExceptionIsAddedToTheCause() {
        val cause = IllegalStateException()
        val e = RuntimeException()
        ThrowableHelper().addSuppressedException(cause, e)
        assertArrayEquals(arrayOf<Throwable>(e), cause.suppressed)
    }

    @Test
    fun defaultPlatformRandomIsAWorkingRandomSource() {
        val random = ThrowableHelper().defaultPlatformRandom()
        // Two hundred draws from the four values 3..6 are expected to hit each value, so the set
        // of results has size 4.
        val drawn = List(200) { random.nextInt(3, 7) }
        assertTrue(drawn.all { it in 3..6 })
        assertEquals(4, drawn.toSet().size)
    }

    @Test
    fun progressionLastElementForBothStepSignsAndZeroStep() {
        // From -7 toward 7 by 4 the elements are -7, -3, 1, 5, so the last is 5. From 7 toward -7
        // by -4 they are 7, 3, -1, -5. A zero step must throw.
        assertEquals(5, ProgressionUtilsKt.getProgressionLastElement(-7, 7, 4))
        assertEquals(3, ProgressionUtilsKt.getProgressionLastElement(3, 3, 4))
        assertEquals(-5, ProgressionUtilsKt.getProgressionLastElement(7, -7, -4))
        assertEquals(9, ProgressionUtilsKt.getProgressionLastElement(2, 9, -1))
        assertThrows(IllegalArgumentException::class.java) { ProgressionUtilsKt.getProgressionLastElement(0, 5, 0) }
    }
}
