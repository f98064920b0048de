/*
 * Shows one video page of the goods viewer through the shared PlayerManager rather than through a
 * player of its own. onViewCreated attaches the on-screen MediaController to the texture view and
 * to the player's controller. It also arranges for the surface to be handed over once it becomes
 * available. initData adds tap-to-toggle controls, volume forwarding and observers of the player's
 * progress and mute state. onResume binds this page's views to the player and starts playback, and
 * onPause pauses it.
 */
package com.velviren.zlb.shop.business.home

import android.os.Bundle
import android.view.TextureView
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.velviren.core.base.BaseFragment
import com.velviren.zlb.shop.R
import com.velviren.zlb.shop.business.model.GoodsImage
import com.velviren.zlb.shop.view.ZMTextureView
import com.velviren.zlb.shop.view.video.MediaController
import app.merchant.goods.PlayerManager

class VideoFragment : BaseFragment(com.ralbefen.mall.R.layout.fragment_show_video) {
    companion object {
        fun newInstance(position: Int, list: java.util.ArrayList<GoodsImage>): Fragment {
            val fragment = VideoFragment()
            fragment.arguments = bundleOf(
                "position" to position,
                "data" to list
            )
            return fragment
        }
    }

    private val position: Int by lazy {
        arguments?.getInt("position", 0) ?: 0
    }

    private val images: java.util.ArrayList<GoodsImage> by lazy {
        arguments?.getParcelableArrayList<GoodsImage>("data") ?: arrayListOf()
    }

    override fun initViews(view: View) {
    }

    override fun initData() {
        requireView().findViewById<ZMTextureView>(R.id.textureView)
            .setOnClickListener {
                // A tap on the video hides the controls when they are showing and shows them
                // otherwise.
                if (requireView().findViewById<MediaController>(R.id.mediaController).isShowing) {
                    requireView().findViewById<MediaController>(R.id.mediaController).hide()
                } else {
                    requireView().findViewById<MediaController>(R.id.mediaController).show()
                }
            }
        // Volume changes from the controller go through the VolumeChangeListener singleton to
        // PlayerManager.
        requireView().findViewById<MediaController>(R.id.mediaController)
            .setOnVolumeListener(VolumeChangeListener)
        PlayerManager.run {
            // Every progress update brings the controls back into view; both observers stop with
            // the view lifecycle.
            progressLiveData.observe(viewLifecycleOwner) {
                requireView().findViewById<MediaController>(R.id.mediaController).show()
            }
            unmutedLiveData.observe(viewLifecycleOwner) {
                // Null mute states are ignored; any other value sets the controller's volume
                // state.
                it?.let {
                    requireView().findViewById<MediaController>(R.id.mediaController).setVolumeOpen(it)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Under FragmentStateAdapter only the current pager page is resumed, so swiping away from
        // this page pauses the shared player.
        PlayerManager.pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        PlayerManager.run {
            // The visible page binds its texture view and surface to the shared player.
            setTextureView(requireView().findViewById<ZMTextureView>(R.id.textureView))
            // On the first resume the texture may not exist yet; it is then null here, and the
            // onAvailable callback set in onViewCreated supplies it later.
            requireView().findViewById<TextureView>(R.id.textureView).surfaceTexture?.let { setSurfaceTexture(it) }
            // Starting only when idle keeps playback that is already running from being restarted.
            if (!isPlaying()) {
                start()
            }
        }
        requireView().findViewById<MediaController>(R.id.mediaController).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MediaController>(R.id.mediaController).setAnchorView(requireView().findViewById<ZMTextureView>(R.id.textureView))
        requireView().findViewById<MediaController>(R.id.mediaController).setMediaPlayer(PlayerManager.controller)
        // The surface texture is handed to the player only once the view reports it available,
        // and only while this page is resumed.
        requireView().findViewById<ZMTextureView>(R.id.textureView).setCallback(object : ZMTextureView.SurfaceAvailableListener {
            override fun onAvailable() {
                if (isResumed) PlayerManager
                    .setSurfaceTexture(requireView().findViewById<TextureView>(R.id.textureView).surfaceTexture)
            }

        })
    }
}
