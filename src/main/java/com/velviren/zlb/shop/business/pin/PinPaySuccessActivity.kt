/*
 * Shows the result screen after a group-buy payment, built from the order passed in the intent
 * extra "data". The order's members JSON is parsed into the shared users list, which backs the
 * four-column avatar grid, and the goods fields fill the price and name views. Three click targets
 * read the same order: one returns to PinMainActivity, one opens the share dialog, and one opens
 * the goods detail page. If the order or its goods are null, the views stay unfilled and the
 * handlers that need goods do nothing.
 */
package com.velviren.zlb.shop.business.pin

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import app.ext.formatNumber
import app.ext.ossResizeUrl
import app.ext.setImage
import app.ext.buildSpannable as spanBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.PinGoodsDetail
import com.velviren.zlb.shop.business.model.PinOrderResp
import com.velviren.zlb.shop.business.model.PinUser
import com.velviren.zlb.shop.common.BaseTitleActivity
import com.velviren.zlb.shop.config.buildGradientText
import com.velviren.zlb.shop.config.formatNumberShort
import com.velviren.zlb.shop.config.loadUrl as loadImageInto
import com.velviren.zlb.shop.dialog.SharePinGoodsDialog
import kotlinx.android.synthetic.main.activity_pin_pay_success.*

/**
 * 拼团支付成功
 */
class PinPaySuccessActivity : BaseTitleActivity(R.layout.activity_pin_pay_success) {

    // Null when the extra is missing or is not a PinOrderResp; every later use goes through a safe
    // call.
    private val order: PinOrderResp? by lazy {
        intent.getSerializableExtra("data") as? PinOrderResp
    }
    private val users = ArrayList<PinUser>()
    // The adapter holds the users list itself, so changing users and then calling
    // notifyDataSetChanged redraws the grid; avatars are requested at 100x100.
    private val adapter by lazy {
        object : BaseQuickAdapter<PinUser, BaseViewHolder>(R.layout.item_grid_pin_user, users) {
            override fun convert(holder: BaseViewHolder, item: PinUser) {
                holder.setImage(R.id.ivHead, item.avatar.ossResizeUrl(100, 100))
                holder.setText(R.id.tvNick, item.name)
            }
        }
    }

    // A named TypeToken subclass keeps the List<PinUser> element type at runtime, so Gson builds
    // PinUser objects.
    private class PinUserListTypeToken : TypeToken<List<PinUser>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("支付成功")
        rvUsers.layoutManager = GridLayoutManager(this, 4)
        rvUsers.adapter = adapter
        tvAction1.setOnClickListener {
            startActivity(Intent(this@PinPaySuccessActivity, PinMainActivity::class.java).apply {
                // With CLEAR_TOP, any activities above an existing PinMainActivity in the task are
                // removed, and this screen then finishes itself.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            })
            finish()
        }
        tvAction.setOnClickListener {
            val goods = order?.goods ?: return@setOnClickListener
            SharePinGoodsDialog().apply {
                // The share dialog only gets image, id and name, copied into a fresh
                // PinGoodsDetail under the "data" argument.
                val data = PinGoodsDetail()
                data.mainImg = goods.img
                data.goodsId = goods.id
                data.goodsName = goods.name
                arguments = bundleOf("data" to data)
            }.show(supportFragmentManager, "share")
        }
        rlGoodsLayout.setOnClickListener {
            val goods = order?.goods ?: return@setOnClickListener
            startActivity(
                Intent(
                    this@PinPaySuccessActivity,
                    PinGoodsDetailActivity::class.java
                ).apply {
                    // The detail screen receives the goods id as a string.
                    putExtra("id", goods.id.toString())
                })
        }
        order?.apply {
            members?.also {
                // members is a JSON string, and the parsed list replaces whatever users held
                // before.
                val list = Gson().fromJson<List<PinUser>>(it, PinUserListTypeToken().type)
                users.clear()
                users.addAll(list)
                adapter.notifyDataSetChanged()
            }
            goods?.apply {
                // The gradient prefix is built from the people count, and the goods name is
                // appended after it.
                tvGoodsName.text = buildGradientText(getPeopleCount(), this@PinPaySuccessActivity)
                    .append(name)
                ivImage.loadImageInto(img.ossResizeUrl(300, 300))
                tvLeftP.text = "¥${originPrice.formatNumber()}"
                tvRightP.text = "¥${originPrice.formatNumber()}"
                tvDownPrice.text = "直降\n¥${getDownPrice().formatNumber()}"
                // Only the currency sign is drawn at size 11, and the formatted price follows at
                // normal size.
                tvPinPrice.text = "¥".spanBuilder { s ->
                    s.sizeAll(11)
                    s
                }.append(price.formatNumber())
                tvCount.text = "已拼成${nowCount.formatNumberShort()}人"
            }
        }
    }
}
