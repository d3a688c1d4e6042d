/*
 * Hosts a web page in the activity_main layout and connects it to native media upload, keyboard
 * and back-key handling. onCreate stores the binding, installs the keyboard listener and status
 * bar, then calls the subclass's init(). Each pick method passes the LocalMedia list delivered to
 * onResult, as file paths, through startUpload to uploadMultipart. uploadMultipart posts a
 * multipart form with OkHttp and, back on the UI thread, hands the parsed JSON reply plus fileLoc
 * to the page's setFilePath function. currentUrl, written by UrlInterceptWebViewClient after each
 * page load, and rootUrls together decide whether Back may end the app. mainBinding must be set
 * before getMainBinding, openWebPage or any upload reply uses it.
 */
package com.bralevan.webchating;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralevan.webchating.databinding.ActivityMainBinding;
import com.gyf.immersionbar.i_2;
import com.hazht.mtjq.App;
import com.hazht.mtjq.R;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public abstract class BaseCommonAct extends AppCompatActivity {

    /**
     * Set in onCreate through setMainBinding and read through getMainBinding, which throws if
     * onCreate has not stored it yet.
     */
    public ActivityMainBinding mainBinding;
    /**
     * URL of the last finished page, written through setCurrentUrl by
     * UrlInterceptWebViewClient.onPageFinished and matched against rootUrls in onKeyDown.
     */
    public String currentUrl = "";
    /**
     * Pages on which Back needs a second press to exit. Nothing in this class adds entries, and
     * while the list is empty every Back press goes to the default handling.
     */
    public ArrayList<String> rootUrls = new ArrayList<>();
    /**
     * Time of the last intercepted Back press, from System.currentTimeMillis. The starting 0 is
     * far more than 2000 ms in the past, so the first press can only show the hint.
     */
    public long lastBackPressTime = 0; // 上次返回键按下时间

    /**
     * Static bridge used by the anonymous picker listeners. It only forwards to uploadMultipart,
     * so str is the URL, str2 fileKey, str3 the token and str4 fileLoc.
     */
    public static final void startUpload(
            BaseCommonAct baseCommonAct,
            String str,
            List list,
            String str2,
            String str3,
            String str4,
            JSONObject jSONObject) {
        baseCommonAct.uploadMultipart(str, list, str2, str3, str4, jSONObject);
    }

    /**
     * Fills defaults for resultJson from the bitmask i2: bit 1 sets code to 1, bit 2 sets msg to
     * 成功 and bit 4 sets payType to an empty string. For example, i2 = 5 keeps the passed msg but
     * sets code 1 and an empty payType. A non-null obj throws UnsupportedOperationException before
     * any default is applied.
     */
    public static JSONObject resultJson$default(BaseCommonAct baseCommonAct, int i, String str, String str2, int i2, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: resultJson");
        } else {
            if ((i2 & 1) != 0) {
                i = 1;
            }
            if ((i2 & 2) != 0) {
                str = "成功";
            }
            if ((i2 & 4) != 0) {
                str2 = "";
            }
            return baseCommonAct.resultJson(i, str, str2);
        }
    }

    /**
     * 显示提示
     */
    public final void showMessage(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Empty messages are dropped, so a blank toast never appears.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Posting through runOnUiThread lets the OkHttp callback threads call this method
        // directly.
        runOnUiThread(() -> showToast2(BaseCommonAct.this, msg));
    }

//    setFilePath //设置文件
//    showKeyboard//安卓进入输入框触发
//    hideKeyboard//安卓离开输入框触发

    /**
     * 能接受任何上传类型
     * 参数名	说明
     * url	上传地址
     * token	作为 Authorization 请求头
     * selectCount	选择的最大个数
     * fileKey	上传文件的表单字段名
     * fileLoc	上传完成后随结果回传给网页
     * json	额外的表单参数
     */
    public final void pickAllMedia(String url, String token, int selectCount, String fileKey, String fileLoc, JSONObject json) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(fileKey, "fileKey");
        Intrinsics.checkNotNullParameter(fileLoc, "fileLoc");
        // C receives true only when selectCount is 1, and selectCount itself goes to B. onCancel
        // does nothing, so a cancelled selection sends no request and the page gets no callback.
        new g0.j_2.a().x(SelectMimeType.ofAll())
                .C(selectCount == 1)
                .z(false)
                .B(selectCount)
                .y(true)
                .A(false)
                .w(getActivity(), new OnResultCallbackListener<LocalMedia>() {

                    /**
                     * 处理用户选择的媒体文件结果并 触发上传
                     *
                     * @param result 用户选择的媒体文件
                     */
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null) {
                            // collectionSizeOrDefault gives result's own size here because an
                            // ArrayList is a Collection. Each item adds its getAvailablePath in
                            // delivery order.
                            List<String> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(result, 10));
                            for (LocalMedia localMedia : result) {
                                list.add(localMedia.getAvailablePath());
                            }
                            // An empty result still reaches startUpload, where uploadMultipart
                            // returns early without a request.
                            startUpload(BaseCommonAct.this, url, list, fileKey, token, fileLoc, json);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消选择时不做处理
                    }
                }).e();
    }

    /**
     * 只能选图片上传
     * 参数名	说明
     * url	上传地址
     * token	作为 Authorization 请求头
     * selectCount	选择的最大个数
     * fileKey	上传文件的表单字段名
     * fileLoc	上传完成后随结果回传给网页
     * json	额外的表单参数
     */
    public final void pickImages(String url, String token, int selectCount, String fileKey, String fileLoc, JSONObject json) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(fileKey, "fileKey");
        Intrinsics.checkNotNullParameter(fileLoc, "fileLoc");
        // Same calls and values as pickAllMedia's chain with SelectMimeType.ofImage(). A and B are
        // called in a different order, and the chain ends with b(null) instead of e().
        new g0.j_2.a().x(SelectMimeType.ofImage())
                .C(selectCount == 1)
                .z(false)
                .A(false)
                .B(selectCount)
                .y(true)
                .w(getActivity(), new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // 处理用户选择的图片
                        if (result != null) {
                            List<String> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(result, 10));
                            for (LocalMedia localMedia : result) {
                                list.add(localMedia.getAvailablePath());
                            }
                            // Selected images go through the same startUpload and uploadMultipart
                            // path as pickAllMedia.
                            startUpload(BaseCommonAct.this, url, list, fileKey, token, fileLoc, json);
                        }
                    }
                    @Override
                    public void onCancel() {
                        // 取消选择时不做处理
                    }
                }).b(null);
    }

    /**
     * 只能选视频上传
     * 参数名	说明
     * url	上传地址
     * token	作为 Authorization 请求头
     * fileKey	上传文件的表单字段名
     * fileLoc	上传完成后随结果回传给网页
     * json	额外的表单参数
     */
    public final void pickVideos(String url, String token, String fileKey, String fileLoc, JSONObject json) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(fileKey, "fileKey");
        Intrinsics.checkNotNullParameter(fileLoc, "fileLoc");
        // There is no selectCount here: C and B are never called, A receives true instead of
        // false, and D(6) is the only extra setting.
        new g0.j_2.a().x(SelectMimeType.ofVideo())
                .z(false)
                .y(true)
                .A(true)
                .D(6)
                .w(getActivity(), new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // 处理用户选择的视频
                        if (result != null) {
                            List<String> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(result, 10));
                            for (LocalMedia localMedia : result) {
                                list.add(localMedia.getAvailablePath());
                            }
                            // Uploads the delivered videos through the same multipart path as the
                            // image pickers.
                            startUpload(BaseCommonAct.this, url, list, fileKey, token, fileLoc, json);
                        }
                    }
                    @Override
                    public void onCancel() {
                        // 取消选择时不做处理
                    }
                }).b(null);
    }

    /**
     * 上传多个文件
     */
    public final void uploadMultipart(String url, List<String> filePaths, String fileKey, String token, String fileLoc, JSONObject json) {
        // An empty list sends nothing and gives the page no callback, not even a failure toast.
        if (filePaths.isEmpty()) {
            return;
        }
        // This alias lets the anonymous Callback and its lambdas reach the activity, because
        // inside the Callback `this` is the callback itself.
        BaseCommonAct baseCommonAct = this;
        MultipartBody.Builder formBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Extra fields are added before any file part, each as the toString text of its value. For
        // example, {"id":5} adds a text field id with the value 5.
        if (json != null) {
            Iterator<String> keys = json.keys();
            if (keys != null) {
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object obj = json.opt(key);
                    if (obj != null) {
                        String value = obj.toString();
                        if (value != null) {
                            formBuilder.addFormDataPart(key, value);
                        }
                    }
                }
            }
        }
        // Paths whose file does not exist are skipped without notice. Every existing file is added
        // under the same fileKey with its own name, so several files share one field name.
        for (String path : filePaths) {
            File file = new File(path);
            if (file.exists()) {
                RequestBody fileBody = RequestBody.create(file, MediaType.get("multipart/form-data"));
                formBuilder.addFormDataPart(fileKey, file.getName(), fileBody);
            }
        }

        // The token is sent unchanged as the Authorization header value, with no prefix added.
        Request request = new Request.Builder().addHeader("Authorization", token)
                .post(formBuilder.build())
                .url(url).build();
        // A new OkHttpClient is built for each upload. enqueue runs the call off the main thread,
        // so both callbacks return to the UI thread with runOnUiThread before they show toasts or
        // touch the WebView.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(e, "e");
                // A network or I/O failure only shows 上传失败; setFilePath is not called.
                baseCommonAct.runOnUiThread(() -> showUploadFailed(baseCommonAct));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // The body is read here, on OkHttp's thread; only its text goes to the UI thread.
                ResponseBody body = response.body();
                String bodyString = body != null ? body.string() : null;
                // Every HTTP status, error codes included, goes to handleResponse. Only whether
                // the body text parses as a JSON object decides success.
                baseCommonAct.runOnUiThread(() -> handleResponse(bodyString, this, baseCommonAct, fileLoc));
            }

            public static final void showUploadFailed(BaseCommonAct baseCommonAct2) {
                Intrinsics.checkNotNullParameter(baseCommonAct2, "this$0");
                baseCommonAct2.showMessage("上传失败");
            }

            public static final void handleResponse(String bodyString, Callback callback, BaseCommonAct baseCommonAct2, String location) {
                Intrinsics.checkNotNullParameter(callback, "this$0");
                Intrinsics.checkNotNullParameter(baseCommonAct2, "this$1");
                Intrinsics.checkNotNullParameter(location, "$fileLoc");
                // handled stays null unless the body parses into a JSON object. If it is still
                // null afterwards, the upload is reported as failed.
                Unit handled = null;
                if (bodyString != null) {
                    // parseJson already shows 数据格式异常 for malformed text, so a body that does not
                    // parse produces that toast and then 上传失败.
                    JSONObject parseJson = baseCommonAct2.parseJson(bodyString);
                    if (parseJson != null) {
                        try {
                            // The reply gains a "fileLoc" key holding the caller's value, for
                            // example "fileLoc":"avatar". A JSONException here is rethrown
                            // unchecked through sneakyThrow.
                            parseJson.put("fileLoc", location);
                        } catch (JSONException e) {
                            throw sneakyThrow(e);
                        }
                        Log.i("666", "setFilePath()设置文件======>" + parseJson);
                        // 以转义后的字符串字面量传给网页，避免返回内容中的引号破坏脚本
                        baseCommonAct2.getMainBinding().webView.evaluateJavascript("javascript:setFilePath(" + JSONObject.quote(parseJson.toString()) + ")", value -> onJsResult(value));
                        handled = Unit.INSTANCE;
                    }
                }
                if (handled == null) {
                    baseCommonAct2.showMessage("上传失败");
                }
            }

            // Receives the return value of the page's setFilePath and ignores it.
            public static final void onJsResult(String it) {
            }
        });
    }


    /**
     * 保存图片到本地
     */
    public final void saveImageToGallery(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        try {
            // Save the image to gallery
            // insertImage gives null when the media store refuses the image.
            String saved = MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(), file.getAbsolutePath(), file.getName(), null);

            // Update gallery

            Uri uri = Uri.fromFile(file);
            // The scan broadcast is sent whether or not insertImage succeeded.
            App.a().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            // The toast reports the insertImage result only; the broadcast has no effect on it.
            showMessage(saved != null ? "保存成功" : "保存失败");
        } catch (FileNotFoundException e) {
            showMessage("保存失败");
        }
    }

    /**
     * 沉倦式状态栏
     */
    public final void setupImmersiveBar() {
        // The chain runs before the status bar view is sized below.
        i_2.m0(this)
                .N(-1)
                .g0(false)
                .L(true)
                .D();
        // When statusBarView has layout params, their height is replaced by i_2.y(this) before
        // they are set back. Without params, null is set again.
        ViewGroup.LayoutParams layoutParams = getMainBinding().statusBarView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = i_2.y(this);
        } else {
            layoutParams = null;
        }
        getMainBinding().statusBarView.setLayoutParams(layoutParams);
    }

    /**
     * 监听软件盘状态
     */
    public final void setupKeyboardListener() {
        // Runs from onCreate after setMainBinding, so the listener can already reach the WebView
        // on its first layout pass.
        View content = findViewById(android.R.id.content);
        View rootView = content.getRootView();

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(rootView, content, this));
    }

    /**
     * 打开网页
     */
    public final void openWebPage(String url, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(callback, "block");
        // The client runs callback after every finished load and keeps currentUrl current. Setting
        // it before loadUrl makes this apply to the first page too.
        getMainBinding().webView.setWebViewClient(new UrlInterceptWebViewClient(callback, BaseCommonAct.this));
        getMainBinding().webView.loadUrl(url);
        WebSettings settings = getMainBinding().webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "mainBinding.webView.settings");
        getMainBinding().webView.setBackgroundColor(16777215);
        // The settings are applied after loadUrl has been called.
        configureWebSettings(settings);
    }

    /**
     * Subclass hook, called last in onCreate, once the binding, keyboard listener and status bar
     * are ready.
     */
    public abstract void init();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //禁止截屏
        getWindow().setFlags(8192, 8192);
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_main);
        Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(this, R.layout.activity_main)");
        // The binding must be stored before the two setup calls, because setupImmersiveBar reads
        // it through getMainBinding and the keyboard listener reads it on layout.
        setMainBinding((ActivityMainBinding) contentView);
        setupKeyboardListener();
        setupImmersiveBar();
        init();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(keyEvent, "event");
        // Only Back on a page listed in rootUrls is intercepted. Every other key, and Back on any
        // other page, gets the default handling.
        if (!rootUrls.contains(currentUrl) || i != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(i, keyEvent);
        }
        // A second press within 2000 ms ends the process. Presses at t=10000 and t=11500 exit; a
        // press at t=13000 after one at t=10000 only shows the hint and restarts the window from
        // 13000.
        if (System.currentTimeMillis() - lastBackPressTime <= 2000) {
            System.exit(0);
            // System.exit does not return, so this throw is not reached in a normal run.
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }
        showMessage("再按一次退出程序");
        lastBackPressTime = System.currentTimeMillis();
        // Returning true consumes the press, so the default Back handling does not finish the
        // activity.
        return true;
    }

    /**
     * 选图片上传
     * 参数名	说明
     * url	上传地址
     * token	作为 Authorization 请求头
     * selectCount	选择的最大个数
     * fileKey	上传文件的表单字段名
     * fileLoc	上传完成后随结果回传给网页
     * json	额外的表单参数
     */
    public final void pickImagesWithLaunch(String url, String token, int selectCount, String fileKey, String fileLoc, JSONObject jsonObject) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(fileKey, "fileKey");
        Intrinsics.checkNotNullParameter(fileLoc, "fileLoc");
        // Same calls and values as pickAllMedia's chain with SelectMimeType.ofImage(), and it also
        // ends with e(), where pickImages ends with b(null).
        new g0.j_2.a().x(SelectMimeType.ofImage())
                .C(selectCount == 1)
                .z(false)
                .B(selectCount)
                .y(true)
                .A(false)
                .w(getActivity(), new OnResultCallbackListener<LocalMedia>() {

                    /**
                     * 处理用户选择的媒体文件结果并 触发上传
                     *
                     * @param result 用户选择的媒体文件
                     */
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null) {
                            List<String> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(result, 10));
                            for (LocalMedia localMedia : result) {
                                list.add(localMedia.getAvailablePath());
                            }
                            // Uploads through the same startUpload path as the other pickers.
                            startUpload(BaseCommonAct.this, url, list, fileKey, token, fileLoc, jsonObject);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消选择时不做处理
                    }
                }).e();
    }

    /**
     * 配置WebView
     */
    public final void configureWebSettings(WebSettings webSettings) {
        // JavaScript must stay on: the upload replies and KeyboardLayoutListener reach the page
        // only through evaluateJavascript calls to setFilePath, showKeyboard and hideKeyboard.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        // File URLs get neither file nor universal cross-origin access, even though general file
        // access above is enabled.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        webSettings.setCacheMode(2);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setMixedContentMode(0);
    }

    public final BaseCommonAct getActivity() {
        return this;
    }

    public final String getCurrentUrl() {
        return this.currentUrl;
    }

    /**
     * Acts like a late-initialized property.
     */
    public final ActivityMainBinding getMainBinding() {
        ActivityMainBinding activityMainBinding = this.mainBinding;
        if (activityMainBinding != null) {
            return activityMainBinding;
        }
        // Throws UninitializedPropertyAccessException before onCreate has stored the binding, so
        // the return null below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
        return null;
    }

    public final ArrayList<String> getRootUrls() {
        return this.rootUrls;
    }

    public final void setCurrentUrl(String str) {
        // null is rejected with an exception. UrlInterceptWebViewClient calls this only with a
        // non-null URL.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.currentUrl = str;
    }

    public final void setMainBinding(ActivityMainBinding activityMainBinding) {
        Intrinsics.checkNotNullParameter(activityMainBinding, "<set-?>");
        this.mainBinding = activityMainBinding;
    }

    /**
     * Must run on the UI thread; showMessage posts it there with runOnUiThread.
     */
    public static final void showToast2(BaseCommonAct baseCommonAct, String msg) {
        Intrinsics.checkNotNullParameter(baseCommonAct, "this$0");
        Intrinsics.checkNotNullParameter(msg, "$msg");
        Toast.makeText(baseCommonAct.getApplicationContext(), msg, 0).show();
    }

    /**
     * 解析Json数据
     */
    public final JSONObject parseJson(String jsonString) {
        Intrinsics.checkNotNullParameter(jsonString, "json");
        try {
            // Malformed text shows 数据格式异常 and returns null instead of throwing, so every caller
            // has to check for null.
            return new JSONObject(jsonString);
        } catch (JSONException e) {
            showMessage("数据格式异常");
            return null;
        }
    }

    /**
     * 解析Json数据，为空时返回空对象
     */
    public final JSONObject parseJsonOrEmpty(String s) throws JSONException {
        // null gives an empty object. Malformed non-null text still throws JSONException to the
        // caller, unlike parseJson.
        return s != null ? new JSONObject(s) : new JSONObject();
    }

    /**
     * Builds an object with code, msg and payType. A null msg makes put remove the msg key, so the
     * result then holds only code and payType.
     */
    public final JSONObject resultJson(int code, String msg, String payType) {
        try {
            Intrinsics.checkNotNullParameter(payType, "payType");
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("code", code);
            jSONObject.put("msg", msg);
            jSONObject.put("payType", payType);
            return jSONObject;
        } catch (Throwable e) {
            // Any failure, including the payType null check inside the try, is rethrown unchanged
            // as the same exception object.
            throw sneakyThrow(e);
        }
    }

    // 不声明地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast has no effect at runtime, so the original exception is thrown as it is and
        // nothing is ever returned. Callers write throw sneakyThrow(e) only so the statement
        // visibly ends the branch.
        throw (T) thrown;
    }

}
