/*
 * Bridges page JavaScript back into the app. The annotated methods are exposed to scripts injected
 * into a WebView; they take JSON or HTML text and turn it into lists of Url_Result_ for the
 * registered listener. Map input gives keys as titles and values as URLs, and list input gives
 * bare URLs titled by their last path segment. Single video sources go to the listener's checker
 * instead. A static Handler, rebuilt by every new instance, relays lists sent to it both to this
 * instance's listener and to another class's handler.
 */
package com.zennemex.allvideo.fastvideodownloader.browser.web;

import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import com.zennemex.allvideo.fastvideodownloader.db.entity.Url_Result_;
import com.zennemex.allvideo.fastvideodownloader.extensions.StringExtensionsKt;
import com.zennemex.allvideo.fastvideodownloader.navigate.MainNavigateActivity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;


public final class CustomJavaScriptInterface {


    public MainNavigateActivity activity;
    private final onCallbackScriptInterface listener;
    /**
     * Static, so each new instance replaces the previous handler, and only the newest listener
     * receives messages sent through it.
     */
    public static Handler handler;

    public void dailymotionvideo() {
        // The Handler binds to the looper of the thread running the constructor. Messages with
        // what == 1 must carry an ArrayList of Url_Result_ in obj.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1) {
                    ArrayList<Url_Result_> urlResultList = (ArrayList<Url_Result_>) msg.obj;
                    listener.observe(urlResultList);

                    // A new Message is built because the incoming one is still in use by the
                    // Looper and cannot be sent again.
                    Message message = new Message();
                    message.what = 1;
                    message.obj = urlResultList;
                    ContaWebFragme_View_ModelObserve2.handler1.sendMessage(message);
                    msg.what = 0;
                }
                // Returning false lets the Handler's own handleMessage run after this callback.
                return false;
            }
        });
    }

    public CustomJavaScriptInterface(onCallbackScriptInterface listener) {
        this.listener = listener;
        dailymotionvideo();
    }

    @JavascriptInterface
    public final void getMap(String str) {
        ObjectMapper objectMapper = new ObjectMapper();
        Map map = null;
        try {
            // keeps the catch below reachable for the compiler
            if (false) {
                throw (JsonProcessingException) null;
            }
            TypeReference typeReference = new StringMapTypeReference();
            // Bad JSON raises JsonProcessingException, which is logged and leaves map null, so the
            // method returns early.
            map = (Map) objectMapper.readValue(str, typeReference);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        if (map == null) {
            return;
        }
        ArrayList<Url_Result_> urlResult = new ArrayList<>();

        for (Object entryObject : map.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObject;
            StringBuilder sb = new StringBuilder();
            sb.append("getMap:::::entry.getValue()::::num::::");
            sb.append(entry.getValue());
            sb.toString();
            String keyMessage = "getMap:::::(String) entry.getKey()::num::::" + entry.getKey();
            urlResult.add(new Url_Result_((String) entry.getValue(), 0.0d, (String) entry.getKey(), 2));
        }

        // An empty object produces no callback, so the listener never receives an empty list.
        if (!urlResult.isEmpty()) {
            this.listener.observe(urlResult);
        }
    }

    @JavascriptInterface
    public final void getMapOk(String str) {
        // JSON.stringify in the injected script wraps the link in quotes, and substring(1) drops
        // the leading one.
        String substring = str == null ? null : str.substring(1);
        if (substring != null) {
            substring.length();
        }
    }

    @JavascriptInterface
    public final void getMapRajwapAndDordoz(String str) {
        ObjectMapper objectMapper = new ObjectMapper();
        ArrayList<String> Dordozhashmap = null;
        try {
            // keeps the catch below reachable for the compiler
            if (false) {
                throw (JsonProcessingException) null;
            }
            TypeReference typeReference = new StringListTypeReference();
            Dordozhashmap = (ArrayList<String>) objectMapper.readValue(str, typeReference);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        if (Dordozhashmap == null) {
            return;
        }
        ArrayList<Url_Result_> urlResult = new ArrayList<>();

        Iterator it = Dordozhashmap.iterator();
        while (it.hasNext()) {
            String elem = (String) it.next();
            urlResult.add(new Url_Result_(elem, 0.0d, StringExtensionsKt.lastPathSegment(elem), 2));
        }

        if (!urlResult.isEmpty()) {
            this.listener.observe(urlResult);
        }
    }

    @JavascriptInterface
    public final void processVideo(String videoSrc, String videoId) {
        // Only the source URL is forwarded. The listener decides whether it is a video and whether
        // to queue it.
        this.listener.sendToChecker(videoSrc);
    }

    @JavascriptInterface
    public final void showHTML(String str) {
        StringExtensionsKt.toastShort("showHTML");

        // Parses the markup into a document
        Document parse = Jsoup.parse(str);

        // Jsoup's attribute selector matches only when the class attribute equals this exact
        // string, not when an element merely has both classes.
        Elements select = parse.select("div[class=my-4 text-center]");

        // A LinkedHashSet keeps first-seen order while dropping anchors matched under more than
        // one container.
        LinkedHashSet urlsInfo = new LinkedHashSet();

        Iterator it = select.iterator();
        while (it.hasNext()) {
            Element element = (Element) it.next();
            urlsInfo.addAll(element.select(".title_1 > a"));
        }

        new ArrayList<>(urlsInfo);
    }

    /**
     * Implemented once per tab. observe takes parsed result lists, and sendToChecker takes a
     * single candidate URL.
     */
    public interface onCallbackScriptInterface {
        void observe(ArrayList<Url_Result_> arrayList);

        void sendToChecker(String str);
    }
}
