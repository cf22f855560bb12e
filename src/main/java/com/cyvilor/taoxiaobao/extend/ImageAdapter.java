/*
 * Loads images for Weex image views through Glide. Each setImage call moves to the UI thread and
 * skips views without a usable size. It then turns the source string into something Glide can
 * load: a drawable resource id for "assets:" sources, or an http-style string otherwise. A
 * listener reports success or failure back through the strategy's image listener, using the
 * original string.
 */
package com.cyvilor.taoxiaobao.extend;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cyvilor.taoxiaobao.R;
import com.cyvilor.taoxiaobao.util.AssetImageHelper;
import com.cyvilor.taoxiaobao.util.GlideHelper;
import com.cyvilor.taoxiaobao.util.GlideRequestBuilder;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;

/**
 * 图片桥接类    这里通过Glide加载图片
 */
public class ImageAdapter implements IWXImgLoaderAdapter {
    /**
     * All work on the view is posted to the UI thread with zero delay, so nothing here touches the
     * view on the caller's thread.
     */
    @Override
    public void setImage(final String url, final ImageView view,
                          WXImageQuality quality, final WXImageStrategy strategy) {
        Log.e("Image","url:   "+url);
        WXSDKManager.getInstance().postOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(view!=null){
                    // A view without layout params is left untouched, because its size cannot be
                    // read below.
                    if(view.getLayoutParams()==null){
                        return;
                    }
                    // A null or empty source clears any earlier image instead of leaving a stale
                    // one.
                    if(TextUtils.isEmpty(url)){
                        view.setImageBitmap(null);
                        return;
                    }
                    // Only explicit pixel sizes load. MATCH_PARENT (-1) and WRAP_CONTENT (-2) are
                    // negative, so such views get no request at all, and neither do zero-sized
                    // ones.
                    if(view.getLayoutParams().width>0){
                        if(view.getLayoutParams().height>0){
                            String url_new = url;
                            int assetId = R.drawable.defaut_img_pic;          //占位图
                            boolean isAsset = false;
                            if(url.startsWith("assets:")){
                                // The name is cut between the 7-character prefix and the last four
                                // characters. For "assets:logo.png" (length 15) that is
                                // substring(7, 11) = "logo", which AssetImageHelper maps to a
                                // drawable id.
                                assetId = AssetImageHelper.getResourceId(url.substring(7, url.length() - 4));
                                url_new = url;
                                isAsset = true;
                            }else{
                                if(url.startsWith("//")){
                                    url_new = "http:"+url;
                                }
                                if(url.startsWith("file://")){
                                    url_new = url.replace("file://", "http://");
                                }

                            }
                            GlideRequestBuilder<Drawable> requestBuilder;
                            RequestListener<Drawable> listener;
                            if(isAsset){
                                // Asset sources load by resource id, so Glide never sees the
                                // "assets:" string.
                                requestBuilder = GlideHelper.getRequestManager(WXEnvironment.getApplication()).load(assetId).applyDefaultOptions();
                                listener =  new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                                Target<Drawable> target, boolean isFirstResource) {
                                        // The strategy's listener may be absent, so it is checked
                                        // on every callback; the original url, not the rewritten
                                        // one, is reported.
                                        if(strategy.getImageListener()!=null){
                                            strategy.getImageListener().onImageFinish(url, view, false, null);
                                        }
                                        // Returning false lets Glide go on to update the target
                                        // itself, so the image or the failure still reaches the
                                        // view.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        if(strategy.getImageListener()!=null){
                                            strategy.getImageListener().onImageFinish(url, view, true, null);
                                        }
                                        return false;
                                    }
                                };
                            }else{
                                // Every non-asset source, rewritten or not, is handed to Glide as
                                // a string model.
                                requestBuilder = GlideHelper.getRequestManager(WXEnvironment.getApplication()).load(url_new).applyDefaultOptions();
                                listener = new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                                Target<Drawable> target, boolean isFirstResource) {
                                        if(strategy.getImageListener()!=null){
                                            strategy.getImageListener().onImageFinish(url, view, false, null);
                                        }
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        if(strategy.getImageListener()!=null){
                                            strategy.getImageListener().onImageFinish(url, view, true, null);
                                        }
                                        return false;
                                    }
                                };
                            }
                            // Loading into the view lets Glide size the request from the positive
                            // width and height checked above and cancel any earlier request on the
                            // same view.
                            requestBuilder.listener(listener).into(view);
                        }
                    }

                }
            }
        },0);
    }
}
