/*
 * Pages through a goods media list, giving each page its own fragment that FragmentStateAdapter
 * creates on demand.
 */
package com.velviren.zlb.shop.business.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velviren.zlb.shop.business.home.fragment.GoodsImageFragment
import com.velviren.zlb.shop.business.home.fragment.GoodsVideoFragment
import com.velviren.zlb.shop.business.model.GoodsImage

class ImagePagerAdapter(activity: FragmentActivity, mList: ArrayList<GoodsImage>) :
    FragmentStateAdapter(activity) {

    /**
     * Holds the same list reference as mList, so edits to the caller's list change the page count.
     */
    val images: ArrayList<GoodsImage> = mList

    override fun getItemCount(): Int = images.size

    /**
     * Entries with type 1 become video pages and all others become image pages; each fragment
     * receives its position and the whole list.
     */
    override fun createFragment(position: Int): Fragment =
        if (images[position].type == 1)
            GoodsVideoFragment.newInstance(position, images)
        else GoodsImageFragment.newInstance(position, images)

}
