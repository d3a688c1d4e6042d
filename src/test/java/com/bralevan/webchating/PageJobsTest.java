/*
 * Robolectric tests of the activity's page-side jobs: link routing by UrlInterceptWebViewClient,
 * the back key on the home page, keyboard heights sent by KeyboardLayoutListener, saving an
 * unreadable image, and the JSON helpers. start() gives each test a freshly launched MainActivity
 * and its WebView. open() hands a URL to the client through a proxied WebResourceRequest.
 */
package com.bralevan.webchating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.hazht.mtjq.R;

import java.io.File;
import java.lang.reflect.Proxy;
import java.security.Permission;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PageJobsTest {

    private MainActivity activity;
    private WebView webView;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        webView = activity.getMainBinding().webView;
    }

    private boolean open(UrlInterceptWebViewClient client, String url) {
        // Every method of the proxied request returns the parsed Uri, so the client can read it
        // through getUrl without a real request object.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
        return client.shouldOverrideUrlLoading(webView, request);
    }

    @Test
    public void storeLinksLeaveTheAppOthersLoadAndEveryFinishIsRecorded() {
        AtomicInteger finished = new AtomicInteger();
        UrlInterceptWebViewClient client = new UrlInterceptWebViewClient(() -> {
            finished.incrementAndGet();
            return Unit.INSTANCE;
        }, activity);

        // Both a market: link and an upper-case INTENT: link must be passed to the system as
        // ACTION_VIEW with FLAG_ACTIVITY_NEW_TASK, and the client must report them as handled.
        for (String link : new String[] {"market://details?id=x", "INTENT://scan#Intent;end"}) {
            assertTrue(open(client, link));
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(link, started.getDataString());
            assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
        assertEquals(activity.getString(R.string.home_url), shadowOf(webView).getLastLoadedUrl());

        // After checkActivities(true), starting an intent that no installed activity resolves
        // throws ActivityNotFoundException, so the client has to survive that throw.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue("no store app: the link is dropped, the app stays", open(client, "market://details?id=x"));
        assertEquals(activity.getString(R.string.home_url), shadowOf(webView).getLastLoadedUrl());

        // The client loads an https link into the WebView itself and returns true, with no outside
        // activity started.
        assertTrue(open(client, "https://example.org/b"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("https://example.org/b", shadowOf(webView).getLastLoadedUrl());

        // Both calls count as a finish, so the callback reaches 2; the null url leaves the current
        // URL at example.org/b.
        client.onPageFinished(webView, "https://example.org/b");
        client.onPageFinished(webView, null);
        assertEquals("https://example.org/b", activity.getCurrentUrl());
        assertEquals(2, finished.get());
    }

    @Test
    public void backOnTheHomePageAsksFirstAndExitsOnASecondPressWithinTwoSeconds() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Away from the home URL, back shows no prompt, even after the looper runs.
        activity.setCurrentUrl("https://example.org/b");
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());

        activity.setCurrentUrl(activity.getString(R.string.home_url));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());

        // Moving the earlier press 2.5 s into the past puts it outside the two-second window, so
        // this press counts as a first press again and prompts once more.
        activity.lastBackPressTime -= 2500;
        ShadowToast.reset();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());

        // This manager allows everything but turns System.exit into a SecurityException, so the
        // exit status can be checked while the JVM keeps running; finally restores the previous
        // manager.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("a second press within 2 s exits");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void thePageHearsTheKeyboardOncePerChange() {
        int[] visible = {2400};
        // The root reports a visible frame whose height comes from visible[0], while its own
        // layout stays 2400 tall.
        View root = new View(activity) {
            @Override
            public void getWindowVisibleDisplayFrame(Rect outRect) {
                outRect.set(0, 0, 1080, visible[0]);
            }
        };
        root.layout(0, 0, 1080, 2400);
        KeyboardLayoutListener listener = new KeyboardLayoutListener(root, new View(activity), activity);

        // With 1500 of 2400 visible, 900 px are covered, which the page gets as
        // showKeyboard('900').
        visible[0] = 1500;
        listener.onGlobalLayout();
        assertEquals("javascript:showKeyboard('900')", shadowOf(webView).getLastEvaluatedJavascript());
        // Evaluating 'mark' first shows that the second pass at the same height sends nothing new.
        webView.evaluateJavascript("mark", null);
        listener.onGlobalLayout();
        assertEquals("mark", shadowOf(webView).getLastEvaluatedJavascript());

        // At 2100 visible, 300 px are covered, which this listener does not treat as a keyboard,
        // so the page gets hideKeyboard('0').
        visible[0] = 2100;
        listener.onGlobalLayout();
        assertEquals("javascript:hideKeyboard('0')", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void anImageThatCannotBeReadIsNotSaved() {
        // The file does not exist, so it can't be read and the failure toast follows.
        activity.saveImageToGallery(new File(activity.getFilesDir(), "missing.png"));
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void jsonForThePage() throws Exception {
        // The fifth argument picks which arguments fall back to their defaults. 6 replaces 'x' and
        // 'y' with the default msg and payType, and 1 replaces the 5 with the default code 1.
        JSONObject result = BaseCommonAct.resultJson$default(activity, 5, "x", "y", 6, null);
        assertEquals("{\"code\":5,\"msg\":\"成功\",\"payType\":\"\"}", result.toString());
        assertEquals(1, BaseCommonAct.resultJson$default(activity, 5, "x", "y", 1, null).getInt("code"));

        // Text that is not JSON gives null and the format-error toast, while parseJsonOrEmpty
        // turns null into an empty object.
        assertNull(activity.parseJson("{bad"));
        assertEquals("数据格式异常", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.parseJsonOrEmpty(null).length());
    }
}
