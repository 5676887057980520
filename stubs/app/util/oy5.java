package app.util;

/**
 * Stand-in for the download library's error: its value (a), the throwable that caused it (b) and
 * the server response of an HTTP error (c).
 */
public final class oy5 {
    public static final int NONE = 0;
    public static final int FILE_NOT_CREATED = 1;
    public static final int HTTP_ERROR = 2;
    public static final int CONNECTION_ERROR = 3;

    public static final oy5 NO_ERROR = new oy5(NONE, null, null);

    public final int a;
    public final Throwable b;
    public final h16.b c;

    public oy5(int value, Throwable throwable, h16.b httpResponse) {
        this.a = value;
        this.b = throwable;
        this.c = httpResponse;
    }
}
