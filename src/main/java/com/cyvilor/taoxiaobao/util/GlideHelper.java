package com.cyvilor.taoxiaobao.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.annotation.ae;
import android.support.annotation.as;
import android.support.v4.b.o;
import android.support.v4.b.p;
import android.view.View;

import com.bumptech.glide.e_2;

import java.io.File;

/**
 * The private constructor keeps this to static helpers only.
 */
public final class GlideHelper {

    private GlideHelper() {

    }

    /**
     * Each with overload casts the result to GlideRequestManager; a result of another type throws
     * ClassCastException.
     */
    public static GlideRequestManager with(Activity activity) {
        return (GlideRequestManager) e_2.a(activity);
    }

    public static GlideRequestManager with(Fragment fragment) {
        return (GlideRequestManager) e_2.a(fragment);
    }

    public static GlideRequestManager with(o fragment) {
        return (GlideRequestManager) e_2.a(fragment);
    }

    public static GlideRequestManager with(p activity) {
        return (GlideRequestManager) e_2.a(activity);
    }

    public static GlideRequestManager with(View view) {
        return (GlideRequestManager) e_2.a(view);
    }

    @ae
    public static File getPhotoCacheDir(Context context) {
        return e_2.a(context);
    }

    @ae
    public static File getPhotoCacheDir(Context context, String cacheName) {
        return e_2.a(context, cacheName);
    }

    @SuppressLint("VisibleForTests")
    @as
    public static void clearMemory() {
        e_2.a();
    }

    @SuppressLint("VisibleForTests")
    @as
    public static void init(e_2 glide) {
        e_2.a(glide);
    }

    public static e_2 getGlide(Context context) {
        return e_2.b(context);
    }

    public static GlideRequestManager getRequestManager(Context context) {
        return (GlideRequestManager) e_2.c(context);
    }
}
