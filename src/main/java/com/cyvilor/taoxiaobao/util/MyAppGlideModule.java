/*
 * Configures Glide for the app with a fixed-size LRU memory cache and with manifest module
 * scanning turned off.
 */
package com.cyvilor.taoxiaobao.util;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The memory cache holds 10 * 1024 * 1024 = 10,485,760 bytes.
 */
public final class MyAppGlideModule extends AppGlideModule {

    /**
     * Returning false stops Glide from scanning AndroidManifest for older-style modules.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setMemoryCache(new LruResourceCache(10 * 1024 * 1024));
    }
}
