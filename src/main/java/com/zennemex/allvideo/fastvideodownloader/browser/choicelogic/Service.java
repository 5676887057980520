/*
 * Lists sixteen sites, each with a desktop base URL and a mobile base URL; only FACEBOOK and
 * PUHUTV have a mobile URL that differs from the desktop one. WebExtensionsKt.whatIsTheService
 * returns a few of these constants by matching substrings of a page path, with VIMEO as its
 * fallback.
 */
package com.zennemex.allvideo.fastvideodownloader.browser.choicelogic;

public enum Service {

    DAILYMOTION("https://www.dailymotion.com", "https://www.dailymotion.com"),
    VIMEO("https://vimeo.com", "https://vimeo.com"),
    YANDEX("https://yandex.ru", "https://yandex.ru"),
    FACEBOOK("https://www.facebook.com", "https://m.facebook.com"),
    VK("https://vk.com", "https://vk.com"),
    OK("https://ok.ru", "https://ok.ru"),
    SOUNDCLOUD("https://soundcloud.com", "https://soundcloud.com"),
    MASHABLE("https://mashable.com", "https://mashable.com"),
    TWITTER("https://twitter.com", "https://twitter.com"),
    INSTAGRAM("https://www.instagram.com", "https://www.instagram.com"),
    FLICKR("https://www.flickr.com", "https://www.flickr.com"),
    _9GAG("https://9gag.com","https://9gag.com"),
    IMGUR("https://imgur.com", "https://imgur.com"),
    PUHUTV("https://puhutv.com", "https://m.puhutv.com"),
    RAJWAP("https://rajwap.xyz", "https://rajwap.xyz"),
    DORDOZ("https://dordoz.com", "https://dordoz.com");

    private final String host;

    private final String mobileHost;

    /**
     * Both values are stored as given and never change; for most constants the two are the same
     * string.
     */
    Service(String host, String mobileHost) {
        this.host = host;
        this.mobileHost = mobileHost;
    }

    public final String getHost() {
        return this.host;
    }

    public final String getMobileHost() {
        return this.mobileHost;
    }
}
