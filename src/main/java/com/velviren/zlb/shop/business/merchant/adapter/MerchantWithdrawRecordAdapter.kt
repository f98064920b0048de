/*
 * Adapter that shows a fixed list of withdrawal records, inflating item_merchant_withdraw_record
 * rows into MerchantWithdrawView holders and binding the record at each position.
 */
package com.velviren.zlb.shop.business.merchant.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.MerchantWithdrawRecord

class MerchantWithdrawRecordAdapter(
    private val records: List<MerchantWithdrawRecord>
): RecyclerView.Adapter<MerchantWithdrawView>() {
    override fun onBindViewHolder(holder: MerchantWithdrawView, position: Int) {
        holder.bind(records[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchantWithdrawView {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_merchant_withdraw_record, parent, false)
        return MerchantWithdrawView(v)
    }

    /**
     * The count follows the list passed in, and the adapter offers no way to change it.
     */
    override fun getItemCount(): Int = records.size

}
