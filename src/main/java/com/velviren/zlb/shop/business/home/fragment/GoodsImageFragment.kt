/*
 * Shows one goods image and opens the full-screen image viewer when it is tapped. newInstance puts
 * the position and the whole list into arguments, and the lazy position and images properties read
 * them back for initData.
 */
package com.velviren.zlb.shop.business.home.fragment

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ui.image.GlideImageLoader
import com.ralbefen.mall.R
import com.velviren.core.base.BaseFragment
import com.velviren.zlb.shop.business.home.ShowGoodsImagesActivity
import com.velviren.zlb.shop.business.model.GoodsImage
import kotlinx.android.synthetic.main.fragment_goods_image.*

class GoodsImageFragment : BaseFragment(R.layout.fragment_goods_image) {

    companion object ImageFragmentFactory {
        fun newInstance(position: Int, list: ArrayList<GoodsImage>): Fragment {
            return GoodsImageFragment().apply {
                arguments = bundleOf("position" to position, "data" to list)
            }
        }
    }

    override fun initViews(view: View) {
    }

    // Requires position to be a valid index into images. The whole list and the position are
    // passed on tap so the viewer opens at the same image.
    override fun initData() {
        GlideImageLoader.GlideLoaderBuilder().apply {
            setModel(images[position].url)
            setImageView(ivImage)
        }.build()
        ivImage.setOnClickListener {
            ShowGoodsImagesActivity.startFromFragment(
                this@GoodsImageFragment,
                images,
                position
            )
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


    // Missing arguments fall back to position 0 and an empty list.
    private val position: Int by lazy { arguments?.getInt("position", 0) ?: 0 }

    private val images: ArrayList<GoodsImage> by lazy {
        arguments?.getParcelableArrayList("data") ?: arrayListOf()
    }


}
