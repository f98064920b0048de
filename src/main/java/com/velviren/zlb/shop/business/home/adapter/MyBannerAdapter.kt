/*
 * Feeds advertisement records to a banner, inflating one image layout per page and showing each
 * ad's image.
 */
package com.velviren.zlb.shop.business.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ext.ossResizeUrl
import app.ext.setImage
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.youth.banner.adapter.BannerAdapter
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.AdModel

/*
 * banner广告的适配器
 */
class MyBannerAdapter(mData: ArrayList<AdModel>) : BannerAdapter<AdModel, BaseViewHolder>(mData) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        // The view is inflated with attachToRoot false because the banner's RecyclerView adds
        // holder views itself.
        val  view = LayoutInflater.from(parent?.context).inflate(R.layout.item_banner_image,parent,false)
        return BaseViewHolder(view)
    }

    override fun onBindView(holder: BaseViewHolder?,  entity: AdModel?, position: Int, size: Int) {

        // Binding is skipped when the holder is null; the ad image is requested resized to 600 by
        // 500.
        holder?.let { holder.setImage(R.id.ivImage,entity?.adsImage.ossResizeUrl(600,500)) }

    }
}
