/*
 * Shows the details of one group-buy order passed in as a serialized PinOrder extra under "data".
 * onCreate fills the goods image, name, prices and joined count from that order. It parses the
 * order's pinMembers JSON into the shared users list, which backs a four-column avatar grid. One
 * button returns to PinMainActivity. The other opens SharePinGoodsDialog with a PinGoodsDetail
 * built from the order. When the extra is missing or is not a PinOrder, every view is left
 * unfilled and the share button does nothing.
 */
package com.velviren.zlb.shop.business.pin

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import app.ext.SpanBuilder
import app.ext.buildSpannable
import app.ext.formatNumber
import app.ext.ossResizeUrl
import app.ext.setAvatar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.PinGoodsDetail
import com.velviren.zlb.shop.business.model.PinOrder
import com.velviren.zlb.shop.business.model.PinUser
import com.velviren.zlb.shop.common.BaseTitleActivity
import com.velviren.zlb.shop.config.loadUrl as loadImage
import com.velviren.zlb.shop.dialog.SharePinGoodsDialog
import kotlinx.android.synthetic.main.activity_pin_users_info.*

class PinUsersInfoActivity :
    BaseTitleActivity(R.layout.activity_pin_users_info) {

    // The adapter holds this same list instance, so clearing it, adding to it and then calling
    // notifyDataSetChanged is how the grid gets updated.
    private val users = ArrayList<PinUser>()

    private val pinOrder by lazy {
        // The safe cast yields null when the extra is absent or of another type, and every use
        // below is wrapped in pinOrder?.let.
        intent.getSerializableExtra("data") as? PinOrder
    }

    private val userAdapter by lazy {
        object : BaseQuickAdapter<PinUser, BaseViewHolder>(R.layout.item_grid_pin_user, users) {
            override fun convert(holder: BaseViewHolder, item: PinUser) {
                // Avatars are requested through ossResizeUrl(100, 100) rather than at the stored
                // URL.
                holder.setAvatar(R.id.ivHead, item.avatar.ossResizeUrl(100, 100))
                holder.setText(R.id.tvNick, item.name)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle("拼团详情")

        rvUsers.layoutManager = GridLayoutManager(this, 4)
        rvUsers.adapter = userAdapter

        tvAction1.setOnClickListener {
            Intent(this, PinMainActivity::class.java).apply {
                // With FLAG_ACTIVITY_CLEAR_TOP, if PinMainActivity is already in the task, the
                // activities above it are closed rather than a second copy being stacked on top.
                this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }.also { startActivity(it) }
            finish()
        }

        tvAction.setOnClickListener {
            pinOrder?.let {
                // Only the image, id and name are copied into PinGoodsDetail, so its other fields
                // keep their defaults when the share dialog reads them.
                val detail = PinGoodsDetail().apply {
                    this.mainImg = it.goodsImg
                    this.goodsId = it.goodsId
                    this.goodsName = it.goodsName
                }
                SharePinGoodsDialog().apply {
                    arguments = bundleOf("data" to detail)
                }.show(supportFragmentManager, "share")
            }
        }

        pinOrder?.let {
            ivImage.loadImage(it.goodsImg)
            tvGoodsName.text = it.goodsName
            tvLeftP.text = "¥${it.oldPrice.formatNumber()}"
            tvRightP.text = "¥${it.oldPrice.formatNumber()}"
            tvCount.text = "已拼成${it.nowCount.formatNumber()}人"
            tvDownPrice.text =
                "直降\n¥${((it.oldPrice ?: 0.0) - (it.price ?: 0.0)).formatNumber()}"
            // The currency sign is built with PriceSizer, which applies sizeAll(11), and the
            // formatted price is then appended.
            tvPinPrice.text = "¥".buildSpannable(PriceSizer).append(it.price.formatNumber())
            // The list is cleared first so it holds only this order's members even when pinMembers
            // is null.
            users.clear()
            it.pinMembers?.let {
                val dt: List<PinUser>? = Gson().fromJson(
                    it,
                    object : TypeToken<List<PinUser>>() {}.type
                )
                // A null parse result leaves the list empty.
                dt?.let {
                    users.addAll(it)
                }
            }
            userAdapter.notifyDataSetChanged()
        }
    }

    // A single stateless object is passed where buildSpannable expects a
    // SpanBuilder-to-SpanBuilder function.
    private object PriceSizer : Function1<SpanBuilder, SpanBuilder> {
        override fun invoke(builder: SpanBuilder): SpanBuilder {
            return builder.apply { sizeAll(11) }
        }
    }

}
