/*
 * Offers two JS-callable ways to share through ShareSDK's Wechat platforms: a web page built from
 * a JSON string, or an image from a list of URLs. Both store the JS callback and build a fresh
 * dialog whose three buttons route back to this module's onClick. Both prepare mParams and show
 * the dialog only when the messaging app's package is installed. A button tap shares mParams on
 * the matching platform, then dismisses the dialog and clears mParams. The dialog, parameters and
 * callback are instance fields, so a newer request overwrites an older one.
 */
package com.cyvilor.taoxiaobao.extend;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.cyvilor.taoxiaobao.R;
import com.cyvilor.taoxiaobao.TXBApplication;
import com.cyvilor.taoxiaobao.util.ShareDialog;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享相关
 */
public class ShareServiceModule  extends WXModule implements View.OnClickListener{

    /**
     * Only one dialog is kept; each new request dismisses the previous one before replacing it.
     */
    private ShareDialog mDialog;
    /**
     * Null after a tap until the next request; share() skips sending while it is null.
     */
    private Platform.ShareParams mParams;
    /**
     * Replaced by each JS request and invoked with "1" whatever the share outcome.
     */
    private JSCallback mJSCallback;

    /**
     * Compares each installed package's lower-cased name with "com.tencent.mm". Locale.ENGLISH
     * keeps the lower-casing independent of the device language, and a null package list counts as
     * not installed.
     */
    public static boolean isWeixinInstalled(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        final List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.toLowerCase(Locale.ENGLISH).equals("com.tencent.mm")) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Looks up the platform by name and attaches a listener that toasts and reports to the JS
     * callback, then sends mParams. The listener is attached first so that it is in place when the
     * share runs.
     */
    private void share(String name) {
        Platform wechat = ShareSDK.getPlatform(name);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onCancel(Platform platform, int i) {
                Toast.makeText(mWXSDKInstance.getContext(), "用户取消分享", Toast.LENGTH_LONG).show();
                mJSCallback.invoke("1");
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The success toast appears only for share actions, but the callback is invoked
                // for any completed action.
                if( i == Platform.ACTION_SHARE ) {
                    Toast.makeText(mWXSDKInstance.getContext(), "分享成功", Toast.LENGTH_LONG).show();
                }
                mJSCallback.invoke("1");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Toast.makeText(mWXSDKInstance.getContext(), "分享出现错误", Toast.LENGTH_LONG).show();
                mJSCallback.invoke("1");
            }
        });

        if(null != mParams){
            wechat.share(mParams);
        }
    }

    @JSMethod
    public void shareWithParameters(String param, final JSCallback callback) {
        mJSCallback= callback;
        Activity activity = TXBApplication.getInstance().getCurrentActivity();
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.dialog_share, null);

        TextView wechat = view.findViewById(R.id.tv_wechat);
        TextView moment = view.findViewById(R.id.tv_wechat_moments);
        TextView fav = view.findViewById(R.id.tv_wechat_favorite);

        wechat.setOnClickListener(this);
        moment.setOnClickListener(this);
        fav.setOnClickListener(this);
        if(null != mDialog) {
            mDialog.dismiss();
        }
        mDialog = new ShareDialog(activity, view);
        mParams = null;
        String url = null;
        String title = null;
        String content = null;
        String[] imgUrlArray = null;
        // Malformed JSON is only logged. Fields read before the error stay set, the rest stay
        // null, and a web-page share is still prepared.
        try {
            //{"title":...,"url":...,"text":...,"imgUrlArray":[...]}
            JSONObject object = new JSONObject(param);
            if(object.has("title")){
                title = object.getString("title");
            }
            if(object.has("url")){
                url = object.getString("url");
            }
            if(object.has("text")){
                content = object.getString("text");
            }
            if(object.has("imgUrlArray")){
                JSONArray jsonArray = object.getJSONArray("imgUrlArray");
                // An empty array leaves imgUrlArray null, the same as a missing key.
                if(null != jsonArray && jsonArray.length() > 0){
                    imgUrlArray = new String[jsonArray.length()];
                    for(int j = 0; j< jsonArray.length();j++){
                        imgUrlArray[j] = jsonArray.getString(j);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mParams = new Platform.ShareParams();
        mParams.setShareType(Platform.SHARE_WEBPAGE);
        // Empty strings are treated like missing keys and left unset.
        if(!TextUtils.isEmpty(title)){
            mParams.setTitle(title);
        }
        if(!TextUtils.isEmpty(url)){
            mParams.setUrl(url);
        }
        if(!TextUtils.isEmpty(content)){
            mParams.setText(content);
        }
        // Only the first image URL goes into the share parameters.
        if(null != imgUrlArray && imgUrlArray.length > 0){
            mParams.setImageUrl(imgUrlArray[0]);
        }
        // Without the app, the dialog is built but not shown and the JS callback is not invoked.
        if(isWeixinInstalled(mWXSDKInstance.getContext())) {
            mDialog.show();
        } else {
            Toast.makeText(mWXSDKInstance.getContext(), "请安装微信", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Follows the same flow as shareWithParameters but prepares an image share; an empty array
     * sets no image URL.
     */
    @JSMethod
    public void activityShareWithImageUrlArray(String[] imgUrlArray, final JSCallback callback) {
        mJSCallback= callback;
        Activity activity = TXBApplication.getInstance().getCurrentActivity();
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.dialog_share, null);
        TextView wechat = view.findViewById(R.id.tv_wechat);
        TextView moment = view.findViewById(R.id.tv_wechat_moments);
        TextView fav = view.findViewById(R.id.tv_wechat_favorite);

        wechat.setOnClickListener(this);
        moment.setOnClickListener(this);
        fav.setOnClickListener(this);
        if(null != mDialog) {
            mDialog.dismiss();
        }
        mDialog = new ShareDialog(activity, view);
        mParams = null;

        mParams = new Platform.ShareParams();
        mParams.setShareType(Platform.SHARE_IMAGE);
        if(imgUrlArray.length > 0){
            mParams.setImageUrl(imgUrlArray[0]);
        }
        if(isWeixinInstalled(mWXSDKInstance.getContext())) {
            mDialog.show();
        } else {
            Toast.makeText(mWXSDKInstance.getContext(), "请安装微信", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View v) {
        // share() must run before mParams is cleared, since it reads mParams before returning. The
        // dismiss and reset happen only when a dialog exists, and ids other than the three buttons
        // are ignored.
        switch (v.getId()) {
            case R.id.tv_wechat:
                share(Wechat.NAME);
                if(null != mDialog) {
                    mDialog.dismiss();
                    mParams = null;
                } else {
                    return;
                }
                break;
            case R.id.tv_wechat_moments:
                share(WechatMoments.NAME);
                if(null != mDialog) {
                    mDialog.dismiss();
                    mParams = null;
                } else {
                    return;
                }
                break;
            case R.id.tv_wechat_favorite:
                share(WechatFavorite.NAME);
                if(null != mDialog) {
                    mDialog.dismiss();
                    mParams = null;
                } else {
                    return;
                }
                break;
            default:
        }
    }
}
