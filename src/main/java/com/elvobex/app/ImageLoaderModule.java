package com.elvobex.app;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Makes Glide generate the ImageLoader API
 *
 */

@GlideModule(glideName = "ImageLoader")
public class ImageLoaderModule extends AppGlideModule {
}
