/*
 * Shows one zoomable goods image in a PhotoView, picked by index from the list passed in its
 * arguments.
 */
package com.velviren.zlb.shop.business.home

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.velviren.core.base.BaseFragment
import com.velviren.zlb.shop.R
import com.velviren.zlb.shop.business.model.GoodsImage

class ShowImageFragment : BaseFragment(com.ralbefen.mall.R.layout.fragment_show_image) {

    companion object {
        fun newInstance(position: Int, list: java.util.ArrayList<GoodsImage>): Fragment {
            val fragment = ShowImageFragment()
            fragment.arguments = bundleOf(
                "position" to position,
                "data" to list
            )
            return fragment
        }
    }

    /**
     * Read lazily from arguments; missing arguments fall back to index 0 and an empty list.
     */
    private val position: Int by lazy {
        arguments?.getInt("position", 0) ?: 0
    }

    private val images: java.util.ArrayList<GoodsImage> by lazy {
        arguments?.getParcelableArrayList<GoodsImage>("data") ?: arrayListOf()
    }

    override fun initViews(view: View) {
    }

    override fun initData() {
        // position must be a valid index into images; with an empty list this call throws.
        Glide.with(this).load(images[position].url).into(requireView().findViewById<PhotoView>(R.id.photoView))
    }
}
