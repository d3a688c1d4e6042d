// Stand-in for the ImmersionBar status-bar helper under its shrunk name (served only as an AAR with other names).
package com.gyf.immersionbar;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class i_2 {

    private final Activity activity;
    private int navigationBarColor = Color.BLACK;
    private boolean darkStatusBarIcons;
    private boolean resizeForKeyboard;

    private i_2(Activity activity) {
        this.activity = activity;
    }

    public static i_2 m0(Activity activity) {
        return new i_2(activity);
    }

    /** Navigation-bar colour. */
    public i_2 N(int color) {
        navigationBarColor = color;
        return this;
    }

    /** Dark status-bar icons. */
    public i_2 g0(boolean dark) {
        darkStatusBarIcons = dark;
        return this;
    }

    /** Lets the content resize for the keyboard. */
    public i_2 L(boolean enable) {
        resizeForKeyboard = enable;
        return this;
    }

    /** Applies: a transparent status bar with the content laid out under it. */
    public void D() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(navigationBarColor);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (darkStatusBarIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        if (resizeForKeyboard) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /** The status bar's height in px. */
    public static int y(Activity activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id != 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
