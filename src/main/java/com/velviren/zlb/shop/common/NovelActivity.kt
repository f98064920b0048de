/*
 * Titled placeholder screen whose title and splash ad depend on the adType extra.
 */
package com.velviren.zlb.shop.common

import android.os.Bundle
import ads.wrapper.AdManager
import app.core.shop.common.data.GoodsConfig as GoodsAdConfig
import com.ralbefen.mall.R

class NovelActivity : BaseTitleActivity(R.layout.activity_empty_ad) {

    fun adType():String{
        val tupe = intent.getStringExtra("adType") ?: ""
        return tupe
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra reads as an empty string, so the comparisons never see null. Only the
        // novel type gets the splash ad.
        setTitle(adType().run {
            if (this == GoodsAdConfig.novelType()) "小说" else "短视频"
        })
        if (adType() == GoodsAdConfig.novelType()) {
            AdManager.showSplashAd(this@NovelActivity, GoodsAdConfig.splashAdId())
        }
    }
}
