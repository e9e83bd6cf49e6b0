package app.functional;

public interface Func1<P1, R> extends c5.c_2<R> {
    R apply(P1 p1);
}
