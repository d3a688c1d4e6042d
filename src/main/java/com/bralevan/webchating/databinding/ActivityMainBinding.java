package com.bralevan.webchating.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.hazht.mtjq.R;

/**
 * Binding of activity_main, as data binding generates it: h is the status-bar placeholder, i the
 * WebView.
 */
public class ActivityMainBinding extends ViewDataBinding {

    public final View h;
    public final WebView i;

    public ActivityMainBinding(View root) {
        super(root);
        h = root.findViewById(R.id.statusBarView);
        i = root.findViewById(R.id.webView);
    }
}
