/*
 * A dialog on the given activity whose whole content is the caller's view.
 */
package com.cyvilor.taoxiaobao.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * 分享对话框
 */
public class ShareDialog extends Dialog {

    public ShareDialog(Activity activity, View view) {
        super(activity);
        setContentView(view);
    }
}
