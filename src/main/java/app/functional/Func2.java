/*
 * Two-argument function type exposing applyPair, tagged as kotlin.Function through inheritance.
 */
package app.functional;

public interface Func2<P1, P2, R> extends kotlin.Function<R> {
    R applyPair(P1 p1, P2 p2);
}
