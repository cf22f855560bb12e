package com.cyvilor.taoxiaobao;

import android.app.Activity;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.WXSDKManager;

/** Finds the Weex instance a running activity renders its page with. */
public final class TestPages {

    private TestPages() {
    }

    public static WXSDKInstance instanceOf(Activity activity) {
        for (WXSDKInstance instance : WXSDKManager.getInstance().getAllInstanceMap().values()) {
            if (instance.getContext() == activity) {
                return instance;
            }
        }
        throw new AssertionError("no Weex page in " + activity);
    }
}
