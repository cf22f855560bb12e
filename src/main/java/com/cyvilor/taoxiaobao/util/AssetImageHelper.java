package com.cyvilor.taoxiaobao.util;

import com.cyvilor.taoxiaobao.R;

/**
 * Images that pages name as assets:NAME.png ship as drawable resources.
 */
public final class AssetImageHelper {

    private AssetImageHelper() {

    }

    /**
     * The id of the drawable resource NAME, or 0 when there is none.
     */
    public static int getResourceId(String name) {
        try {
            return R.drawable.class.getField(name).getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return 0;
        }
    }
}
