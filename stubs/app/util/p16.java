package app.util;

/**
 * Stand-in: the download library's result callback under the name EnqueueDownloadsAction uses.
 */
public interface p16<T> extends ResultCallback<T> {
}
