package app.util;

/**
 * Stand-in for the download library's downloader; only its server response (b) is used.
 */
public final class h16 {
    private h16() {
    }

    /** The server's answer to a failed download: status code and body text (i). */
    public static final class b {
        public final int code;
        public final String i;

        public b(int code, String errorResponse) {
            this.code = code;
            this.i = errorResponse;
        }
    }
}
