// Stand-in for Weex (not served by any registry here): one page. It runs no JavaScript and draws
// nothing; it keeps the page's bundle URL and, as the bridge does for a page's
// weex.requireModule(name).method(args), calls a registered module's @JSMethod by name.
package com.taobao.weex;

import android.content.Context;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.common.WXRenderStrategy;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class WXSDKInstance {
    private static int sNextId = 1;
    private final String instanceId = String.valueOf(sNextId++);
    private final Context context;
    private final Map<String, WXModule> modules = new HashMap<>();
    private String bundleUrl;

    public WXSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String getBundleUrl() {
        return bundleUrl;
    }

    public void renderByUrl(String pageName, String url, Map<String, Object> options, String jsonInitData,
                            WXRenderStrategy flag) {
        bundleUrl = url;
        WXSDKManager.getInstance().getAllInstanceMap().put(instanceId, this);
    }

    public void onActivityDestroy() {
        WXSDKManager.getInstance().getAllInstanceMap().remove(instanceId);
    }

    /** weex.requireModule(moduleName)[methodName](args...): the module is created once per instance. */
    public Object callModule(String moduleName, String methodName, Object... args) throws Exception {
        WXModule module = modules.get(moduleName);
        if (module == null) {
            Class<? extends WXModule> moduleClass = WXSDKEngine.getModuleClass(moduleName);
            if (moduleClass == null) {
                throw new IllegalArgumentException("no module registered as " + moduleName);
            }
            module = moduleClass.getDeclaredConstructor().newInstance();
            module.mWXSDKInstance = this;
            modules.put(moduleName, module);
        }
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.isAnnotationPresent(JSMethod.class)
                    && method.getParameterTypes().length == args.length) {
                return method.invoke(module, args);
            }
        }
        throw new NoSuchMethodException(moduleName + "." + methodName);
    }
}
