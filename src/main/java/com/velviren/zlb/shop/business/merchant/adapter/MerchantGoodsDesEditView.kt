/*
 * Keeps the generated binding so the adapter can reach imageView and set binding variables.
 */
package com.velviren.zlb.shop.business.merchant.adapter

import androidx.recyclerview.widget.RecyclerView
import com.velviren.zlb.shop.databinding.ItemMerchantGoodsDesEditBinding

class MerchantGoodsDesEditView(val binding: ItemMerchantGoodsDesEditBinding) : RecyclerView.ViewHolder(binding.root) {
}
