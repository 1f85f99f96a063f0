package com.taobao.weex;

import com.taobao.weex.common.WXModule;
import com.taobao.weex.common.WXModuleAnno;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Weex runtime (a renderer, not rebuilt here): the module registry, and the one
 * call that a page's JavaScript makes through the runtime.
 */
public class WXSDKEngine {

    private static final Map<String, Class<? extends WXModule>> sModules = new HashMap<>();

    public static void registerModule(String moduleName, Class<? extends WXModule> moduleClass) {
        sModules.put(moduleName, moduleClass);
    }

    /**
     * What a page's JavaScript does with moduleName.methodName(arg): makes the registered module,
     * gives it the calling page and calls its @WXModuleAnno method of that name.
     */
    public static void callModuleMethod(WXSDKInstance instance, String moduleName, String methodName, String arg) {
        Class<? extends WXModule> moduleClass = sModules.get(moduleName);
        if (moduleClass == null) {
            throw new IllegalArgumentException("module not registered: " + moduleName);
        }
        try {
            for (Method method : moduleClass.getMethods()) {
                if (method.getName().equals(methodName) && method.isAnnotationPresent(WXModuleAnno.class)) {
                    WXModule module = moduleClass.getDeclaredConstructor().newInstance();
                    module.mWXSDKInstance = instance;
                    method.invoke(module, arg);
                    return;
                }
            }
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException("no method " + methodName + " in module " + moduleName);
    }
}
