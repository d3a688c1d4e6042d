/*
 * WebViewClient that records each finished URL on the activity, runs the supplied block after
 * every page finish and takes over all navigation. market: and intent: links go out as VIEW
 * intents, and every other URL is loaded by hand into the same WebView.
 */
package com.bralevan.webchating;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * url拦截 自定义协议界面跳转处理
 */

public final class UrlInterceptWebViewClient extends WebViewClient {
    public final Function0<Unit> block;
    public final BaseCommonAct activity;

    public UrlInterceptWebViewClient(Function0<Unit> aVar, BaseCommonAct baseCommonAct) {
        this.block = aVar;
        this.activity = baseCommonAct;
    }

    @Override
    public void onPageFinished(WebView webview, String str) {
        super.onPageFinished(webview, str);
        if (str != null) {
            activity.setCurrentUrl(str);
            Log.i("666", "当前路由===>" + activity.getCurrentUrl());
        }
        // block runs even when the URL is null, so it fires once for every finish, not only when
        // currentUrl changes.
        block.invoke();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, WebResourceRequest webResourceRequest) {
        Uri uri;
        String url = "";
        String scheme;
        // A missing request, URL or scheme falls back to an empty scheme, which takes the loadUrl
        // branch below.
        if (webResourceRequest == null || (uri = webResourceRequest.getUrl()) == null || (scheme = uri.getScheme()) == null) {
            scheme = "";
        }
        if (webResourceRequest != null) {
            Uri uri2 = webResourceRequest.getUrl();
            if (uri2 != null) {
                String text = uri2.toString();
                if (text != null) {
                    url = text;
                }
            }
        }
        // Scheme matching ignores case, so MARKET: and Intent: links also leave the WebView.
        if (StringsKt.equals(scheme, "market", true) || StringsKt.equals(scheme, "intent", true)) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No app (e.g. no store) handles the link: stay on the page.
            }
        } else {
            if (webview != null) {
                webview.loadUrl(url);
            }
        }
        // Returning true stops the WebView from loading the URL itself, so navigation happens only
        // through the branches above.
        return true;
    }
}
