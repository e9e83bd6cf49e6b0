/*
 * Three-argument function type exposing applyTriple, tagged as kotlin.Function through
 * inheritance.
 */
package app.functional;

public interface Func3<P1, P2, P3, R> extends kotlin.Function<R> {
    R applyTriple(P1 p1, P2 p2, P3 p3);
}
