/*
 * Adapts a no-argument compute() to Kotlin's Function0, so invoke() simply delegates to it.
 */
package app.functional;

import kotlin.jvm.functions.Function0;

public interface Func0<R> extends Function0<R> {
    R compute();

    @Override
    default R invoke() {
        return compute();
    }
}
