/*
 * Handles a tap on one of the invite screen's thumbnails. It moves the highlight from the old
 * thumbnail to the tapped one through the activity's style methods, then shows the tapped image in
 * the main view.
 */
package com.velviren.zlb.shop.business.mine

import android.view.View

class ImageClickListener(private val position: Int, private val imageResId: Int, private val activity: InviteActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Tapping the thumbnail that is already selected does nothing, so its style is not
        // reapplied.
        if (activity.selectedIndex == position) {
            return
        }
        // The old view has to be looked up before selectedIndex changes, or the old highlight
        // would stay on screen.
        activity.apply {
            // 取消之前选中项的样式
            val prevSelectedView = imageViews[selectedIndex]
            applyNormalStyle(prevSelectedView)
            // 更新选中索引
            selectedIndex = position
            // 更新新选中项的样式
            val newSelectedView = imageViews[selectedIndex]
            applySelectedStyle(newSelectedView)
            // 更新显示的主图片
            mainImage.setImageResource(imageResId)

        }
    }

}
