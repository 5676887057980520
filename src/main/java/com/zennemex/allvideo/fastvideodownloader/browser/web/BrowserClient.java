package com.zennemex.allvideo.fastvideodownloader.browser.web;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zennemex.allvideo.fastvideodownloader.browser.callback.OnCallbackClient;
import com.zennemex.allvideo.fastvideodownloader.browser.choicelogic.WebExtensionsKt;
import com.zennemex.allvideo.fastvideodownloader.extensions.StringExtensionsKt;
import com.zennemex.allvideo.fastvideodownloader.repository.urlinfo.UrlInfo;

/**
 * The WebViewClient of each tab: reports page start and finish (title and url) and a preview of
 * the finished page to its tab.
 */
public final class BrowserClient extends WebViewClient {

    // The WebView of the tab on screen, paused and resumed with the web screen.
    public static WebView webViewAttached;
    // The last page that finished loading; "" until one has.
    public static String mLastLoadedUrl = "";

    private final OnCallbackClient callback;

    public BrowserClient(OnCallbackClient callback) {
        this.callback = callback;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        callback.onPageStarted(url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        mLastLoadedUrl = url;
        callback.onPageFinished(view.getTitle(), url);
        injectScript(view, url);
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
            view.draw(new Canvas(bitmap));
            callback.updateScreenshot(bitmap);
        }
    }

    /**
     * A video file loaded by the page (outside the sites that have their own script) goes to the
     * size check.
     */
    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        String pageUrl = view.getUrl();
        if (WebExtensionsKt.isVideoFormat(url) && pageUrl != null && WebExtensionsKt.isCorrectURLForOnLoadResource(pageUrl)) {
            callback.sendUrlInfo(new UrlInfo(url, 0.0d, StringExtensionsKt.lastPathSegment(url), null));
        }
    }

    /**
     * The script of the page's site reports its videos through JavaMethod.
     */
    private static void injectScript(WebView view, String url) {
        switch (WebExtensionsKt.whatIsTheService(url == null ? null : WebExtensionsKt.correctVKLinc(url))) {
            case VK:
                Script.INSTANCE.initVkontakteScript(view);
                break;
            case MASHABLE:
                Script.INSTANCE.initMashableScript(view);
                break;
            case OK:
                Script.INSTANCE.initOkScript(view);
                break;
            case FACEBOOK:
                Script.INSTANCE.initFacebookScript(view);
                break;
            case RAJWAP:
            case DORDOZ:
                Script.INSTANCE.initDefaultScript(view);
                break;
            default:
                Script.INSTANCE.initVimeoScript(view);
        }
    }
}
