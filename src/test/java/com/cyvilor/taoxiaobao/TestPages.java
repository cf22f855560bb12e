package com.cyvilor.taoxiaobao;

import android.app.Activity;

import com.cyvilor.taoxiaobao.activity.WXPageActivity;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.bridge.JSCallback;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** A running page and what its callbacks heard. */
public final class TestPages {

    private TestPages() {
    }

    /** The Weex instance a running activity renders its page with. */
    public static WXSDKInstance instanceOf(Activity activity) {
        for (WXSDKInstance instance : WXSDKManager.getInstance().getAllInstanceMap().values()) {
            if (instance.getContext() == activity) {
                return instance;
            }
        }
        throw new AssertionError("no Weex page in " + activity);
    }

    /** Launches the default page, resumed, so it is the application's current activity. */
    public static WXPageActivity launch() {
        return Robolectric.buildActivity(WXPageActivity.class).setup().get();
    }

    /** A page callback that records each call; kept holds the calls made with invokeAndKeepAlive. */
    public static class Callback implements JSCallback {
        public final List<Object> invoked = new ArrayList<>();
        public final List<Object> kept = new ArrayList<>();

        @Override
        public void invoke(Object data) {
            invoked.add(data);
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            kept.add(data);
        }
    }
}
