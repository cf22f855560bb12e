package com.cyvilor.taoxiaobao.util;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

/**
 * The argument passed in a() is 10 * 1024 * 1024 = 10,485,760.
 */
public final class MyAppGlideModule extends com.bumptech.glide.module.AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setMemoryCache(new com.bumptech.glide.load.engine.cache.LruResourceCache(10 * 1024 * 1024));
    }
}
