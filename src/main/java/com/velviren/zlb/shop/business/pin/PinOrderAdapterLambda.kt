/*
 * Each invoke builds a new list adapter over the activity's pin orders. Every row shows how many
 * people are still missing and a horizontal row of member avatars with its own nested adapter.
 */
package com.velviren.zlb.shop.business.pin

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.buildSpannable as buildSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.PinInfo
import com.velviren.zlb.shop.business.model.PinUser
import com.velviren.zlb.shop.business.pin.adapter.PinUserHeadAdapter

class PinOrderAdapterLambda(
    private val activity: PinGoodsDetailActivity
) : () -> BaseQuickAdapter<PinInfo, BaseViewHolder> {
    override fun invoke(): BaseQuickAdapter<PinInfo, BaseViewHolder> {
        return object : BaseQuickAdapter<PinInfo, BaseViewHolder>(
            R.layout.item_list_pin_goods_order,
            PinGoodsDetailActivity.bridgeGetPinOrders(activity)
        ) {

            init {
                // Taps on tvAction go to the adapter's item-child click listener, not to the row
                // click.
                addChildClickViewIds(R.id.tvAction)
            }

            /**
             * The layout manager is set once per created holder, so reused holders keep it across
             * binds.
             */
            override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
                super.onItemViewHolderCreated(viewHolder, viewType)
                val rv = viewHolder.getView<RecyclerView>(R.id.rvUsers)
                val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                rv.layoutManager = layoutManager
            }

            override fun convert(holder: BaseViewHolder, item: PinInfo) {
                holder.setText(
                    R.id.tvInfo,
                    buildSpan("还差", item.gap.toString()) {
                        colorAll(context, R.color.pin_item_red)
                    }.append("人即可成团")
                )
                val rv = holder.getView<RecyclerView>(R.id.rvUsers)
                // Copying into a new list keeps the appended "more" entry out of item.members, so
                // rebinding a row never stacks extra entries.
                val data = ArrayList<PinUser>()
                item.members?.let {
                    data.addAll(it)
                }
                // Trailing "more" entry shown after the member avatars
                if (data.isNotEmpty()) {
                    data.add(PinUser().apply {
                        this.avatar = PinUserHeadAdapter.MORE_AVATAR_URL
                    })
                }
                rv.adapter = PinUserHeadAdapter(
                    data,
                    R.layout.item_list_pin_home_user2,
                    4
                )
            }
        }
    }
}
