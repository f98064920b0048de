/*
 * Plays one goods video on a texture view through PlayerManager, with a media controller and a
 * mute toggle. onViewCreated attaches the texture view and controller, initData sets the data
 * source and observers, and onPause and onResume hide and restore playback. The fromFullscreen
 * flag ties a tap that opens the full-screen viewer to the onPause and onResume that follow it.
 * Because of it, playback is handed over rather than paused and restarted.
 */
package com.velviren.zlb.shop.business.home.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ext.debugLog
import app.ext.gone
import app.ext.visible
import app.merchant.goods.PlayerManager
import com.ralbefen.mall.R
import com.velviren.core.base.BaseFragment
import com.velviren.zlb.shop.business.home.ShowGoodsImagesActivity
import com.velviren.zlb.shop.business.model.GoodsImage
import com.velviren.zlb.shop.config.zmObserve as observeWith
import com.velviren.zlb.shop.view.ZMTextureView
import kotlinx.android.synthetic.main.fragment_goods_video.*

class GoodsVideoFragment : BaseFragment(R.layout.fragment_goods_video) {

    // Set only when the full-screen viewer is opened during playback; cleared at the end of every
    // onResume.
    private var fromFullscreen: Boolean = false

    companion object VideoFragmentFactory {
        fun newInstance(position: Int, list: ArrayList<GoodsImage>): Fragment {
            return GoodsVideoFragment().apply {
                arguments = bundleOf("position" to position, "data" to list)
            }
        }
    }

    override fun initViews(view: View) {
    }

    override fun initData() {

        textureView.setOnClickListener {
            // A tap while playing opens the full-screen viewer at this position; otherwise it
            // toggles whether the controller is shown.
            if (PlayerManager.isPlaying()) {
                fromFullscreen = true
                ShowGoodsImagesActivity.startFromFragment(
                    this@GoodsVideoFragment,
                    images,
                    position
                )
            } else {
                if (mediaController.isShowing) {
                    mediaController.hide()
                } else {
                    mediaController.show()
                }
            }
        }

        // A null url is passed as an empty string.
        PlayerManager.setDataSource(images[position].url.orEmpty())

        ivVolume.setOnClickListener {
            it.isSelected = !it.isSelected
            // Selected means muted, so sound is on when the icon is not selected.
            PlayerManager.setSoundOn(!it.isSelected)
        }
        // Any progress update brings the controller back into view.
        PlayerManager.progressLiveData.observeWith(viewLifecycleOwner) {
            mediaController.show()
        }
        // Keeps the volume icon in step with the player's unmuted state; null values are ignored.
        PlayerManager.unmutedLiveData.observeWith(viewLifecycleOwner) {
            it?.let {
                ivVolume.isSelected = !it
            }
        }
        // Each initData starts the player muted.
        PlayerManager.setSoundOn(false)
    }

    override fun onPause() {
        super.onPause()
        // Playback keeps running when leaving for full screen, but the texture view and controller
        // are hidden either way.
        if (!fromFullscreen) {
            PlayerManager.pausePlayback()

        }
        textureView.gone()
        mediaController.hide()
    }

    override fun onResume() {
        super.onResume()
        debugLog("-----onResume--->$fromFullscreen--->$textureView")
        textureView.visible()
        // Returning from full screen only rebinds the surface to the running player; any other
        // resume calls start.
        if (fromFullscreen) {
            PlayerManager.setSurfaceTexture(textureView.surfaceTexture)
        } else {
            PlayerManager.start()
        }
        mediaController.show()
        fromFullscreen = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        debugLog("-----onViewCreated--->")
        PlayerManager.setTextureView(textureView)
        mediaController.setAnchorView(
            textureView
        )
        mediaController.setMediaPlayer(PlayerManager.controller)
        // When the surface becomes available later, it is handed to PlayerManager and the
        // controller is shown.
        textureView.setCallback(object : ZMTextureView.SurfaceAvailableListener {
            override fun onAvailable() {
                debugLog("-----onSurfaceTextureAvailable--->")
                PlayerManager.setSurfaceTexture(textureView.surfaceTexture)
                mediaController.show()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    private val position: Int by lazy { arguments?.getInt("position", 0) ?: 0 }

    private val images: ArrayList<GoodsImage> by lazy {
        arguments?.getParcelableArrayList("data") ?: arrayListOf()
    }


}
