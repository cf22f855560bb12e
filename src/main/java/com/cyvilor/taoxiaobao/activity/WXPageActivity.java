/*
 * Renders a Weex page from the URL in the intent's data, or from the default_page_url string when
 * there is none. Each activity owns one WXSDKInstance, which is created in onCreate and told about
 * the activity's end in onDestroy.
 */
package com.cyvilor.taoxiaobao.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.cyvilor.taoxiaobao.R;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;

/**
 * Shows the Weex page whose bundle URL is the intent's data, or the default page.
 */
public class WXPageActivity extends Activity {

    private WXSDKInstance mWXSDKInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        String url = data != null ? data.toString() : getString(R.string.default_page_url);
        mWXSDKInstance = new WXSDKInstance(this);
        // The package name serves as the page name, and APPEND_ASYNC is the strategy Weex renders
        // with.
        mWXSDKInstance.renderByUrl(getPackageName(), url, null, null, WXRenderStrategy.APPEND_ASYNC);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWXSDKInstance.onActivityDestroy();
    }
}
