package com.velviren.core.loader

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * 图片处理模块
 */
@GlideModule
class CoreGlideModule : AppGlideModule()
