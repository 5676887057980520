/*
 * String constants used as tags or keys and read statically; INSTANCE holds no state. Several
 * values differ from their names, such as ANIMATE_INFO being "AnimationInfo" and DEFAULT_PATH
 * being "DefaultPathInfo", so compare against the constants rather than guessed strings.
 */
package com.zennemex.allvideo.fastvideodownloader.util;

public final class Tag_Holder {

    private Tag_Holder() {
    }

    public static final Tag_Holder INSTANCE = new Tag_Holder();
    public static final String URL_INFO = "UrlInfo";
    public static final String VIDEO_LOSE_INFO = "VideoLoseInfo";
    public static final String DOWNLOAD_INFO = "DownloadInfo";
    public static final String ANIMATE_INFO = "AnimationInfo";
    public static final String LOAD_ERROR = "LoadError";
    public static final String DEFAULT_PATH = "DefaultPathInfo";
    public static final String BASKET_INFO = "BasketInfo";
    public static final String NESTED_INFO = "NestedInfo";
    public static final String NIGHT_MODE = "NightModeInfo";
    public static final String GENERATE_FILE = "GenerateFileInfo";
    public static final String NEW_WINDOW = "NewWindow";
    public static final String REFER_INFO = "ReferInfo";
    public static final String WEB_VIEW_SIZE_INFO = "WebViewSizeInfo";
    public static final String ADS_INFO = "AdsInfo";
    public static final String ADS_NATIVE_INFO = "AdsNativeInfo";
    /**
     * The only value in underscore form.
     */
    public static final String TAG_FIX_SD = "Fix_SD";

}
