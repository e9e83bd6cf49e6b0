/*
 * Marker constants; COROUTINE_SUSPENDED is the one the intrinsics hand out as the suspended
 * result.
 */
package coroutines.intrinsics;

public enum CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
