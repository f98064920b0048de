/*
 * Adapter that shows a fixed list of wallet records, creating one MerchantWalletRecordViewHolder
 * per inflated row and binding the record at each position.
 */
package com.velviren.zlb.shop.business.merchant.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.MerchantWalletRecord

class MerchantWalletRecordAdapter(
    private val records: List<MerchantWalletRecord>
): RecyclerView.Adapter<MerchantWalletRecordViewHolder>() {
    override fun onBindViewHolder(holder: MerchantWalletRecordViewHolder, position: Int) {
        holder.bind(records[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchantWalletRecordViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_merchant_record, parent, false)
        return MerchantWalletRecordViewHolder(v)
    }

    override fun getItemCount(): Int = records.size

}
