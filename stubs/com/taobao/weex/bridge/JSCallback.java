// Stand-in for Weex (not served by any registry here): a page's JavaScript callback.
package com.taobao.weex.bridge;

public interface JSCallback {
    /** Calls the page back once. */
    void invoke(Object data);

    /** Calls the page back and keeps the callback for later calls. */
    void invokeAndKeepAlive(Object data);
}
