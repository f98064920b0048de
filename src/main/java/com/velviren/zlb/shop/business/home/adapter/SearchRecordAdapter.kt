/*
 * Binds each SearchRecord into a search-history grid cell by putting its content into tvContent.
 */
package com.velviren.zlb.shop.business.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.SearchRecord

/**
 * 标签Adapter
 */
class SearchRecordAdapter(mData: ArrayList<SearchRecord>) : BaseQuickAdapter<SearchRecord, BaseViewHolder>(R.layout.item_grid_search_history, mData) {

    /**
     * Only the content text is bound; no other view or formatting is touched.
     */
    override fun convert(holder: BaseViewHolder, item: SearchRecord) {
        holder.setText(R.id.tvContent, item.content)

    }

}
