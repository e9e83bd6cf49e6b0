/*
 * Exercises createCoroutine and intercepted through a recording completion: the block runs only on
 * resume, its value or exception reaches the completion, a failed resume skips the block, the
 * suspended marker leaves the completion unresumed, and interception goes through the context's
 * interceptor or returns the continuation itself.
 */
package coroutines.intrinsics

import app.functional.Func2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class CoroutineIntrinsicsTest {

    /**
     * Records the last result it is resumed with; null means it was never resumed.
     */
    private class Completion(override val context: CoroutineContext = EmptyCoroutineContext) : Continuation<Any?> {
        var result: Result<Any?>? = null
        override fun resumeWith(result: Result<Any?>) {
            this.result = result
        }
    }

    /**
     * Fixes the receiver to "word" and asserts on every run that the block receives this test's
     * own completion.
     */
    private fun start(completion: Completion, block: (Any?) -> Any?) =
        CoroutineIntrinsics.createCoroutine(Func2<Any?, Continuation<Any?>, Any?> { receiver, c ->
            assertSame(completion, c)
            block(receiver)
        }, "word", completion)

    @Test
    fun startedCoroutineRunsTheBlockOnResumeAndHandsItsResultToCompletion() {
        val completion = Completion()
        val runs = mutableListOf<Any?>()
        val coroutine = start(completion) { runs += it; "done" }
        // Creating the coroutine runs nothing; the block waits for the first resume.
        assertEquals(0, runs.size)
        coroutine.resumeWith(Result.success(Unit))
        assertEquals(listOf("word"), runs)
        assertEquals("done", completion.result!!.getOrNull())

        val failed = Completion()
        start(failed) { throw IllegalStateException("bad") }.resumeWith(Result.success(Unit))
        assertEquals("bad", failed.result!!.exceptionOrNull()!!.message)

        val cancelled = Completion()
        start(cancelled) { runs += it }.resumeWith(Result.failure<Unit>(IllegalArgumentException("stop")))
        // The count stays at 1 from the first run, showing the failed resume skipped the block.
        assertEquals(1, runs.size)
        assertEquals("stop", cancelled.result!!.exceptionOrNull()!!.message)
    }

    @Test
    fun suspendedBlockLeavesCompletionWaiting() {
        val completion = Completion()
        start(completion) { CoroutineIntrinsics.getCoroutineSuspended() }.resumeWith(Result.success(Unit))
        assertNull(completion.result)
    }

    @Test
    fun interceptedGoesThroughTheContextsInterceptor() {
        val plain = Completion()
        // An empty context has no interceptor, so the same object comes back.
        assertSame(plain, CoroutineIntrinsics.intercepted(plain))

        val wrapped = Completion()
        // This interceptor ignores its input and returns wrapped, so getting wrapped back shows
        // the interceptor was consulted.
        val interceptor = object : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
            @Suppress("UNCHECKED_CAST")
            override fun <T> interceptContinuation(continuation: Continuation<T>) = wrapped as Continuation<T>
        }
        assertSame(wrapped, CoroutineIntrinsics.intercepted(Completion(interceptor)))
    }
}
