/*
 * Builds a one-shot continuation that, on resume, runs a two-argument block with a receiver and
 * the completion, then forwards the block's value or thrown error to the completion. A second
 * helper routes a continuation through its context's interceptor when one is present.
 */
package coroutines.intrinsics;

import app.functional.Func2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

class CoroutineIntrinsicsJvm {
    public static Continuation createCoroutine(Func2 block, Object receiver, Continuation completion) {
        return new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                Object outcome;
                try {
                    // A failed resume value is rethrown here, so the block is skipped and the
                    // completion receives that same exception as a failure.
                    ResultKt.throwOnFailure(result);
                    outcome = block.applyPair(receiver, completion);
                } catch (Throwable e) {
                    outcome = ResultKt.createFailure(e);
                }
                // When the block returns the suspended marker, the completion is left untouched
                // and receives nothing from this call.
                if (outcome != CoroutineState.COROUTINE_SUSPENDED) {
                    completion.resumeWith(outcome);
                }
            }
        };
    }

    public static Continuation interceptContinuation(Continuation continuation) {
        ContinuationInterceptor interceptor = continuation.getContext().get(ContinuationInterceptor.Key);
        return interceptor != null ? interceptor.interceptContinuation(continuation) : continuation;
    }
}
