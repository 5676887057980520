/*
 * Injects site-specific JavaScript into a WebView through javascript: URLs. Each script reads
 * video sources from the loaded page and reports them through the object registered as JavaMethod:
 * getMap gets a JSON object, getMapRajwapAndDordoz a JSON array, getMapOk a JSON string, and
 * processVideo is wired to click handlers. Script is a stateless singleton reached through
 * INSTANCE, and every method throws on a null WebView. The scripts depend on the page's markup;
 * where an element they index is missing, the script stops inside the page and nothing reaches
 * Java.
 */
package com.zennemex.allvideo.fastvideodownloader.browser.web;

import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

public final class Script {
    public static final Script INSTANCE = new Script();

    private Script() {
    }

    public final void initBreakScript(WebView webView) {
        if (webView != null) {
            webView.loadUrl("javascript:var FunctionOne = function () {var video = document.getElementsByTagName('video')[0];var sources = video.children;var videoSources = {};for(var i=0;i<sources.length; i++){var res = sources[i].getAttribute('res');if (res){var src = sources[i].src;videoSources[res]=src;}}var forAndroid = JSON.stringify(videoSources);JavaMethod.getMap(forAndroid);};FunctionOne();");
        } else {
            // checkNotNullParameter throws for the null argument, so the throw null after it is
            // never reached.
            Intrinsics.checkNotNullParameter(webView, "webView");
            throw null;
        }
    }

    public final void initDefaultScript(WebView webView) {
        if (webView != null) {
            webView.loadUrl("javascript:var FunctionOne = function () {var regex = /(\\b(https?|ftp|file):\\/\\/[-A-Za-z0-9+&@#\\/%=~_|!:,.;]*\\.(avi|mp4|m4v|mpeg|mpg|3gp|flv|mov|wmv|webm|mkv)[-A-Za-z0-9+&@#\\/%?=~_|,.;]*)/gm;var str = document.querySelector('html').innerHTML;var m;var links = [];while ((m = regex.exec(str)) !== null){    links.push(m[0]);}var forAndroid = JSON.stringify(links);JavaMethod.getMapRajwapAndDordoz(forAndroid);};FunctionOne();");
        } else {
            Intrinsics.checkNotNullParameter(webView, "webView");
            throw null;
        }
    }

    public final void initFacebookScript(WebView webView) {
        if (webView != null) {
            // Reports nothing directly. It finds divs whose data-sigil contains inlineVideo,
            // deletes the sigil so a later run skips them, and sets an onClick that passes the
            // stored src and videoID to processVideo.
            webView.loadUrl("javascript:(function prepareVideo() { var el = document.querySelectorAll('div[data-sigil]');for(var i=0;i<el.length; i++){var sigil = el[i].dataset.sigil;if(sigil.indexOf('inlineVideo') > -1){delete el[i].dataset.sigil;console.log(i);var jsonData = JSON.parse(el[i].dataset.store);el[i].setAttribute('onClick', 'JavaMethod.processVideo(\"'+jsonData['src']+'\",\"'+jsonData['videoID']+'\");');}}})()");
            webView.loadUrl("javascript:( window.onload=prepareVideo;)()");
        } else {
            Intrinsics.checkNotNullParameter(webView, "webView");
            throw null;
        }
    }

    public final void initMashableScript(WebView webView) {
        if (webView != null) {
            // Reads the sources of the first content-mash-video player and keeps only type mp4
            // entries. Each entry is keyed by its file name before the first dot, so .../720.mp4
            // becomes "720".
            webView.loadUrl("javascript:var FunctionOne = function () {var players = document.getElementsByClassName('content-mash-video');var videoSources = {};var links = players[0].player.settings.player.sources;for(var i=0; i<links.length; i++){if (links[i].type == 'mp4') {var videoQuality = links[i].file.split('/')[links[i].file.split('/').length - 1].split('.')[0];videoSources[videoQuality] = links[i].file;}}console.log(videoSources);var forAndroid = JSON.stringify(videoSources);JavaMethod.getMap(forAndroid);};FunctionOne();");
        } else {
            Intrinsics.checkNotNullParameter(webView, "webView");
            throw null;
        }
    }

    public final void initOkScript(WebView webView) {
        if (webView != null) {
            // Takes the first matching link's href and rewrites any st.hls parameter to st.hls=off
            // when st.hls=on appears. The link is then sent to getMapOk as a JSON string with its
            // quotes.
            webView.loadUrl("javascript:var FunctionOne = function () {var link = document.getElementsByClassName('outLnk fll vdo tbcont js-click')[0].href;if (link.indexOf('st.hls=on')>0) { var params=link.split('&');for(var i=0;i<params.length;i++) {if (params[i].startsWith('st.hls')) { params[i]='st.hls=off';}} link=params.join('&');}console.log(link);var forAndroid = JSON.stringify(link);JavaMethod.getMapOk(forAndroid);};FunctionOne();");
        } else {
            Intrinsics.checkNotNullParameter(webView, "webView");
            throw null;
        }
    }

    public final void initVimeoScript(WebView webView) {
        if (webView != null) {
            // Fetches the player's config URL asynchronously and, in the callback, keys each
            // video/mp4 progressive file by its width. getMap is called inside the loop, so the
            // growing map is sent once per file.
            webView.loadUrl("javascript:var FunctionOne = function () {var url = document.getElementsByClassName('player js-player')[0].dataset.configUrl;var videoUrls = {};var forAndroid;var getJSON = function(url, callback) {var xhr = new XMLHttpRequest();xhr.open('GET', url, true);xhr.responseType = 'json';xhr.onload = function() {var status = xhr.status;if (status === 200) {callback(null, xhr.response);} else {callback(status, xhr.response);}};xhr.send();};getJSON(url, function(status, response) {for(var i=0; i<response.request.files.progressive.length; i++){if (response.request.files.progressive[i].mime=='video/mp4') {videoUrls[response.request.files.progressive[i].width]=response.request.files.progressive[i].url;}forAndroid = JSON.stringify(videoUrls);JavaMethod.getMap(forAndroid);}});};FunctionOne();");
        } else {
            Intrinsics.checkNotNullParameter(webView, "webView");
            throw null;
        }
    }

    public final void initVkontakteScript(WebView webView) {
        if (webView != null) {
            // Guards against a missing video element, so it always reports, possibly {}, which
            // getMap turns into no callback. Keys are the second dot-separated part of each SOURCE
            // file name, so clip.720.mp4 gives "720".
            webView.loadUrl("javascript:var FunctionOne = function () {var video = document.getElementsByTagName('video')[0];var videoSources = {};if (video) {var sources = video.children;for(var i=0;i<sources.length; i++){ var src = sources[i].src;if (src && sources[i].tagName === 'SOURCE' ) {var quality = sources[i].src.split('/')[sources[i].src.split('/').length-1].split('.')[1];videoSources[quality]=src; }}}var forAndroid = JSON.stringify(videoSources);JavaMethod.getMap(forAndroid);};FunctionOne();");
        } else {
            Intrinsics.checkNotNullParameter(webView, "webView");
            throw null;
        }
    }
}
