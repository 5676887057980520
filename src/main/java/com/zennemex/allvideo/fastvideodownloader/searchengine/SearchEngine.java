/*
 * Lists the selectable search engines, each pairing a search URL prefix (value) with a display
 * name (nameSearch). Every prefix ends with a query parameter name followed by '='.
 */
package com.zennemex.allvideo.fastvideodownloader.searchengine;

public enum SearchEngine {
    GOOGLE("https://www.google.com/search?q=", "Google"),
    BING("https://www.bing.com/search?q=", "Bing"),
    YAHOO("https://search.yahoo.com/search?p=", "Yahoo"),
    BAIDU("https://www.baidu.com/s?ie=utf-8&wd=", "Baidu"),
    YANDEX("https://yandex.ru/search/?text=", "Yandex");

    private final String value;
    private final String nameSearch;

    public final String getNameSearch() {
        return this.nameSearch;
    }

    public final String getValue() {
        return this.value;
    }

    private SearchEngine(String value, String nameSearch) {
        this.value = value;
        this.nameSearch = nameSearch;
    }
}
