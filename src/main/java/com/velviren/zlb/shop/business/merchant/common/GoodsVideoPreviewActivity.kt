/*
 * Plays one video, whose address comes in the "url" extra, on a texture view with a media-control
 * overlay and a mute toggle. PlayerManager is a shared player that this screen sets up in
 * onCreate: it is initialised, then wired to the controller and texture view, and given the data
 * source. The surface texture is handed over only when the view reports it ready. Lifecycle
 * callbacks pause, restart and release the player. Two LiveData streams from PlayerManager re-show
 * the controls and keep the mute icon in step.
 */
package com.velviren.zlb.shop.business.merchant.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ralbefen.mall.R
import com.velviren.zlb.shop.common.AppActivity
import com.velviren.zlb.shop.config.zmObserve as observeWith
import com.velviren.zlb.shop.view.ZMTextureView
import com.velviren.zlb.shop.view.video.MediaController
import app.ext.debugLog
import app.ext.gone
import app.ext.visible
import app.ext.toast
import app.merchant.goods.PlayerManager

class GoodsVideoPreviewActivity : AppActivity(R.layout.activity_goods_video_preview) {
    companion object {
        /**
         * Passes the address under the "url" key that onCreate reads. Starting from an Activity
         * context means no new-task flag is needed.
         */
        fun start(ctx: Activity, url: String) {
            ctx.startActivity(
                Intent(ctx, GoodsVideoPreviewActivity::class.java)
                    .putExtra("url", url)
            )
        }
    }

    /**
     * These views are looked up on first use, so nothing may touch them before the layout is
     * inflated.
     */
    private val titleBar by lazy { findViewById<View>(R.id.title_bar) }
    private val textureView: ZMTextureView by lazy { findViewById(R.id.textureView) }
    private val mediaController: MediaController by lazy { findViewById(R.id.mediaController) }
    private val volumeView: View by lazy { findViewById(R.id.ivVolume) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before every other PlayerManager call made here.
        PlayerManager.init(this)

        with(findViewById<View>(R.id.tvLeft)) {
            setOnClickListener { finish() }
        }
        mediaController.setAnchorView(textureView)
        // The overlay's play, pause and seek buttons act on the player's controller.
        mediaController.setMediaPlayer(PlayerManager.controller)
        PlayerManager.setTextureView(textureView)

        textureView.setCallback(object : ZMTextureView.SurfaceAvailableListener {
            override fun onAvailable() {
                debugLog("-----onSurfaceTextureAvailable--->")
                // Rendering needs a surface, so playback output can only be attached once this
                // callback fires.
                PlayerManager.setSurfaceTexture(textureView.surfaceTexture)
                mediaController.show()
            }
        })

        // 视频点击显示控制菜单
        textureView.setOnClickListener {
            if (mediaController.isShowing) mediaController.hide()
            else mediaController.show()
        }

        (intent.getStringExtra("url") ?: "")
            .takeIf {
                if (it.isNotEmpty()) true
                else {
                    this@GoodsVideoPreviewActivity.toast("未找到资源")
                    // This return is non-local and leaves onCreate itself, so the volume toggle,
                    // both observers and the initial setSoundOn below are never set up.
                    return
                }
            }
            ?.also { PlayerManager.setDataSource(it) }

        // 开关视频声音
        volumeView.setOnClickListener {
            // A selected icon means muted, so setSoundOn gets the inverse of the new state.
            it.isSelected = !it.isSelected
            PlayerManager.setSoundOn(!it.isSelected)
        }
        // Every progress emission brings the controls back, even after the user has hidden them.
        PlayerManager.progressLiveData.observeWith(this) {
            mediaController.show()
        }
        PlayerManager.unmutedLiveData.observeWith(this) {
            // A true "unmuted" value clears the icon's selection, and a false value selects it.
            // Null values are ignored.
            it?.let { volumeView.isSelected = !it }
        }
        // Playback starts with the sound off.
        PlayerManager.setSoundOn(false)
    }

    override fun onDestroy() {
        // Releases the player before the activity tears down.
        PlayerManager.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // onResume calls start, so playback also begins on the first resume after onCreate.
        PlayerManager.pausePlayback()
        // The texture is hidden on pause and shown again in onResume.
        textureView.gone()
        mediaController.hide()
    }

    override fun onResume() {
        super.onResume()
        PlayerManager.start()
        textureView.visible()
        mediaController.show()
        // The title-bar styling is applied again on every resume.
        titleBarHelper.apply {
            applyView(titleBar)
            applyReset()
            applyAlpha(false)
            applyBar()
        }
    }
}
