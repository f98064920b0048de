/*
 * Passes the left and right volume levels from the media controller's volume control straight to
 * the shared player.
 */
package com.velviren.zlb.shop.business.home

import com.velviren.zlb.shop.view.video.MediaController
import app.merchant.goods.PlayerManager

object VolumeChangeListener : MediaController.OnVolumeListener {
    override fun onVolumeChanged(leftVolume: Float, rightVolume: Float) {
        PlayerManager.setVolume(leftVolume, rightVolume)
    }
}
