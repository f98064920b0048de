/*
 * Binds each image URL string into a grid cell and, when the cell is tapped, opens the full-screen
 * image viewer over the whole list.
 */
package com.velviren.zlb.shop.view.adapter

import android.app.Activity
import android.view.View
import app.ext.setImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.home.ShowGoodsImagesActivity
import com.velviren.zlb.shop.business.model.GoodsImage

class EvaluateImageAdapter(list: ArrayList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_grid_evaluate_image, list) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setImage(R.id.ivImage, item)
        holder.getViewOrNull<View>(R.id.ivImage)?.setOnClickListener {
            // All URLs in the adapter are wrapped as GoodsImage so the viewer can page through
            // them. It starts at the tapped cell's position, read at click time. The cast requires
            // the adapter's context to be an Activity.
            ShowGoodsImagesActivity.start(
                context as Activity,
                ArrayList(data.map {
                    GoodsImage().apply { url = it }
                }), holder.bindingAdapterPosition
            )
        }
    }
}
