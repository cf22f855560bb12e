/*
 * Static helpers that forward every call to the matching static method on Glide. The `with`
 * overloads and `getRequestManager` cast Glide's request manager to GlideRequestManager, so
 * callers get that type without casting. The cast throws ClassCastException if Glide returns
 * another type. The remaining methods pass through unchanged: the cache directory lookups, the
 * Glide singleton, and the test-only teardown and init hooks.
 */
package com.cyvilor.taoxiaobao.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;

import java.io.File;

public final class GlideHelper {

    /**
     * The private constructor blocks instantiation, since every member is static.
     */
    private GlideHelper() {

    }

    public static GlideRequestManager with(Activity activity) {
        return (GlideRequestManager) Glide.with(activity);
    }

    public static GlideRequestManager with(Fragment fragment) {
        return (GlideRequestManager) Glide.with(fragment);
    }

    public static GlideRequestManager with(android.support.v4.app.Fragment fragment) {
        return (GlideRequestManager) Glide.with(fragment);
    }

    public static GlideRequestManager with(FragmentActivity activity) {
        return (GlideRequestManager) Glide.with(activity);
    }

    public static GlideRequestManager with(View view) {
        return (GlideRequestManager) Glide.with(view);
    }

    @Nullable
    public static File getPhotoCacheDir(Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getPhotoCacheDir(Context context, String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    /**
     * Lint suppression lets this call Glide's VisibleForTesting method, and this method is itself
     * flagged as test-only.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        Glide.tearDown();
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(Glide glide) {
        Glide.init(glide);
    }

    /**
     * Returns the process-wide Glide singleton, creating it on first use.
     */
    public static Glide getGlide(Context context) {
        return Glide.get(context);
    }

    public static GlideRequestManager getRequestManager(Context context) {
        return (GlideRequestManager) Glide.with(context);
    }
}
