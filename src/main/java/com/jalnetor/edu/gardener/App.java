/*
 * Keeps the running Application in a static field that is set in onCreate. onCreate then
 * initialises the toast helper and writes the installed version name into AppConfig.
 */
package com.jalnetor.edu.gardener;

import android.app.Application;
import android.content.Context;

import com.jalnetor.edu.gardener.utils.AppVersionUtil;
import com.jalnetor.edu.gardener.utils.ToastUtils;

public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    /**
     * Precondition: onCreate must already have run, because before that instance is null and this
     * call throws NullPointerException.
     */
    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToastUtils.initToast(getApplicationContext());
        AppConfig.versionName = AppVersionUtil.getVersionName(this);
    }
}
