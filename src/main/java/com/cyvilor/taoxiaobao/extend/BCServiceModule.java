/*
 * Exposes one JS-callable method that opens BaichuanActivity with a given link, and ignores calls
 * whose link is null or empty.
 */
package com.cyvilor.taoxiaobao.extend;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.cyvilor.taoxiaobao.TXBApplication;
import com.cyvilor.taoxiaobao.activity.BaichuanActivity;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

/**
 * 淘宝优惠券
 */
public class BCServiceModule extends WXModule {
    @JSMethod
    public void getCoupon(String url) {
        Log.e("tag","url:"+url);
        if(TextUtils.isEmpty(url)){
            return;
        }
        // The intent is built with the application context but started from the Weex instance's
        // context, and the link travels under the extra key "url_compon".
        Intent intent = new Intent(TXBApplication.getInstance().getApplicationContext(), BaichuanActivity.class);
        intent.putExtra("url_compon",url);
        mWXSDKInstance.getContext().startActivity(intent);
    }
}
