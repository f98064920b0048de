/*
 * Renders a list of H5Model entries as a mix of image rows and text rows. getItemViewType returns
 * 22 for image entries and 11 otherwise. onCreateViewHolder inflates item_h5_image for 22 and
 * item_h5_text for any other value, and onBindViewHolder fills the holder of the matching type.
 */
package com.velviren.zlb.shop.business.merchant.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ext.dip as dipToPx
import app.ext.loadImage
import app.ext.ossResizeUrl
import app.ui.ImageUtils.getScreenSize as screenWidth
import app.shop.AppHolder
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.H5Model

class MerchantGoodsH5Adapter(private val items: List<H5Model>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position].isImage) 22 else 11
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item.isImage) {
            // Because the casts are safe casts, a holder of the wrong type is left unbound instead
            // of throwing.
            val iHolder = holder as? MerchantGoodsH5ImageView
            if (iHolder != null) {
                val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
                // The row itself is sized to the screen width minus 24dp, with the height taken
                // from item.rate; for example, a width of 1008px and a rate of 2.0 give 504px.
                params.width = screenWidth(AppHolder.getApp())[0] - holder.itemView.context.dipToPx(24)
                params.height = (params.width / item.rate).toInt()
                holder.itemView.layoutParams = params
                val w = params.height
                val h = params.width
                val url = item.url.ossResizeUrl(w, h)
                iHolder.imageView.loadImage(url, R.mipmap.place_holder, R.mipmap.place_holder)
            }
        } else {
            val tHolder = holder as? MerchantGoodsH5TextView
            if (tHolder != null) {
                tHolder.textView.text = item.text
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // These view type numbers must match the ones in getItemViewType; any unmatched value
        // falls back to the text layout.
        val h = if (viewType == 22) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_h5_image, parent, false)
            MerchantGoodsH5ImageView(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_h5_text, parent, false)
            MerchantGoodsH5TextView(view)
        }
        return h
    }
}
