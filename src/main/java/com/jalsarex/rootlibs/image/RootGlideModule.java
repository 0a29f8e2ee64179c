/*
 * Marks the app's Glide module, from which the GlideApp entry point used by ViewHolderHelper is
 * generated.
 */
package com.jalsarex.rootlibs.image;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 应用的Glide模块，由Glide的注解处理器据此生成 GlideApp / GlideRequests
 */
@GlideModule
public final class RootGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        // Glide does not scan the manifest for other modules.
        return false;
    }
}
