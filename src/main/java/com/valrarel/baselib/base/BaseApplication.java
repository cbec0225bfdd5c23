package com.valrarel.baselib.base;

import android.app.Application;
import android.content.Context;

import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;

import java.util.UUID;

/**
 * Application class named in the manifest. It keeps the application context for code that has no
 * context of its own, and sets up Hawk and the toast library before any screen starts.
 */
public class BaseApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Hawk stores its values without encryption; conceal's native crypto is not used.
        Hawk.init(this).setEncryption(new NoEncryption()).build();
        // The device id sent with every request: made once, then kept (also across logout).
        if (!Hawk.contains("deviceId")) {
            Hawk.put("deviceId", UUID.randomUUID().toString());
        }
        ToastUtils.init(this);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }
}
