/*
 * Binds one merchant goods record into a list card: a state code derived from the record sets the
 * colour strip, the state label, the detail fields and a row of four action buttons. The view
 * fields look themselves up lazily from the item view, and bind fills all of them on each call,
 * including calls on a recycled holder. Each action button forwards a tap to the shared listener
 * with the adapter position read when the tap happens. The listener must be assigned for taps to
 * have any effect.
 */
package com.velviren.zlb.shop.business.merchant.adapter

import android.graphics.Color
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.MerchantEditGoods

import app.ext.dip as dipToPx
import app.ext.findView
import app.ext.formatDecimal
import app.ext.loadImage
import app.ext.ossResizeUrl
import app.ext.parseDate
import app.ext.setVisibleWhen
import app.ui.SpannableBuilder
import app.shop.AppHolder
import app.merchant.goods.GoodsHelper
import app.order.detail.item.GoodsItemListener
import app.ui.text

/**
 * 商户商品
 */
class MerchantGoodsView(
    view: View,
) : RecyclerView.ViewHolder(view) {

    /**
     * The left strip and the state label share one colour from GoodsHelper.getStateColor, so the
     * two always match for a given state.
     */
    val leftLine by lazy { findView<View>(R.id.left_line) }
    val timeTv by lazy { findView<AppCompatTextView>(R.id.time_tv) }
    val stateTv by lazy { findView<AppCompatTextView>(R.id.state_tv) }

    val goodsName by lazy { findView<AppCompatTextView>(R.id.goods_name) }
    val ivImage by lazy { findView<ShapeableImageView>(R.id.ivImage) }
    val stockNum by lazy { findView<AppCompatTextView>(R.id.stock_num) }
    val backRate by lazy { findView<AppCompatTextView>(R.id.back_rate) }
    val riceTv by lazy { findView<AppCompatTextView>(R.id.rice_tv) }

    /**
     * Four reusable action slots; which slots show, and which listener method each slot calls,
     * depends on the state branch below.
     */
    val action0 by lazy { findView<AppCompatTextView>(R.id.action_0) }
    val action1 by lazy { findView<AppCompatTextView>(R.id.action_1) }
    val action2 by lazy { findView<AppCompatTextView>(R.id.action_2) }
    val action3 by lazy { findView<AppCompatTextView>(R.id.action_3) }

    /**
     * When this is null, every action tap does nothing because each click lambda uses a safe call.
     */
    var listener: GoodsItemListener? = null

    /**
     * Resolves the state code first, because the colours, the status text and the button layout
     * all depend on it; then sets the text and image fields; then configures the action buttons.
     */
    fun bind(model: MerchantEditGoods) {
        // 当前状态
        val stateCode = GoodsHelper.stateFromCode(model.state ?: 0)

        // A null model.state is treated as code 0 before GoodsHelper maps it to a state name.
        val showSatus = GoodsHelper.getStateText(stateCode)
        // Evaluates to null when createTime is null or parseDate returns null, which leaves the
        // time label empty.
        val showTime = model.createTime?.parseDate()?.toString("yyyy-MM-dd HH:mm")
        val showGoodsName = model.goodsName
        val showStockNum = model.stock
        val showPrice = model.price
        val showRate = model.backDisplay
        // Requests a square image of 90 dp on each side, converted to pixels with the app context,
        // so the image size does not depend on this holder's view.
        val showImage = model.goodsImage.ossResizeUrl(
            AppHolder.getApp().dipToPx(90),
            AppHolder.getApp().dipToPx(90)
        )

        leftLine.setBackgroundColor(GoodsHelper.getStateColor(stateCode))

        timeTv.text = showTime
        stateTv.text = showSatus
        stateTv.setTextColor(GoodsHelper.getStateColor(stateCode))

        ivImage.loadImage(
            showImage,
            R.mipmap.place_holder,
            R.mipmap.place_holder,
        )
        goodsName.text = showGoodsName
        val rateBuilder = SpannableBuilder.newBuilder()
        // Shows a grey label followed by the bold orange commission rate, both at size 14; the
        // rate text comes from the model as given.
        rateBuilder.append("分佣比例：", Color.parseColor("#666666"), 14)
        rateBuilder.append(showRate, Color.parseColor("#FE7100"), 14, bold = true)
        backRate.text = rateBuilder.text

        // Builds the stock text by string interpolation, so a null stock shows as the literal word
        // null.
        stockNum.text = "库存：$showStockNum"
        // The price is drawn as a smaller currency sign (12) followed by a larger figure (20),
        // both in the same orange.
        val priceBuilder = SpannableBuilder.newBuilder()
        priceBuilder.append("￥", Color.parseColor("#FE7100"), 12, bold = true)
        priceBuilder.append(showPrice.formatDecimal(), Color.parseColor("#FE7100"), 20, bold = true)
        priceBuilder.append("", Color.parseColor("#333333"), 14)
        riceTv.text = priceBuilder.text

        // Each state branch sets visibility, then background, text colour, label and click handler
        // for each visible slot. The same slot can call different listener methods in different
        // states. For example, the first slot deletes when offline, while delete moves to the
        // second slot in platformOffline.
        when (stateCode) {
            "offline" -> {
                // Offline shows all four slots: delete, commission setting, edit, and put on
                // shelf.
                action0.setVisibleWhen { true }
                action1.setVisibleWhen { true }
                action2.setVisibleWhen { true }
                action3.setVisibleWhen { true }

                action0.setBackgroundResource(R.drawable.shape_line_cc_18r)
                action0.setTextColor(Color.parseColor("#333333"))
                action0.text = "删除"
                action0.setOnClickListener {
                    // absoluteAdapterPosition is read at tap time, not at bind time, so the
                    // position stays correct after items move. It can be RecyclerView.NO_POSITION
                    // if the holder has been detached.
                    listener?.onDelete(absoluteAdapterPosition)
                }
                action1.setBackgroundResource(R.drawable.shape_line_cc_18r)
                action1.setTextColor(Color.parseColor("#333333"))
                action1.text = "分佣设置"
                action1.setOnClickListener {
                    listener?.onCommissionSetting(absoluteAdapterPosition)
                }
                action2.setBackgroundResource(R.drawable.shape_line_cc_18r)
                action2.setTextColor(Color.parseColor("#333333"))
                action2.text = "编辑"
                action2.setOnClickListener {
                    listener?.onEdit(absoluteAdapterPosition)
                }
                // Only the put-on-shelf action uses the orange outline and text, which sets it
                // apart from the grey actions.
                action3.setBackgroundResource(R.drawable.shape_line_fe7_18r)
                action3.setTextColor(Color.parseColor("#FE7100"))
                action3.text = "上架"
                action3.setOnClickListener {
                    listener?.onPutOnShelf(absoluteAdapterPosition)
                }
            }

            "platformOffline" -> {
                // Platform offline hides the first slot and has no put-on-shelf action; delete,
                // commission setting and edit shift one slot to the right.
                action0.setVisibleWhen { false }
                action1.setVisibleWhen { true }
                action2.setVisibleWhen { true }
                action3.setVisibleWhen { true }

                action1.setBackgroundResource(R.drawable.shape_line_cc_18r)
                action1.setTextColor(Color.parseColor("#333333"))
                action1.text = "删除"
                action1.setOnClickListener {
                    listener?.onDelete(absoluteAdapterPosition)
                }

                action2.setBackgroundResource(R.drawable.shape_line_cc_18r)
                action2.setTextColor(Color.parseColor("#333333"))
                action2.text = "分佣设置"
                action2.setOnClickListener {
                    listener?.onCommissionSetting(absoluteAdapterPosition)
                }

                action3.setBackgroundResource(R.drawable.shape_line_cc_18r)
                action3.setTextColor(Color.parseColor("#333333"))
                action3.text = "编辑"
                action3.setOnClickListener {
                    listener?.onEdit(absoluteAdapterPosition)
                }
            }

            "valid" -> {
                // Valid shows all four slots; the second slot takes the item off the shelf where
                // offline offered put on shelf in the last slot.
                action0.setVisibleWhen { true }
                action1.setVisibleWhen { true }
                action2.setVisibleWhen { true }
                action3.setVisibleWhen { true }

                action0.setBackgroundResource(R.drawable.shape_line_cc_18r)
                action0.setTextColor(Color.parseColor("#333333"))
                action0.text = "删除"
                action0.setOnClickListener {
                    listener?.onDelete(absoluteAdapterPosition)
                }
                action1.setBackgroundResource(R.drawable.shape_line_cc_18r)
                action1.setTextColor(Color.parseColor("#333333"))
                action1.text = "下架"
                action1.setOnClickListener {
                    listener?.onTakeOffShelf(absoluteAdapterPosition)
                }
                action2.setBackgroundResource(R.drawable.shape_line_cc_18r)
                action2.setTextColor(Color.parseColor("#333333"))
                action2.text = "分佣设置"
                action2.setOnClickListener {
                    listener?.onCommissionSetting(absoluteAdapterPosition)
                }
                action3.setBackgroundResource(R.drawable.shape_line_cc_18r)
                action3.setTextColor(Color.parseColor("#333333"))
                action3.text = "编辑"
                action3.setOnClickListener {
                    listener?.onEdit(absoluteAdapterPosition)
                }
            }

            "waitAuth" -> {
                // Waiting for review shows only the last slot, which deletes the item.
                action0.setVisibleWhen { false }
                action1.setVisibleWhen { false }
                action2.setVisibleWhen { false }
                action3.setVisibleWhen { true }

                action3.setBackgroundResource(R.drawable.shape_line_cc_18r)
                action3.setTextColor(Color.parseColor("#333333"))
                action3.text = "删除"
                action3.setOnClickListener {
                    listener?.onDelete(absoluteAdapterPosition)
                }
            }

            "refused" -> {
                // Refused shows delete and edit in the last two slots and hides the first two.
                action0.setVisibleWhen { false }
                action1.setVisibleWhen { false }
                action2.setVisibleWhen { true }
                action3.setVisibleWhen { true }

                action2.setBackgroundResource(R.drawable.shape_line_cc_18r)
                action2.setTextColor(Color.parseColor("#333333"))
                action2.text = "删除"
                action2.setOnClickListener {
                    listener?.onDelete(absoluteAdapterPosition)
                }

                action3.setBackgroundResource(R.drawable.shape_line_cc_18r)
                action3.setTextColor(Color.parseColor("#333333"))
                action3.text = "编辑"
                action3.setOnClickListener {
                    listener?.onEdit(absoluteAdapterPosition)
                }
            }
        }
    }

}
