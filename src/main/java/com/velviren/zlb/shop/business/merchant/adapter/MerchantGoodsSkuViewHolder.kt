/*
 * Wraps a generated sku row binding so the adapter can set its variables. The binding's root is
 * the row view.
 */
package com.velviren.zlb.shop.business.merchant.adapter

import androidx.recyclerview.widget.RecyclerView
import com.velviren.zlb.shop.databinding.ItemMerchantSkuBinding

class MerchantGoodsSkuViewHolder(val binding: ItemMerchantSkuBinding): RecyclerView.ViewHolder(binding.root)
