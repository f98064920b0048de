/*
 * Binds one row of the goods chooser. Lazily found child views show the name, a price split into
 * sign and amount, a thumbnail, and a selection circle whose selected state follows the item's
 * isSelected flag. Only MerchantEditGoods entries are bound; any other MerchantGoods leaves the
 * row as the recycled view last showed it.
 */
package com.velviren.zlb.shop.business.merchant.adapter

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ext.dip as dipToPx
import app.ext.findView
import app.ext.formatDecimal
import app.ext.loadImage
import app.ext.ossResizeUrl
import app.ui.SpannableBuilder
import app.shop.AppHolder
import app.ui.appendStyled
import app.ui.text
import com.google.android.material.imageview.ShapeableImageView
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.MerchantEditGoods
import com.velviren.zlb.shop.business.model.MerchantGoods

class MerchantChooseGoodsView(view: View):RecyclerView.ViewHolder(view) {

    /**
     * Each view is found once by findView on first access and then kept for the life of the
     * holder.
     */
    val selectCircleView by lazy {
        findView(R.id.select_circle) as AppCompatImageView
    }

    val imageView by lazy {
        findView(R.id.ivImage) as ShapeableImageView
    }

    val nameView by lazy {
        findView(R.id.name_tv) as AppCompatTextView
    }

    val priceView by lazy {
        findView(R.id.price_tv) as AppCompatTextView
    }

    fun update(merchantGoods: MerchantGoods){
        if (merchantGoods is MerchantEditGoods) {
            val name = merchantGoods.goodsName
            // A null price shows as formatDecimal of 0.0 instead of leaving the price blank.
            val price = merchantGoods.price ?: 0.0
            val img = merchantGoods.goodsImage
            nameView.setText(name)
            selectCircleView.isSelected = merchantGoods.isSelected
            priceView.setText( SpannableBuilder.newBuilder().apply {
                appendStyled("￥",Color.parseColor("#FE7100"),12,bold = true)
                appendStyled(price.formatDecimal(),Color.parseColor("#FE7100"),20,bold = true)
                appendStyled("",Color.parseColor("#333333"),14)
            }.text)
            // The image URL is resized to 90dp square, in pixels taken from the application
            // context, and does not depend on the size of the view itself.
            imageView.loadImage(
                img.ossResizeUrl(
                    AppHolder.getApp().dipToPx(90),
                    AppHolder.getApp().dipToPx(90)
                ),
                R.mipmap.place_holder,
                R.mipmap.place_holder
            )
        }
    }

}
