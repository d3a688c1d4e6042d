/*
 * Wires the web page to the activity and opens the home page: init records the home URL in
 * rootUrls, exposes a PageInterface to the page's scripts as window.android, and then loads the
 * home URL. Each bridge method parses its json argument on the calling thread and then hands that
 * object, with the other arguments unchanged, to the activity's pick method of the same name on
 * the UI thread.
 */
package com.bralevan.webchating;

import android.webkit.JavascriptInterface;

import com.hazht.mtjq.R;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher: opens the home page and hands the page's pick calls to BaseCommonAct.
 */
public class MainActivity extends BaseCommonAct {

    @Override
    public void init() {
        String home = getString(R.string.home_url);
        rootUrls.add(home);
        // The interface is registered before openWebPage, so the page has window.android from its
        // first load.
        getMainBinding().webView.addJavascriptInterface(new PageInterface(), "android");
        // The callback must return Unit, so it returns Unit.INSTANCE and does nothing else.
        openWebPage(home, () -> Unit.INSTANCE);
    }

    /**
     * Called by the page as window.android; json comes as text and each pick runs on the UI thread.
     */
    public final class PageInterface {

        @JavascriptInterface
        public void pickAllMedia(String url, String token, int selectCount, String fileKey, String fileLoc, String json) throws JSONException {
            // Parsing happens before the hop, so the posted call gets a JSONObject; PageJobsTest
            // checks that a null json gives an empty object.
            JSONObject params = parseJsonOrEmpty(json);
            // @JavascriptInterface methods run on a WebView background thread, and the pick opens
            // the picker, so it is posted with runOnUiThread.
            runOnUiThread(() -> MainActivity.this.pickAllMedia(url, token, selectCount, fileKey, fileLoc, params));
        }

        @JavascriptInterface
        public void pickImages(String url, String token, int selectCount, String fileKey, String fileLoc, String json) throws JSONException {
            JSONObject params = parseJsonOrEmpty(json);
            runOnUiThread(() -> MainActivity.this.pickImages(url, token, selectCount, fileKey, fileLoc, params));
        }

        /**
         * Unlike the other three, the video pick takes no selectCount.
         */
        @JavascriptInterface
        public void pickVideos(String url, String token, String fileKey, String fileLoc, String json) throws JSONException {
            JSONObject params = parseJsonOrEmpty(json);
            runOnUiThread(() -> MainActivity.this.pickVideos(url, token, fileKey, fileLoc, params));
        }

        @JavascriptInterface
        public void pickImagesWithLaunch(String url, String token, int selectCount, String fileKey, String fileLoc, String json) throws JSONException {
            JSONObject params = parseJsonOrEmpty(json);
            runOnUiThread(() -> MainActivity.this.pickImagesWithLaunch(url, token, selectCount, fileKey, fileLoc, params));
        }
    }
}
