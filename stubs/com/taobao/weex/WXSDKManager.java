// Stand-in for Weex (not served by any registry here): the UI thread, the image adapter and the live page instances.
package com.taobao.weex;

import android.os.Handler;
import android.os.Looper;

import com.taobao.weex.adapter.IWXImgLoaderAdapter;

import java.util.HashMap;
import java.util.Map;

public class WXSDKManager {
    private static final WXSDKManager sInstance = new WXSDKManager();
    private final Map<String, WXSDKInstance> instances = new HashMap<>();
    private IWXImgLoaderAdapter imgLoaderAdapter;

    public static WXSDKManager getInstance() {
        return sInstance;
    }

    public void postOnUiThread(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    public IWXImgLoaderAdapter getIWXImgLoaderAdapter() {
        return imgLoaderAdapter;
    }

    void setIWXImgLoaderAdapter(IWXImgLoaderAdapter adapter) {
        imgLoaderAdapter = adapter;
    }

    /** The instances that are rendering a page, by instance id. */
    public Map<String, WXSDKInstance> getAllInstanceMap() {
        return instances;
    }
}
