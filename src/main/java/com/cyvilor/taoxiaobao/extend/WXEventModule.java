/*
 * Gathers assorted JS-callable device services for Weex pages: dialing, saving a screenshot of the
 * current activity to the DCIM folder, location updates, the app version name, opening links, and
 * starting image picking. Location is the only stateful part. getLocation registers one listener
 * and keeps it in fields until the next getLocation or stopLocation removes it. Permission-gated
 * calls request the permission and return instead of waiting for the answer.
 */
package com.cyvilor.taoxiaobao.extend;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.widget.Toast;

import com.cyvilor.taoxiaobao.TXBApplication;
import com.cyvilor.taoxiaobao.activity.ChoseImageActivity;
import com.cyvilor.taoxiaobao.activity.WXPageActivity;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public class WXEventModule extends WXModule {

    /**
     * Both are set by getLocation, and stopLocation uses them to unregister.
     */
    private LocationManager mLocationManager;
    private LocationListener mLocationListener;

    /**
     * Turns on the decor view's drawing cache and returns its bitmap, so the image covers the
     * whole window of the given activity.
     */
    public static Bitmap capture(Activity activity) {
        activity.getWindow().getDecorView().setDrawingCacheEnabled(true);
        return activity.getWindow().getDecorView().getDrawingCache();
    }

    /**
     * 保存图片到指定文件
     */
    public static void saveBitmapTo(Bitmap bitmap, String picName) {
        try {
            File file;
            // The file goes into the public DCIM directory as picName plus ".jpg", for example
            // "taoxiaobao_" followed by the current milliseconds; an existing file of that name is
            // overwritten.
            String storePath = android.os.Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/" + picName +".jpg";
            file = new File(storePath);

            // Missing parent folders are created first so createNewFile does not fail.
            if (!file.exists()) {
                File dir = file.getParentFile();
                dir.mkdirs();
                file.createNewFile();
            }

            // try-with-resources closes the stream even when compression throws; JPEG quality is
            // 90 of 100.
            try (FileOutputStream outStream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
                outStream.flush();
            }
            // The toast is posted to the UI thread because captureImageFromViewAndSavePhoto runs
            // this method on a worker thread. Failures are only logged and show no toast.
            WXSDKManager.getInstance().postOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(TXBApplication.getInstance().getApplicationContext(),"保存成功", Toast.LENGTH_LONG).show();
                }
            }, 0);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @JSMethod
    public void call(String phoneNum){
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call;
        // NEW_TASK allows starting it from a non-activity context.
        Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mWXSDKInstance.getContext().startActivity(phoneIntent);
    }

    @JSMethod
    public void captureImageFromViewAndSavePhoto(){
        Activity activity = TXBApplication.getInstance().getCurrentActivity();
        //检测写入SD卡权限
        if(ActivityCompat.checkSelfPermission(mWXSDKInstance.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    801);
            return;
        }
        // The bitmap is captured on the calling thread, and only the file writing moves to a new
        // thread; the millisecond timestamp keeps file names distinct.
        final Bitmap bitmap = capture(TXBApplication.getInstance().getCurrentActivity());
        new Thread(new Runnable() {
            @Override
            public void run() {
                saveBitmapTo(bitmap,"taoxiaobao_"+System.currentTimeMillis());
            }
        }).start();
    }

    @JSMethod
    public void getLocation(JSCallback callback){
        Activity activity = TXBApplication.getInstance().getCurrentActivity();
        Context context = mWXSDKInstance.getContext();
        // Without fine location permission, a request with code 802 is raised and the method
        // returns without invoking the callback.
        if(ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    802);
            return;
        }
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // An earlier listener is removed first so that at most one listener from this module stays
        // registered.
        if(mLocationListener != null){
            mLocationManager.removeUpdates(mLocationListener);
        }
        mLocationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                Map<String, Object> result = new HashMap<>();
                result.put("latitude", location.getLatitude());
                result.put("longitude", location.getLongitude());
                // invokeAndKeepAlive keeps the callback usable, so each location fix reaches the
                // same JS function as a map of latitude and longitude.
                callback.invokeAndKeepAlive(result);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        // GPS is used when enabled, otherwise the network provider; zero minimum time and distance
        // ask for updates as often as the provider delivers them.
        String provider = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        mLocationManager.requestLocationUpdates(provider, 0, 0, mLocationListener);
    }
    @JSMethod
    public void getVersion(JSCallback callback){
        String versionName = "";
        try {
            Context context = mWXSDKInstance.getContext();
            versionName = context.getApplicationContext().getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // A missing package or an empty name is reported as "-1" instead of an empty string.
        if(TextUtils.isEmpty(versionName)){
            versionName = "-1";
        }
        callback.invoke(versionName);
    }

    @JSMethod
    public void openURL(String url){
        if(TextUtils.isEmpty(url)){
            return;
        }

        // For a bundle at a/dist/index.js, the link "detail.js" resolves to a/dist/detail.js and
        // takes the bundle's scheme.
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null) {
            // A link without a scheme is relative to the page that opens it.
            uri = Uri.parse(URI.create(mWXSDKInstance.getBundleUrl()).resolve(url).toString());
        }
        String scheme = uri.getScheme();

        Intent intent = null;
        // http, https and file links open inside WXPageActivity; any other scheme goes to the
        // system through ACTION_VIEW.
        if(scheme.equals("http")||scheme.equals("https")||scheme.equals("file")){
            intent = new Intent(mWXSDKInstance.getContext(), WXPageActivity.class);
        }else{
            intent = new Intent(Intent.ACTION_VIEW);
        }

        intent.setData(uri);
        mWXSDKInstance.getContext().startActivity(intent);
    }

    @JSMethod
    public void photographWithParameter(String param, JSCallback callback){
        // The callback is handed over through a static field on ChoseImageActivity rather than the
        // intent, so a newer request replaces an older one's callback; this call sets "way" to 2.
        ChoseImageActivity.callback = callback;
        Intent intent = new Intent(mWXSDKInstance.getContext(),ChoseImageActivity.class);
        intent.putExtra("way",2);
        mWXSDKInstance.getContext().startActivity(intent);
    }

    @JSMethod
    public void selectPhotoFromPhotoAlbum(String param, JSCallback callback){
        // Uses the same hand-over, with "way" set to 1 and "num" passed as the string "1".
        ChoseImageActivity.callback = callback;
        Intent intent = new Intent(mWXSDKInstance.getContext(),ChoseImageActivity.class);
        intent.putExtra("way",1);
        intent.putExtra("num","1");
        mWXSDKInstance.getContext().startActivity(intent);
    }

    @JSMethod
    public void stopLocation(JSCallback callback){
        // Without an active listener, nothing is removed, but "1" is still reported.
        if(mLocationListener != null){
            mLocationManager.removeUpdates(mLocationListener);
            mLocationListener = null;
        }
        callback.invoke("1");
    }

}
