// Stand-in for Weex (not served by any registry here): the application Weex was initialized with.
package com.taobao.weex;

import android.app.Application;

public class WXEnvironment {
    static Application sApplication;

    public static Application getApplication() {
        return sApplication;
    }
}
