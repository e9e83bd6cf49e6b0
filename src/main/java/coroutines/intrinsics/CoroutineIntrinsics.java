package coroutines.intrinsics;

import app.functional.Func2;

import tasks.Resumable;

public final class CoroutineIntrinsics extends CoroutineIntrinsicsBase {
    public static Resumable startCoroutine(Func2 block, Object receiver, Resumable continuation) {

        return CoroutineIntrinsicsJvm.createCoroutine(block, receiver, continuation);
    }

    public static Resumable intercepted(Resumable continuation) {
        return CoroutineIntrinsicsJvm.interceptContinuation(continuation);
    }

    public static Object getCoroutineSuspended() {
        return CoroutineIntrinsicsBase.getCoroutineSuspended();
    }
}
