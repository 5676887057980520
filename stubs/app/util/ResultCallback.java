package app.util;

/**
 * Stand-in for the download library's result callback (Func): receives the result of an engine
 * call on the main thread.
 */
public interface ResultCallback<T> {
    void call(T result);
}
