/*
 * Binds a list of sku view models into data-bound rows and gives every row the same listener. Each
 * holder keeps its generated binding. Binding a position sets the model and callback variables and
 * then applies them at once.
 */
package com.velviren.zlb.shop.business.merchant.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.order.detail.goods.GoodsSkuListener
import com.ralbefen.mall.R
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.merchant.common.GoodsSkuViewModel
import com.velviren.zlb.shop.databinding.ItemMerchantSkuBinding

class MerchantGoodsSkuAdapter(private val skuList: List<GoodsSkuViewModel>, private val handler: GoodsSkuListener): RecyclerView.Adapter<MerchantGoodsSkuViewHolder>(){

    override fun onBindViewHolder(holder: MerchantGoodsSkuViewHolder, position: Int) {
        // Binding variable ids of the sku model and the handler
        holder.binding.setVariable(BR.model, skuList[position])
        holder.binding.setVariable(BR.callback, handler)
        // Applies the variables now instead of on the next frame. Without this, a recycled row
        // could briefly show the previous sku's values.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MerchantGoodsSkuViewHolder {
        // Inflating through DataBindingUtil returns the generated binding, so binding a row needs
        // no view lookups.
        val binding: ItemMerchantSkuBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_merchant_sku, parent, false
        )
        return MerchantGoodsSkuViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return skuList.size
    }

}
