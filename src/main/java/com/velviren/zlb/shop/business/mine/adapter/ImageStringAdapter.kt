/*
 * Shows a grid of image URL strings, loading each into ivImage; tapping any image turns the whole
 * data list into GoodsImage objects and opens ShowGoodsImagesActivity at the tapped index.
 */
package com.velviren.zlb.shop.business.mine.adapter

import android.app.Activity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.home.ShowGoodsImagesActivity
import com.velviren.zlb.shop.business.model.GoodsImage
import app.ext.setImage

class ImageStringAdapter(list: ArrayList<String>): BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.item_grid_evaluate_image,
    list
){
    override fun convert(holder: BaseViewHolder, item: String) {
        //布局里面的"网格评价图片布局"
        holder.setImage(R.id.ivImage,item)

        holder.getViewOrNull<View>(R.id.ivImage)?.let {
            it.setOnClickListener {
                data.map{
                    val thum = GoodsImage()
                    thum.url = it
                    return@map thum

                }.run {
                   // bindingAdapterPosition is read at tap time, so it gives the item's current
                   // index; the cast requires the adapter's context to be an Activity.
                   ShowGoodsImagesActivity.start(context as Activity, ArrayList(this),holder.bindingAdapterPosition)
                }

            }
        }

    }
}
