/*
 * Binds a row of overlapping user avatars, choosing for each either a built-in placeholder image
 * or a remote picture resized to 50 by 50.
 */
package com.velviren.zlb.shop.business.pin.adapter

import android.view.ViewGroup
import app.ext.dip as dipToPx
import app.ext.ossResizeUrl
import app.ext.setImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.PinUser

class PinUserHeadAdapter(mUsers: ArrayList<PinUser>, layoutResId: Int = R.layout.item_list_pin_home_user, private val itemSpacing: Int = 6) :
    BaseQuickAdapter<PinUser, BaseViewHolder>(layoutResId, mUsers) {

    companion object {
        val MORE_AVATAR_URL = "res:///more"
        val UNKNOWN_AVATAR_URL = "res:///unknown"
    }

    override fun convert(holder: BaseViewHolder, item: PinUser) {
        // With itemSpacing 6, each item before the last gets a right margin of minus 6dp in
        // pixels, so the next avatar overlaps it; the last item keeps 0.
        val marginRight = if (holder.bindingAdapterPosition == data.size - 1) 0 else -context.dipToPx(itemSpacing)
        val rootView = holder.itemView
        val marginLayoutParams = rootView.layoutParams as? ViewGroup.MarginLayoutParams
        marginLayoutParams?.rightMargin = marginRight
        // The unknown marker is tested before the more marker, so a string containing both shows
        // the unknown image; a null avatar falls through to the remote branch.
        if (item.avatar?.contains(UNKNOWN_AVATAR_URL) == true) {
            //未知用户
            holder.setImageResource(R.id.ivImage, R.mipmap.user_unkown)
        } else if (item.avatar?.contains(MORE_AVATAR_URL) == true) {
            //更多用户
            holder.setImageResource(R.id.ivImage, R.mipmap.user_more)
        } else {
            //真实用户--显示为50 * 50大小的图片
            holder.setImage(R.id.ivImage, item.avatar.ossResizeUrl(50, 50))
        }
    }
}
