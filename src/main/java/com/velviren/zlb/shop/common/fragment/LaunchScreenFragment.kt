/*
 * Shows one full-screen image. Its resource id travels in the arguments under "resId", so it is
 * kept when the system recreates the fragment. newInstance is the way to set it.
 */
package com.velviren.zlb.shop.common.fragment

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.ralbefen.mall.R
import com.velviren.core.base.BaseFragment

class LaunchScreenFragment : BaseFragment(R.layout.fragment_launch_screen) {

    /**
     * Read once, on first access; with no arguments the id is 0.
     */
    val resId by lazy { arguments?.getInt("resId") ?: 0 }
    private var imageView: AppCompatImageView? = null

    override fun initViews(view: View) {
        imageView = view.findViewById(R.id.screen_img)
        imageView?.setImageResource(resId)
    }

    override fun initData() {}

    companion object {
        fun newInstance(resId: Int): Fragment = LaunchScreenFragment().apply {
            arguments = bundleOf("resId" to resId)
        }
    }
}
