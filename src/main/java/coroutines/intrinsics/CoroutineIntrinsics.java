/*
 * Static entry points that pass coroutine creation and interception on to CoroutineIntrinsicsJvm
 * and expose the suspended marker held in CoroutineState.
 */
package coroutines.intrinsics;

import app.functional.Func2;

import kotlin.coroutines.Continuation;

public final class CoroutineIntrinsics extends CoroutineIntrinsicsBase {
    public static Continuation createCoroutine(Func2 block, Object receiver, Continuation continuation) {

        return CoroutineIntrinsicsJvm.createCoroutine(block, receiver, continuation);
    }

    public static Continuation intercepted(Continuation continuation) {
        return CoroutineIntrinsicsJvm.interceptContinuation(continuation);
    }

    public static Object getCoroutineSuspended() {
        // Returns the enum constant COROUTINE_SUSPENDED, so callers can test a result against it
        // by reference.
        return CoroutineIntrinsicsBase.getCoroutineSuspended();
    }
}
