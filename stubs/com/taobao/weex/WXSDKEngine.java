// Stand-in for Weex (not served by any registry here): initialization and the registry of modules by name.
package com.taobao.weex;

import android.app.Application;

import com.taobao.weex.common.WXModule;

import java.util.HashMap;
import java.util.Map;

public class WXSDKEngine {
    static final Map<String, Class<? extends WXModule>> sModules = new HashMap<>();

    public static void initialize(Application application, InitConfig config) {
        WXEnvironment.sApplication = application;
        WXSDKManager.getInstance().setIWXImgLoaderAdapter(config.getImgAdapter());
    }

    /** Pages reach the module as weex.requireModule(moduleName). */
    public static void registerModule(String moduleName, Class<? extends WXModule> moduleClass) {
        sModules.put(moduleName, moduleClass);
    }

    public static Class<? extends WXModule> getModuleClass(String moduleName) {
        return sModules.get(moduleName);
    }
}
