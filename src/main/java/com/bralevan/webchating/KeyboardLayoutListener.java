/*
 * Detects the soft keyboard on each global layout pass. It takes the screen height below the
 * content view's top that lies outside the visible window frame. Only when the shown or hidden
 * state changes does it call the page's showKeyboard with that height in pixels, or hideKeyboard
 * with 0.
 */
package com.bralevan.webchating;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 键盘监听，通过js通知网页
 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View rootView;
    public final View contentView;
    public final BaseCommonAct activity;
    public boolean keyboardVisible = false;

    public KeyboardLayoutListener(View rootView, View contentView, BaseCommonAct activity) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.activity = activity;
    }

    public static final void onShowKeyboardResult(String str) {
    }

    public static final void onHideKeyboardResult(String str) {
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);

        int[] location = new int[2];
        contentView.getLocationOnScreen(location);

        int screenHeight = rootView.getRootView().getHeight();
        // Example: screenHeight 2400, a visible frame height of 1300 and a content top of 80 give
        // 1020. That is above the threshold of 2400 * 0.15 = 360, so the keyboard counts as shown.
        int keyboardHeight = screenHeight - r.height() - location[1];
        // 键盘高度与屏幕高度的比例，如果超过 0.15（可调整），则认为键盘已弹出
        boolean isKeyboardNowVisible = keyboardHeight > screenHeight * 0.15;

        // Comparing with the stored state sends one script call per change rather than one per
        // layout pass.
        if (isKeyboardNowVisible != keyboardVisible) {
            keyboardVisible = isKeyboardNowVisible;
            if (keyboardVisible) {
                activity.getMainBinding().webView.evaluateJavascript("javascript:showKeyboard('" + keyboardHeight + "')", KeyboardLayoutListener::onShowKeyboardResult);
            } else {
                activity.getMainBinding().webView.evaluateJavascript("javascript:hideKeyboard('" + 0 + "')", KeyboardLayoutListener::onHideKeyboardResult);
            }
        }
    }
}
