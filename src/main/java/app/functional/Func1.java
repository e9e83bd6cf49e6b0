/*
 * Adapts one-argument apply() to Kotlin's Function1, so invoke() delegates to it.
 */
package app.functional;

import kotlin.jvm.functions.Function1;

public interface Func1<P1, R> extends Function1<P1, R> {
    R apply(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return apply(p1);
    }
}
