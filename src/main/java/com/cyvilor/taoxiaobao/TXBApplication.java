/*
 * Starts the application. onCreate stores the process-wide instance, tracks the activity last
 * resumed, and then starts the Weex engine with the app's image adapter. It registers three native
 * modules under the names page scripts use to reach them, for example "event". getInstance returns
 * null until onCreate has run. getCurrentActivity is null until an activity resumes, and again
 * after that activity is destroyed.
 */
package com.cyvilor.taoxiaobao;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.cyvilor.taoxiaobao.extend.BCServiceModule;
import com.cyvilor.taoxiaobao.extend.ImageAdapter;
import com.cyvilor.taoxiaobao.extend.ShareServiceModule;
import com.cyvilor.taoxiaobao.extend.WXEventModule;
import com.taobao.weex.InitConfig;
import com.taobao.weex.WXSDKEngine;

public class TXBApplication extends Application {

    /**
     * Written only in onCreate, so it is null before the framework creates the application.
     */
    private static TXBApplication instance;

    /**
     * The activity last resumed, for modules that need an activity rather than a context.
     */
    private Activity currentActivity;

    public static TXBApplication getInstance() {
        return instance;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The callbacks are registered before any activity of the app starts, so the first
        // activity's resume is already recorded.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Resume order decides the current activity: when A resumes and then B resumes,
                // the current activity is B.
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The field is cleared only when the destroyed activity is still the current one.
                // If A resumes, then B resumes, then A is destroyed, the current activity stays B.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
        // The engine is initialised with ImageAdapter, which then handles the images on Weex
        // pages.
        WXSDKEngine.initialize(this, new InitConfig.Builder().setImgAdapter(new ImageAdapter()).build());
        // These strings are the module names that page code calls, as in callModule("event",
        // "call", ...) in the tests.
        WXSDKEngine.registerModule("event", WXEventModule.class);
        WXSDKEngine.registerModule("shareService", ShareServiceModule.class);
        WXSDKEngine.registerModule("bcService", BCServiceModule.class);
    }
}
