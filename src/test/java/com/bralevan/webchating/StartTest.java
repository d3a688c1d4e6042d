/*
 * Checks what a freshly launched MainActivity sets up: a secure window, a status-bar spacer sized
 * to the system status bar, the home page loaded into a JavaScript-enabled WebView with the
 * intercepting client, the home URL among the root URLs, and the android bridge.
 */
package com.bralevan.webchating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.WindowManager;
import android.webkit.WebView;

import com.hazht.mtjq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensTheHomePage() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        String home = activity.getString(R.string.home_url);
        WebView webView = activity.getMainBinding().webView;
        ShadowWebView shadow = shadowOf(webView);

        // FLAG_SECURE keeps the window's content out of screenshots and out of displays that are
        // not secure.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        int statusBar = activity.getResources().getDimensionPixelSize(
                activity.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        // A positive platform height keeps the spacer comparison from passing on two zeros.
        assertTrue(statusBar > 0);
        assertEquals(statusBar, activity.getMainBinding().statusBarView.getLayoutParams().height);
        assertEquals(home, shadow.getLastLoadedUrl());
        assertTrue(shadow.getWebViewClient() instanceof UrlInterceptWebViewClient);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(activity.getRootUrls().contains(home));
        assertNotNull(shadow.getJavascriptInterface("android"));
    }
}
