package app.util;

/**
 * Stand-in for the download library's request: the URL (m), the file it is written to and the
 * group it belongs to.
 */
public class cz5 {
    public final String m;
    public final String file;
    public int groupId;

    public cz5(String url, String file) {
        this.m = url;
        this.file = file;
    }
}
