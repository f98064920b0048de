/*
 * Renders one merchant goods row in a RecyclerView. bind turns the row's numeric state into a
 * state key through GoodsHelper, which also supplies the colour and label for the side line and
 * status text. It then fills the time, name, stock, image and price views. After that it sets up
 * the three action buttons for that state and wires each one to a GoodsItemCallback method. Each
 * callback receives the holder's adapter position, read when the tap happens, so the listener must
 * be assigned before taps are to be handled.
 */
package com.velviren.zlb.shop.business.merchant.adapter

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ext.dip as dipToPx
import app.ext.findView
import app.ext.gone
import app.ext.loadImage
import app.ext.ossResizeUrl
import app.ext.parseDate
import app.ext.setVisibleWhen as visibleIf
import app.ui.SpannableBuilder
import app.shop.AppHolder
import app.merchant.goods.GoodsHelper
import app.order.detail.item.GoodsItemCallback
import app.ui.appendStyled
import app.ui.text
import com.google.android.material.imageview.ShapeableImageView
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.MerchantRiceGoods

class MerchantRiceGoodsView(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Each view reference is found by findView on first access and cached after that, so rebinding
     * a recycled holder does not repeat the lookup.
     */
    val leftLine by lazy {
        findView<View>(R.id.left_line)
    }

    val timeText by lazy {
        findView<AppCompatTextView>(R.id.time_tv)
    }

    val stateText by lazy {
        findView<AppCompatTextView>(R.id.state_tv)
    }

    val goodsNameText by lazy {
        findView<AppCompatTextView>(R.id.goods_name)
    }

    val image by lazy {
        findView<ShapeableImageView>(R.id.ivImage)
    }

    val stockText by lazy {
        findView<AppCompatTextView>(R.id.stock_num)
    }

    val riceText by lazy {
        findView<AppCompatTextView>(R.id.rice_tv)
    }

    val actionLeft by lazy {
        findView<AppCompatTextView>(R.id.action_left)
    }

    val actionMid by lazy {
        findView<AppCompatTextView>(R.id.action_mid)
    }

    val actionRight by lazy {
        findView<AppCompatTextView>(R.id.action_right)
    }

    /**
     * Receives the row actions. While it is null, button taps do nothing, because every click
     * handler calls it through a safe call.
     */
    var listener: GoodsItemCallback? = null

    fun bind(model: MerchantRiceGoods) {
        // A missing state is passed as code 0, so GoodsHelper decides how an item without a state
        // is shown. The resulting key picks the button layout in the when below.
        val state = GoodsHelper.stateFromCode(model.state ?: 0)
        // Null when createTime is absent, which leaves the time label empty. Otherwise the date is
        // formatted as year-month-day followed by hours and minutes.
        val time = model.createTime?.parseDate()?.toString("yyyy-MM-dd HH:mm")
        val goodsName = model.goodsName
        val stock = model.stock
        val price = model.price
        val goodsImage = model.goodsImage
        // The side line and the status text use the same state colour, so they always match for a
        // given state.
        leftLine.setBackgroundColor(GoodsHelper.getStateColor(state))
        timeText.text = time
        stateText.text = GoodsHelper.getStateText(state)
        stateText.setTextColor(GoodsHelper.getStateColor(state))
        // Requests a copy of the image resized to a 90dp square, converted to pixels for the
        // current device. The same placeholder drawable is passed for both fallback slots.
        image.loadImage(
            goodsImage.ossResizeUrl(AppHolder.getApp().dipToPx(90), AppHolder.getApp().dipToPx(90)),
            R.mipmap.place_holder,
            R.mipmap.place_holder
        )
        goodsNameText.text = goodsName
        stockText.text = "库存：${stock}"
        val riceBuilder = SpannableBuilder.newBuilder()
        // The price is drawn large, bold and orange, with the coupon unit appended directly to the
        // number.
        riceBuilder.appendStyled("${price}助农券", Color.parseColor("#FE7100"), 20, bold = true)
        riceBuilder.appendStyled("", Color.parseColor("#333333"), 14)
        riceText.text = riceBuilder.text

        // Each branch sets the visibility, styling, label and click handler for the buttons it
        // uses. Handlers are reassigned on every bind, so a recycled holder picks up the actions
        // for the current item's state.
        when (state) {
            "valid" -> {   //上架
                actionLeft.visibleIf { true }
                actionMid.visibleIf { true }
                actionRight.visibleIf { true }
                actionLeft.setTextColor(Color.parseColor("#333333"))
                actionLeft.setBackgroundResource(R.drawable.shape_line_cc_18r)
                actionLeft.text = "删除"
                actionMid.setTextColor(Color.parseColor("#333333"))
                actionMid.setBackgroundResource(R.drawable.shape_line_cc_18r)
                actionMid.text = "下架"
                actionRight.setTextColor(Color.parseColor("#333333"))
                actionRight.setBackgroundResource(R.drawable.shape_line_cc_18r)
                actionRight.text = "编辑"

                // absoluteAdapterPosition is read when the tap happens, not at bind time, so the
                // callback gets the row's current index even after items have moved.
                actionLeft.setOnClickListener { listener?.delete(absoluteAdapterPosition) }
                actionMid.setOnClickListener { listener?.offShelf(absoluteAdapterPosition) }
                actionRight.setOnClickListener { listener?.edit(absoluteAdapterPosition) }
            }

            "refused" -> {  //拒绝
                // Rejected items offer only delete and edit, shown on the middle and right
                // buttons, with the left button hidden.
                actionLeft.visibleIf { false }
                actionMid.visibleIf { true }
                actionRight.visibleIf { true }
                actionMid.setTextColor(Color.parseColor("#333333"))
                actionMid.setBackgroundResource(R.drawable.shape_line_cc_18r)
                actionMid.text = "删除"
                actionRight.setTextColor(Color.parseColor("#333333"))
                actionRight.setBackgroundResource(R.drawable.shape_line_cc_18r)
                actionRight.text = "编辑"

                actionMid.setOnClickListener { listener?.delete(absoluteAdapterPosition) }
                actionRight.setOnClickListener { listener?.edit(absoluteAdapterPosition) }
            }

            "waitAuth" -> {    //审核中
                // Items under review keep a single action, delete, on the right button. The other
                // two buttons are hidden with gone().
                actionLeft.gone()
                actionMid.gone()
                actionRight.visibleIf { true }
                actionRight.setTextColor(Color.parseColor("#333333"))
                actionRight.setBackgroundResource(R.drawable.shape_line_cc_18r)
                actionRight.text = "删除"
                actionRight.setOnClickListener { listener?.delete(absoluteAdapterPosition) }
            }

            "offline" -> {  //已下架
                actionLeft.visibleIf { true }
                actionMid.visibleIf { true }
                actionRight.visibleIf { true }
                actionLeft.setTextColor(Color.parseColor("#333333"))
                actionLeft.setBackgroundResource(R.drawable.shape_line_cc_18r)
                actionLeft.text = "删除"
                actionMid.setTextColor(Color.parseColor("#333333"))
                actionMid.setBackgroundResource(R.drawable.shape_line_cc_18r)
                actionMid.text = "编辑"
                // Only the put-on-shelf action uses orange text and an orange outline, which sets
                // it apart from the grey delete and edit buttons.
                actionRight.setTextColor(Color.parseColor("#FE7100"))
                actionRight.setBackgroundResource(R.drawable.shape_line_fe7_18r)
                actionRight.text = "上架"

                actionLeft.setOnClickListener { listener?.delete(absoluteAdapterPosition) }
                actionMid.setOnClickListener { listener?.edit(absoluteAdapterPosition) }
                actionRight.setOnClickListener { listener?.onShelf(absoluteAdapterPosition) }
            }

            "platformOffline" -> {  //平台下架
                // Platform-removed items get the same two-button arrangement as rejected ones:
                // delete in the middle, edit on the right and the left button hidden.
                actionLeft.visibleIf { false }
                actionMid.visibleIf { true }
                actionRight.visibleIf { true }
                actionMid.setTextColor(Color.parseColor("#333333"))
                actionMid.setBackgroundResource(R.drawable.shape_line_cc_18r)
                actionMid.text = "删除"

                actionRight.setTextColor(Color.parseColor("#333333"))
                actionRight.setBackgroundResource(R.drawable.shape_line_cc_18r)
                actionRight.text = "编辑"
                actionMid.setOnClickListener { listener?.delete(absoluteAdapterPosition) }
                actionRight.setOnClickListener { listener?.edit(absoluteAdapterPosition) }
            }
        }

    }
}
