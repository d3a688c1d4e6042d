package com.hazht.mtjq;

import android.app.Application;

/**
 * The application; a() gives the running instance.
 */
public class App extends Application {

    private static App instance;

    public static App a() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
