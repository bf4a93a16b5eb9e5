/*
 * Keeps the bridge's state on the WebView itself: a name-to-handler map, a fallback handler and a
 * page id, filled through the setters and read by whatever dispatches page messages. loadJs is the
 * path from the app back into the page.
 */
package com.ralmetra.bridge.message;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * WebView carrying the JS bridge: keeps the handlers by name, the default handler and the id of
 * the page it shows, and calls JS functions on the page.
 */
public class BaseWebView extends WebView implements Bridge {
    /**
     * A plain HashMap: registering a second handler under the same name replaces the first.
     */
    private final Map<String, JsMessageHandler> handlers = new HashMap<>();
    private JsMessageHandler defaultHandler;
    private String pageId;

    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDefaultHandler(JsMessageHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String name, JsMessageHandler handler) {
        handlers.put(name, handler);
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    /** Calls the page's JS function with data as its one string argument. */
    public void loadJs(String function, String data) {
        // JSONObject.quote wraps data in double quotes and escapes quotes, backslashes and control
        // characters, so any string becomes a single JS string literal; e.g. function onResult
        // with data a"b runs onResult("a\"b"). The script's result is discarded, and as with any
        // WebView call this must run on the UI thread.
        evaluateJavascript(function + "(" + JSONObject.quote(data) + ")", null);
    }
}
