/*
 * Adapts the app's single Glide module to the hooks Glide calls on startup. The options, component
 * registration and manifest-parsing switch all go to one MyAppGlideModule instance. No module
 * classes are excluded. Every request manager Glide creates through the factory below is a
 * GlideRequestManager, so code that treats Glide's managers as GlideRequestManager depends on this
 * class.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.cyvilor.taoxiaobao.util.GlideRequestManager;
import com.cyvilor.taoxiaobao.util.MyAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Written by hand in place of the class Glide's annotation processor would generate: Glide loads it
 * by this name, so it applies MyAppGlideModule and hands out GlideRequestManagers.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * A single instance, so applyOptions, registerComponents and isManifestParsingEnabled all
     * reach the same module object.
     */
    private final MyAppGlideModule appGlideModule = new MyAppGlideModule();

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set, so Glide skips none of the other modules it finds.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Glide calls this factory once for each manager it needs, for example one per activity
        // lifecycle. Each build returns a new GlideRequestManager over the same glide, lifecycle,
        // tree node and context Glide passes in.
        return new RequestManagerRetriever.RequestManagerFactory() {
            @Override
            public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode,
                                        Context context) {
                return new GlideRequestManager(glide, lifecycle, treeNode, context);
            }
        };
    }
}
