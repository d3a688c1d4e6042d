/*
 * Runs uploads end to end against a local MockWebServer. The bridge object is taken from the
 * WebView as the page reaches it, the picker's result is fed back through Robolectric, and then
 * the multipart POST and the script sent back to the page are checked. The upload finishes
 * asynchronously, so awaitPage idles the main looper and polls. The second test covers an array
 * answer, non-JSON text, an unreachable server, and cancelled or empty picks.
 */
package com.bralevan.webchating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    private final MockWebServer server = new MockWebServer();
    private MainActivity activity;
    private MainActivity.PageInterface page;

    @Before
    public void start() throws Exception {
        // Port 0 lets the server bind any free port on the loopback address.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        activity = Robolectric.setupActivity(MainActivity.class);
        // The object registered as window.android, so the test calls it as the page would.
        page = (MainActivity.PageInterface) shadowOf(activity.getMainBinding().webView).getJavascriptInterface("android");
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private File file(String name, String text) throws Exception {
        File file = new File(activity.getFilesDir(), name);
        Files.writeString(file.toPath(), text);
        return file;
    }

    /** Idles the main looper until the page was called or a toast shown. */
    private String awaitPage() throws Exception {
        // Up to 100 rounds of 50 ms, about five seconds, before giving up with null.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String js = shadowOf(activity.getMainBinding().webView).getLastEvaluatedJavascript();
            // A toast also ends the wait, so a failed upload returns null at once instead of
            // running out the rounds.
            if (js != null || ShadowToast.getLatestToast() != null) {
                return js;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void pickedFilesAreUploadedAndTheAnswerGoesToThePage() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":1,\"url\":\"/a.png\"}"));
        // selectCount is 2 and three files are picked below, so only the first two may be sent.
        page.pickImages(server.url("/up").toString(), "tok-1", 2, "file", "loc-7", "{\"kind\":\"avatar\"}");

        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        assertEquals("image/*", asked.intent.getType());
        Intent picked = new Intent();
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(file("a.png", "AAA")));
        clip.addItem(new ClipData.Item(Uri.fromFile(file("b.png", "BBB"))));
        clip.addItem(new ClipData.Item(Uri.fromFile(file("c.png", "CCC"))));
        picked.setClipData(clip);
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, picked);

        // The request is sent off the test thread, hence the five-second wait.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        // The token goes out unchanged as the Authorization header.
        assertEquals("tok-1", request.getHeader("Authorization"));
        String body = request.getBody().readUtf8();
        // The json key becomes its own form part: 'avatar' is 6 bytes, hence Content-Length: 6.
        assertTrue(body.contains("name=\"kind\"\r\nContent-Length: 6\r\n\r\navatar"));
        assertTrue(body.contains("name=\"file\"; filename=\"a.png\""));
        assertTrue(body.contains("AAA"));
        assertTrue(body.contains("name=\"file\"; filename=\"b.png\""));
        assertTrue("at most selectCount files", !body.contains("CCC"));

        // The page gets the server's JSON with fileLoc added, quoted as one string argument to
        // setFilePath.
        JSONObject expected = new JSONObject("{\"code\":1,\"url\":\"/a.png\",\"fileLoc\":\"loc-7\"}");
        assertEquals("javascript:setFilePath(" + JSONObject.quote(expected.toString()) + ")", awaitPage());
    }

    @Test
    public void failuresShowUploadFailedAndCancelOrEmptyPicksSendNothing() throws Exception {
        List<String> files = List.of(file("a.png", "AAA").getPath());
        // A JSON array instead of an object still ends in the upload-failed toast.
        server.enqueue(new MockResponse().setBody("[1,2]"));
        activity.uploadMultipart(server.url("/up").toString(), files, "file", "t", "loc", null);
        assertNull(awaitPage());
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // Text that is not JSON shows the format-error toast first and then upload failed.
        server.enqueue(new MockResponse().setBody("not json"));
        activity.uploadMultipart(server.url("/up").toString(), files, "file", "t", "loc", null);
        assertNull(awaitPage());
        assertTrue(ShadowToast.showedToast("数据格式异常"));
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        String deadUrl = server.url("/up").toString();
        // With the server shut down, the next POST can't connect.
        server.shutdown();
        activity.uploadMultipart(deadUrl, files, "file", "t", "loc", null);
        assertNull(awaitPage());
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());

        // The count taken here must not grow through the cancelled video pick and the empty
        // all-media pick.
        int sent = server.getRequestCount();
        page.pickVideos(deadUrl, "t", "file", "loc", null);
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("video/*", asked.getType());
        shadowOf(activity).receiveResult(asked, Activity.RESULT_CANCELED, null);
        page.pickAllMedia(deadUrl, "t", 9, "file", "loc", null);
        asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        // RESULT_OK with an Intent that carries no data is an empty pick, so nothing is uploaded.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sent, server.getRequestCount());
    }
}
