/*
 * Drives the image adapter that Weex was initialized with against a local HTTP server, the way a
 * page's image component would. Every test gets a fresh server on its own port, a fresh page
 * activity, and one shared strategy whose listener appends each load's success flag to results.
 * The helpers clear those results before each call. Only load waits for the listener, so tests
 * that expect nothing to load can assert at once.
 */
package com.cyvilor.taoxiaobao.extend;

import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyvilor.taoxiaobao.TestPages;
import com.cyvilor.taoxiaobao.activity.WXPageActivity;
import com.sun.net.httpserver.HttpServer;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageAdapterTest {

    private HttpServer server;
    private String host;
    private WXPageActivity activity;
    private final List<Boolean> results = new ArrayList<>();
    private final WXImageStrategy strategy = new WXImageStrategy();

    @Before
    public void setUp() throws Exception {
        server = TestPages.startImageServer();
        host = "127.0.0.1:" + server.getAddress().getPort();
        activity = TestPages.launch();
        // Each finished load adds one entry, true or false, so the tests can check both how many
        // loads finished and how each one ended.
        strategy.setImageListener((url, view, result, extra) -> results.add(result));
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once, so the next test can start its own server.
        // Resetting Glide keeps one test's cached images and requests out of the next test.
        server.stop(0);
        Glide.tearDown();
    }

    /** Hands the URL to the adapter Weex was initialized with, as a page's image component does. */
    private ImageView setImage(String url, ViewGroup.LayoutParams params) {
        ImageView view = new ImageView(activity);
        if (params != null) {
            view.setLayoutParams(params);
        }
        // Clearing first means results holds only what this call reports.
        results.clear();
        IWXImgLoaderAdapter adapter = WXSDKManager.getInstance().getIWXImgLoaderAdapter();
        adapter.setImage(url, view, WXImageQuality.AUTO, strategy);
        // Runs tasks that are already posted to the main thread, but does not wait for network
        // work.
        shadowOf(getMainLooper()).idle();
        return view;
    }

    private ImageView load(String url) throws Exception {
        // 40×40 gives the view a nonzero size, which the last test shows is needed before anything
        // is loaded.
        ImageView view = setImage(url, new ViewGroup.LayoutParams(40, 40));
        TestPages.waitFor(() -> !results.isEmpty());
        return view;
    }

    @Test
    public void loadsHttpProtocolRelativeAndAssetImages() throws Exception {
        // Covers three forms of one image: an absolute http URL, a protocol-relative
        // "//host/x.png", and an "assets:" name. Each form must report exactly one success and set
        // a drawable.
        for (String url : new String[]{"http://" + host + "/x.png", "//" + host + "/x.png", "assets:defaut_img_pic.png"}) {
            ImageView view = load(url);
            assertEquals(url, 1, results.size());
            assertTrue(url, results.get(0));
            assertNotNull(url, view.getDrawable());
        }
    }

    @Test
    public void reportsAFailedLoad() throws Exception {
        load("http://" + host + "/missing.png");
        assertEquals(1, results.size());
        assertFalse(results.get(0));
    }

    @Test
    public void clearsTheViewForAnEmptyUrl() {
        ImageView view = setImage("", new ViewGroup.LayoutParams(40, 40));
        // The cast requires the cleared view to hold a BitmapDrawable. Any other drawable, or
        // none, fails the test with an exception rather than an assertion.
        assertNull(((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    @Test
    public void leavesViewsWithoutLayoutParamsOrSizeAlone() {
        // Covers missing layout params and a width of 0. No wait is needed, because no drawable
        // should ever appear.
        for (ViewGroup.LayoutParams params : new ViewGroup.LayoutParams[]{null, new ViewGroup.LayoutParams(0, 40)}) {
            ImageView view = setImage("http://" + host + "/x.png", params);
            assertNull(view.getDrawable());
        }
    }
}
