// Stand-in for Weex (not served by any registry here): base of the modules pages call.
package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

public abstract class WXModule {
    /** The page instance that created this module; set by WXSDKInstance.callModule. */
    public WXSDKInstance mWXSDKInstance;
}
