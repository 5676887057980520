package util;

import app.util.cz5;

/**
 * Stand-in: the download library's request under the name DownloadFileGenerator uses.
 */
public final class DownloadRequest extends cz5 {
    public DownloadRequest(String url, String file) {
        super(url, file);
    }
}
