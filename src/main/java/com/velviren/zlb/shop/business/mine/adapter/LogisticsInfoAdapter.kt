/*
 * Fills each logistics row with the entry's status and time.
 */
package com.velviren.zlb.shop.business.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.LogisticsInfo

class LogisticsInfoAdapter(mData: ArrayList<LogisticsInfo>): BaseQuickAdapter<LogisticsInfo, BaseViewHolder>(
    R.layout.item_list_logistics_info,
    mData
){
    override fun convert(holder: BaseViewHolder, item: LogisticsInfo) {
        holder.setText(R.id.tvContent,item.status)
        // Each space becomes a line break, so a space-separated date and time show on two lines; a
        // null time stays null.
        holder.setText(R.id.tvTime,item.time?.replace(" ","\n"))

    }
}
