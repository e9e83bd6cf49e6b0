/*
 * Supplies the shared COROUTINE_SUSPENDED marker to the intrinsics subclass.
 */
package coroutines.intrinsics;

class CoroutineIntrinsicsBase extends CoroutineIntrinsicsJvm {
    public static Object getCoroutineSuspended() {
        return CoroutineState.COROUTINE_SUSPENDED;
    }
}
