// Stand-in for Weex (not served by any registry here): the image quality a page asks for.
package com.taobao.weex.dom;

public enum WXImageQuality {
    AUTO
}
