/*
 * Tests the "event" Weex module through a real page. @Before launches the default page and finds
 * its WXSDKInstance, and each test calls module methods by name with callModule. Results show up
 * through Robolectric shadows as started intents, permission requests, toasts, files in DCIM and
 * location listeners. The page callback comes from TestPages.Callback: one-shot replies land in
 * invoked, and replies kept alive for repeated location updates land in kept.
 */
package com.cyvilor.taoxiaobao.extend;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.cyvilor.taoxiaobao.TestPages;
import com.cyvilor.taoxiaobao.activity.ChoseImageActivity;
import com.cyvilor.taoxiaobao.activity.WXPageActivity;
import com.taobao.weex.WXSDKInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EventModuleTest {

    private WXPageActivity activity;
    private WXSDKInstance page;
    /**
     * JUnit builds a new test object for each test, so each test starts with empty invoked and
     * kept lists.
     */
    private final TestPages.Callback callback = new TestPages.Callback();

    @Before
    public void launchPage() {
        activity = TestPages.launch();
        page = TestPages.instanceOf(activity);
    }

    @Test
    public void callStartsTheDialer() throws Exception {
        // "call" has to start ACTION_DIAL for tel:10086 with FLAG_ACTIVITY_NEW_TASK set, which the
        // bit test below checks.
        page.callModule("event", "call", "10086");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals(Uri.parse("tel:10086"), intent.getData());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void captureAsksForStorageFirst() throws Exception {
        // Without WRITE_EXTERNAL_STORAGE granted, the module asks for it with request code 801 and
        // saves nothing. The empty check assumes DCIM starts with no matching files.
        page.callModule("event", "captureImageFromViewAndSavePhoto");
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(801, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        assertTrue(savedCaptures().length == 0);
    }

    @Test
    public void captureSavesTheWindowUnderDcim() throws Exception {
        // Granting first lets the capture go ahead. The toast comes only after work on the main
        // looper, so the test waits for it before counting files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.callModule("event", "captureImageFromViewAndSavePhoto");
        TestPages.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        File[] saved = savedCaptures();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    private static File[] savedCaptures() {
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // listFiles returns null when DCIM does not exist, which is turned into an empty array so
        // callers can take its length.
        File[] files = dcim.listFiles((dir, name) -> name.startsWith("taoxiaobao_") && name.endsWith(".jpg"));
        return files == null ? new File[0] : files;
    }

    @Test
    public void getVersionCallsBackTheVersionName() throws Exception {
        // getVersion replies once through invoke with the version name "1.0".
        page.callModule("event", "getVersion", callback);
        assertEquals(Arrays.asList((Object) "1.0"), callback.invoked);
    }

    @Test
    public void openUrlOpensWebUrlsAsPagesAndOtherSchemesAsViews() throws Exception {
        for (String url : new String[]{"https://a.example/p.js", "http://a.example/p.js", "file:///sdcard/p.js"}) {
            page.callModule("event", "openURL", url);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(WXPageActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(Uri.parse(url), intent.getData());
        }
        page.callModule("event", "openURL", "tel:10086");
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("tel:10086"), view.getData());

        page.callModule("event", "openURL", "detail.js");
        assertEquals(Uri.parse("http://127.0.0.1:8081/dist/detail.js"), shadowOf(activity).getNextStartedActivity().getData());

        page.callModule("event", "openURL", "");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Calls the module method with an empty first argument and the callback, and checks that
     * ChoseImageActivity is started with the expected "way". It then builds that activity from the
     * same intent so its onCreate starts the picker. The reply can only reach this test's callback
     * through the static ChoseImageActivity.callback.
     */
    private ChoseImageActivity startChoseImage(String method, int way) throws Exception {
        page.callModule("event", method, "", callback);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChoseImageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(way, intent.getIntExtra("way", 0));
        return Robolectric.buildActivity(ChoseImageActivity.class, intent).setup().get();
    }

    @Test
    public void selectPhotoFromAlbumCallsBackThePickedImage() throws Exception {
        ChoseImageActivity chose = startChoseImage("selectPhotoFromPhotoAlbum", 1);
        Intent pick = shadowOf(chose).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Delivers RESULT_OK with the picked content URI. The callback then gets that URI as a
        // string, and the activity finishes.
        shadowOf(chose).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(Arrays.asList((Object) picked.toString()), callback.invoked);
        assertTrue(chose.isFinishing());
    }

    @Test
    public void photographCallsBackTheSavedPhotoAndCancelCallsNothing() throws Exception {
        ChoseImageActivity chose = startChoseImage("photographWithParameter", 2);
        Intent capture = shadowOf(chose).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());

        // A 4x4 bitmap stands in as the camera thumbnail under "data". It has to come back as a
        // file: URI to a non-empty JPEG in the activity's cache dir.
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        shadowOf(chose).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertEquals(1, callback.invoked.size());
        Uri saved = Uri.parse((String) callback.invoked.get(0));
        assertEquals("file", saved.getScheme());
        File file = new File(saved.getPath());
        assertEquals(chose.getCacheDir(), file.getParentFile());
        assertTrue(file.length() > 0);
        assertTrue(chose.isFinishing());

        // A second run is cancelled with null data. The invoke count stays at 1, and the activity
        // still finishes.
        ChoseImageActivity cancelled = startChoseImage("photographWithParameter", 2);
        Intent again = shadowOf(cancelled).getNextStartedActivityForResult().intent;
        shadowOf(cancelled).receiveResult(again, Activity.RESULT_CANCELED, null);
        assertEquals(1, callback.invoked.size());
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void getLocationAsksForLocationFirst() throws Exception {
        // Without ACCESS_FINE_LOCATION granted, getLocation asks for that permission and sends no
        // position.
        page.callModule("event", "getLocation", callback);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);
        assertTrue(callback.kept.isEmpty());
    }

    @Test
    public void locationFixesReachTheCallbackUntilStopped() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager shadow = shadowOf(manager);
        // GPS is turned on so the module listens on GPS. Each simulated location reaches the
        // listener only after the main looper idles.
        shadow.setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        page.callModule("event", "getLocation", callback);
        shadow.simulateLocation(fix(LocationManager.GPS_PROVIDER, 30.25, 120.17));
        shadowOf(getMainLooper()).idle();
        assertEquals(1, callback.kept.size());
        // Each position arrives in kept as a map with "latitude" and "longitude" doubles, here
        // 30.25 and 120.17.
        Map<?, ?> result = (Map<?, ?>) callback.kept.get(0);
        assertEquals(30.25, (Double) result.get("latitude"), 1e-9);
        assertEquals(120.17, (Double) result.get("longitude"), 1e-9);

        // stopLocation replies "1" through invoke and removes every update listener. The later
        // reading at (1, 2) therefore never reaches kept, which stays at one entry.
        page.callModule("event", "stopLocation", callback);
        assertEquals(Arrays.asList((Object) "1"), callback.invoked);
        assertTrue(shadow.getLocationUpdateListeners().isEmpty());
        shadow.simulateLocation(fix(LocationManager.GPS_PROVIDER, 1, 2));
        shadowOf(getMainLooper()).idle();
        assertEquals(1, callback.kept.size());
    }

    @Test
    public void locationUsesTheNetworkWhenGpsIsOff() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager shadow = shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
        shadow.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // With GPS off and the network on, the module registers its listener only on
        // NETWORK_PROVIDER.
        shadow.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

        page.callModule("event", "getLocation", callback);
        assertTrue(shadow.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
        assertNotNull(shadow.getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).get(0));
    }

    /**
     * Builds a location for the given provider and coordinates, stamped with the current time.
     */
    private static Location fix(String provider, double latitude, double longitude) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
