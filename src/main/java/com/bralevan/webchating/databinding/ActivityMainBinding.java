package com.bralevan.webchating.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.hazht.mtjq.R;

/**
 * Binding of activity_main, as data binding generates it: statusBarView is the status-bar placeholder.
 */
public class ActivityMainBinding extends ViewDataBinding {

    public final View statusBarView;
    public final WebView webView;

    public ActivityMainBinding(View root) {
        super(root);
        statusBarView = root.findViewById(R.id.statusBarView);
        webView = root.findViewById(R.id.webView);
    }
}
