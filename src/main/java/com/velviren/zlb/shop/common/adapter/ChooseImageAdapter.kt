/*
 * Shows a grid of chosen images plus a placeholder tile. Items with type 1 show the drawable
 * passed to the constructor, and every other item is loaded by Glide from the file at its path.
 * The delete button is shown only on real images.
 */
package com.velviren.zlb.shop.common.adapter

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.ImageBean
import app.ui.image.GlideImageLoader
import java.io.File

class ChooseImageAdapter(mData: ArrayList<ImageBean>, @DrawableRes private val placeholderResId: Int) :
    BaseQuickAdapter<ImageBean, BaseViewHolder>(R.layout.item_grid_report_image, mData) {

    init {
        // Registering ivDelete sends its taps to whatever OnItemChildClickListener the host
        // installs, instead of to the item click listener.
        addChildClickViewIds(R.id.ivDelete)
    }

    /**
     * Holders are recycled, so both branches must set the image and the delete visibility. For
     * example, a holder reused from a file image for the placeholder gets the drawable and a
     * hidden ivDelete.
     */
    override fun convert(holder: BaseViewHolder, item: ImageBean) {
        if (item.type == 1) {
            holder.setImageResource(R.id.ivImage, placeholderResId)
        } else {
            GlideImageLoader.GlideLoaderBuilder().apply {
                this.setModel(File(item.path))
                this.setImageView(holder.getView<ImageView>(R.id.ivImage))
            }.build()
        }
        // Type 1 is the placeholder item, which has nothing to delete
        holder.setGone(R.id.ivDelete, item.type == 1)
    }
}
