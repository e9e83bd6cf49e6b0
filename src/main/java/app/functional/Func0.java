package app.functional;

public interface Func0<R> extends c5.c_2<R> {
    R compute();
}
