/*
 * Shows a consultation thread in two row layouts: text only when an entry has no remark images, or
 * text plus a three-column image grid otherwise. Both providers share bindConsultContent for the
 * header and body. The value from getItemType must match the providers' itemViewType values 0 and
 * 1.
 */
package com.velviren.zlb.shop.business.mine.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.parseDate
import app.ext.setAvatar
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.ConsultHistory

class ConsultHistoryAdapter(mData: ArrayList<ConsultHistory>) :
    BaseProviderMultiAdapter<ConsultHistory>(mData) {


    init {
        addItemProvider(TextProvider())
        addItemProvider(ImageProvider())
    }


    override fun getItemType(data: List<ConsultHistory>, position: Int): Int {
        // Null and empty remarkImage both give type 0, so the image provider only sees non-empty
        // strings.
        return if (data[position].remarkImage.isNullOrEmpty()) 0 else 1
    }

    fun bindConsultContent(helper: BaseViewHolder, item: ConsultHistory) {
        // A non-empty merchantId shows the shop logo and name, and otherwise the poster's avatar
        // and nickname are shown.
        if (!item.merchantId.isNullOrEmpty()) {//卖方
            helper.setAvatar(R.id.ivHead, item.logo)
            helper.setText(R.id.tvNick, item.merchantName)
        } else {
            helper.setAvatar(R.id.ivHead, item.avatar)
            helper.setText(R.id.tvNick, item.nickName)
        }
        helper.setText(R.id.tvContent, item.content)
            .setText(R.id.tvTime, item.createTime.parseDate()?.toString("yyyy-MM-dd"))
    }

    inner class TextProvider : BaseItemProvider<ConsultHistory>() {
        override val layoutId: Int = R.layout.item_list_consult_history_text
        override val itemViewType: Int = 0
        override fun convert(helper: BaseViewHolder, item: ConsultHistory) {
            bindConsultContent(helper, item)
        }
    }

    inner class ImageProvider : BaseItemProvider<ConsultHistory>() {
        override val layoutId: Int = R.layout.item_list_consult_history_contain_images
        override val itemViewType: Int = 1
        override fun convert(helper: BaseViewHolder, item: ConsultHistory) {
            bindConsultContent(helper, item)
            helper.getViewOrNull<RecyclerView>(R.id.rvImages)?.run {
                // A new layout manager and adapter are built on every bind, so a recycled row
                // never shows the previous entry's images.
                layoutManager = GridLayoutManager(this@ImageProvider.context, 3)
                adapter =
                    ImageStringAdapter(
                        ArrayList(
                            item.remarkImage?.split(",") ?: mutableListOf()
                        )
                    )
            }
        }
    }
}
