/*
 * Robolectric tests of the app's Glide layer. They cover the GlideHelper entry points and cache
 * dirs, and the memory cache size set by the app module. They check that the GlideRequestManager
 * turns default options into GlideRequestOptions, and they run a real download against a local
 * HTTP server. They also test the builder shortcuts and each GlideRequestOptions static factory.
 * Glide is torn down after each test, so each test builds its own Glide through
 * GeneratedAppGlideModuleImpl.
 */
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.cyvilor.taoxiaobao.R;
import com.cyvilor.taoxiaobao.TestPages;
import com.cyvilor.taoxiaobao.util.GlideHelper;
import com.cyvilor.taoxiaobao.util.GlideRequestBuilder;
import com.cyvilor.taoxiaobao.util.GlideRequestManager;
import com.cyvilor.taoxiaobao.util.GlideRequestOptions;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** In Glide's package, so that it can read the options a manager or builder holds. */
@RunWith(RobolectricTestRunner.class)
public class GlideApiTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void glideHelperHandsOutGlideRequestManagers() {
        // An Activity, a View inside it, a FragmentActivity and an application Context each take a
        // different lookup path in Glide's retriever. Each path has to end in a manager.
        Activity activity = TestPages.launch();
        assertNotNull(GlideHelper.with(activity));
        assertNotNull(GlideHelper.with(new View(activity)));
        assertNotNull(GlideHelper.with(Robolectric.buildActivity(FragmentActivity.class).setup().get()));
        assertNotNull(GlideHelper.getRequestManager(context));
    }

    @Test
    public void glideHelperCacheDirsAndInstances() throws Exception {
        // Without a name the photo cache dir sits directly under the app cache dir. With "thumbs"
        // it is exactly cacheDir/thumbs.
        assertEquals(context.getCacheDir(), GlideHelper.getPhotoCacheDir(context).getParentFile());
        assertEquals(new File(context.getCacheDir(), "thumbs"), GlideHelper.getPhotoCacheDir(context, "thumbs"));

        // tearDown drops the singleton, so the next getGlide builds a new instance. init(first)
        // installs the earlier one again, and getGlide then returns that same object.
        Glide first = GlideHelper.getGlide(context);
        GlideHelper.tearDown();
        assertNotSame(first, GlideHelper.getGlide(context));
        GlideHelper.init(first);
        assertSame(first, GlideHelper.getGlide(context));

        // memoryCache is private in Glide, so it is read by reflection. The expected size, 10 *
        // 1024 * 1024 = 10,485,760 bytes, has to come from the options the app module applies.
        Field memoryCache = Glide.class.getDeclaredField("memoryCache");
        memoryCache.setAccessible(true);
        assertEquals(10 * 1024 * 1024, ((LruResourceCache) memoryCache.get(first)).getMaxSize());
    }

    @Test
    public void requestManagerKeepsGlideOptionsAndTypedBuilders() throws Exception {
        GlideRequestManager manager = GlideHelper.getRequestManager(context);
        // Plain RequestOptions go in, but GlideRequestOptions come back with centerCrop kept. The
        // manager converts what it is given, not just stores it.
        manager.setDefaultRequestOptions(new RequestOptions().centerCrop());
        // The cast reads the defaults through Glide's own RequestManager getter.
        RequestOptions defaults = ((RequestManager) manager).getDefaultRequestOptions();
        assertTrue(defaults instanceof GlideRequestOptions);
        assertTrue(defaults.getTransformations().get(Bitmap.class) instanceof CenterCrop);

        // Each typed entry point sets its own options: asBitmap sets resource class Bitmap, asFile
        // skips the memory cache, and downloadOnly caches source DATA on disk.
        assertEquals(Bitmap.class, manager.asBitmap().requestOptions.getResourceClass());
        assertFalse(manager.asFile().requestOptions.isMemoryCacheable());
        assertEquals(DiskCacheStrategy.DATA, manager.downloadOnly().requestOptions.getDiskCacheStrategy());

        // The server binds an ephemeral port, so the URL takes the port from server.getAddress().
        // Only /x.png answers, with the placeholder PNG bytes.
        HttpServer server = TestPages.startImageServer();
        try {
            FutureTarget<File> download = manager
                    .download("http://127.0.0.1:" + server.getAddress().getPort() + "/x.png").submit();
            // waitFor idles the main looper between checks so posted work can run. It gives up
            // after about 500 rounds, and get() then decides the outcome.
            TestPages.waitFor(download::isDone);
            assertTrue(download.get().length() > 0);
        } finally {
            // Stopping in finally frees the port even when the download or an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void builderShortcutsSetTheirOptionsOnGlideOrPlainOptions() {
        GlideRequestManager manager = GlideHelper.getRequestManager(context);
        // Every shortcut returns the GlideRequestBuilder, so the chain stays typed.
        // placeholder(3), errorResource(4) and fallbackResource(5) show up as ids 3, 4 and 5.
        // skipMemoryCache(true) makes the options not memory-cacheable, and dontAnimate sets
        // GifOptions.DISABLE_ANIMATION to TRUE.
        GlideRequestBuilder<Drawable> builder = manager.load("a").centerCrop().override(10, 20)
                .placeholder(3).skipMemoryCache(true).priority(Priority.HIGH).errorResource(4)
                .fallbackResource(5).sizeMultiplier(0.5f).onlyRetrieveFromCache(true).dontAnimate();
        RequestOptions options = builder.requestOptions;
        assertTrue(options instanceof GlideRequestOptions);
        assertTrue(options.getTransformations().get(Bitmap.class) instanceof CenterCrop);
        assertEquals(10, options.getOverrideWidth());
        assertEquals(20, options.getOverrideHeight());
        assertEquals(3, options.getPlaceholderId());
        assertFalse(options.isMemoryCacheable());
        assertEquals(Priority.HIGH, options.getPriority());
        assertEquals(4, options.getErrorId());
        assertEquals(5, options.getFallbackId());
        assertEquals(0.5f, options.getSizeMultiplier(), 0);
        assertTrue(options.getOnlyRetrieveFromCache());
        assertEquals(Boolean.TRUE, options.getOptions().get(GifOptions.DISABLE_ANIMATION));

        GlideRequestBuilder<Drawable> plain = manager.load("b");
        RequestOptions plainOptions = new RequestOptions();
        // Assigning the field directly puts a plain RequestOptions into the builder, bypassing the
        // manager.
        plain.requestOptions = plainOptions;
        // The first shortcut on plain options replaces them with GlideRequestOptions. plainOptions
        // then has no transformation, which shows the shortcut wrote to a new object and left the
        // assigned one unchanged.
        plain.circleCrop().override(7, 8);
        assertTrue(plain.requestOptions instanceof GlideRequestOptions);
        assertTrue(plain.requestOptions.getTransformations().get(Bitmap.class) instanceof CircleCrop);
        assertEquals(7, plain.requestOptions.getOverrideWidth());
        assertFalse(plainOptions.isTransformationSet());

        // applyDefaultOptions has to set the app's defaut_img_pic drawable as the placeholder.
        assertEquals(R.drawable.defaut_img_pic, manager.load("c").applyDefaultOptions().requestOptions.getPlaceholderId());
    }

    /**
     * The factory is called twice, and both calls must return one instance that is locked, so the
     * shared copy is not changed in place by the callers.
     */
    private static void assertCachedAndFrozen(Supplier<GlideRequestOptions> factory) {
        GlideRequestOptions options = factory.get();
        assertSame(options, factory.get());
        assertTrue(options.isLocked());
    }

    /**
     * Transformations are keyed by resource class. The Bitmap entry holds the crop or fit that was
     * applied.
     */
    private static Object bitmapTransformation(GlideRequestOptions options) {
        return options.getTransformations().get(Bitmap.class);
    }

    /**
     * Covers six cached factories. Each pair checks the sharing and locking first, then the one
     * setting the factory names.
     */
    @Test
    public void cachedFactoriesGiveOneFrozenInstanceEach() {
        assertCachedAndFrozen(GlideRequestOptions::noAnimationOptions);
        assertEquals(Boolean.TRUE, GlideRequestOptions.noAnimationOptions().getOptions().get(GifOptions.DISABLE_ANIMATION));
        assertCachedAndFrozen(GlideRequestOptions::noTransformOptions);
        assertFalse(GlideRequestOptions.noTransformOptions().isTransformationAllowed());
        assertCachedAndFrozen(GlideRequestOptions::centerCropOptions);
        assertTrue(bitmapTransformation(GlideRequestOptions.centerCropOptions()) instanceof CenterCrop);
        assertCachedAndFrozen(GlideRequestOptions::centerInsideOptions);
        assertTrue(bitmapTransformation(GlideRequestOptions.centerInsideOptions()) instanceof CenterInside);
        assertCachedAndFrozen(GlideRequestOptions::circleCropOptions);
        assertTrue(bitmapTransformation(GlideRequestOptions.circleCropOptions()) instanceof CircleCrop);
        assertCachedAndFrozen(GlideRequestOptions::fitCenterOptions);
        assertTrue(bitmapTransformation(GlideRequestOptions.fitCenterOptions()) instanceof FitCenter);
    }

    /**
     * Unlike the cached factories, these build options from their argument. overrideOf(3, 4) gives
     * height 4. overrideSize(9) gives width 9 from one size. frameOf(7) stores Long 7 under
     * VideoDecoder.TARGET_FRAME, and qualityPercent(80) stores 80 under
     * BitmapEncoder.COMPRESSION_QUALITY.
     */
    @Test
    public void perCallFactoriesSetWhatTheyName() {
        Drawable drawable = new ColorDrawable();
        ObjectKey key = new ObjectKey("k");
        // A memory-only option with default 0; optionOf(option, 3) has to store 3 under it.
        Option<Integer> option = Option.memory("option", 0);
        assertEquals(0.5f, GlideRequestOptions.sizeMultiplierOf(0.5f).getSizeMultiplier(), 0);
        assertEquals(4, GlideRequestOptions.overrideOf(3, 4).getOverrideHeight());
        assertEquals(Long.valueOf(7), GlideRequestOptions.frameOf(7).getOptions().get(VideoDecoder.TARGET_FRAME));
        assertEquals(Bitmap.CompressFormat.PNG,
                GlideRequestOptions.encodeFormatOf(Bitmap.CompressFormat.PNG).getOptions().get(BitmapEncoder.COMPRESSION_FORMAT));
        assertEquals(Priority.LOW, GlideRequestOptions.priorityOf(Priority.LOW).getPriority());
        assertEquals(DiskCacheStrategy.NONE, GlideRequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE).getDiskCacheStrategy());
        assertEquals(DecodeFormat.PREFER_RGB_565,
                GlideRequestOptions.decodeFormatOf(DecodeFormat.PREFER_RGB_565).getOptions().get(Downsampler.DECODE_FORMAT));
        assertEquals(DownsampleStrategy.AT_MOST,
                GlideRequestOptions.downsampleOf(DownsampleStrategy.AT_MOST).getOptions().get(DownsampleStrategy.OPTION));
        assertSame(key, GlideRequestOptions.signatureOf(key).getSignature());
        assertEquals(Integer.valueOf(3), GlideRequestOptions.optionOf(option, 3).getOptions().get(option));
        assertEquals(Bitmap.class, GlideRequestOptions.resourceClassOf(Bitmap.class).getResourceClass());
        assertTrue(bitmapTransformation(GlideRequestOptions.transformOf(new CenterCrop())) instanceof CenterCrop);
        assertSame(drawable, GlideRequestOptions.placeholderOf(drawable).getPlaceholderDrawable());
        assertFalse(GlideRequestOptions.skipMemoryCacheOf(true).isMemoryCacheable());
        assertSame(drawable, GlideRequestOptions.fallbackOf(drawable).getFallbackDrawable());
        assertEquals(1, GlideRequestOptions.placeholderResId(1).getPlaceholderId());
        assertEquals(2, GlideRequestOptions.errorResId(2).getErrorId());
        assertEquals(9, GlideRequestOptions.overrideSize(9).getOverrideWidth());
        assertEquals(Integer.valueOf(100), GlideRequestOptions.timeoutOf(100).getOptions().get(HttpGlideUrlLoader.TIMEOUT));
        assertEquals(Integer.valueOf(80), GlideRequestOptions.qualityPercent(80).getOptions().get(BitmapEncoder.COMPRESSION_QUALITY));
    }
}
