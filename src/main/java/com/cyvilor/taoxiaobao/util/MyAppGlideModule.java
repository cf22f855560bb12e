package com.cyvilor.taoxiaobao.util;

import android.content.Context;

import com.bumptech.glide.f_2;

/**
 * The argument passed in a() is 10 * 1024 * 1024 = 10,485,760.
 */
public final class MyAppGlideModule extends com.bumptech.glide.e.a_2 {

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public void a(Context context, f_2 builder) {
        builder.a(new com.bumptech.glide.load.b.b.i(10 * 1024 * 1024));
    }
}
