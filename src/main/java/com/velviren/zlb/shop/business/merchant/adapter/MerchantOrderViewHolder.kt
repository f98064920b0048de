/*
 * Shows one merchant-side order as a list row: the buyer's avatar and nickname, a colored state
 * label, the goods, a payment summary, and up to three action buttons whose labels depend on the
 * order state. bind derives a state string from the order and isMerchant and stores it in the
 * state field. onClick later reads that same field to decide which listener callback a button tap
 * fires. The caller must set isMerchant and listener before bind runs. Views are looked up lazily,
 * and the three action buttons register this holder as their click handler on first access.
 */
package com.velviren.zlb.shop.business.merchant.adapter

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ext.dip as dipToPx
import app.ext.findView
import app.ext.formatDecimal
import app.ext.invisible
import app.ext.loadImage
import app.ext.ossResizeUrl
import app.ext.visible
import app.ext.setVisibleWhen as visibleIf
import app.ui.SpannableBuilder
import app.shop.AppHolder
import app.merchant.goods.OrderActions
import app.order.detail.item.GoodsItemEventListener
import app.ui.appendStyled
import app.ui.text
import com.google.android.material.imageview.ShapeableImageView
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.MerchantGoodsInOrder
import com.velviren.zlb.shop.business.model.MerchantOrder

class MerchantOrderViewHolder(view: View) : RecyclerView.ViewHolder(view),
    View.OnClickListener {

    /**
     * Receives button and row taps, each with the holder's absolute adapter position read when the
     * tap happens.
     */
    var listener: GoodsItemEventListener? = null
    /**
     * Passed to stateApp in bind, so it must be set before bind to get the intended state.
     */
    var isMerchant: Boolean = false

    //列表
    private val shopIcon: ShapeableImageView by lazy { findView<ShapeableImageView>(R.id.ivShopIcon) }
    private val shopName: TextView by lazy { findView<TextView>(R.id.tvShopName) }
    private val stateText: TextView by lazy { findView<TextView>(R.id.tvState) }
    val goodsImage: ShapeableImageView by lazy { findView<ShapeableImageView>(R.id.ivImage) }
    private val goodsName: TextView by lazy { findView<TextView>(R.id.tvGoodsName) }
    private val goodsSpec: TextView by lazy { findView<TextView>(R.id.tvSpec) }
    private val goodsCount: TextView by lazy { findView<TextView>(R.id.tvCount) }
    private val goodsPrice: TextView by lazy { findView<TextView>(R.id.tvPrice) }
    private val payInfo: TextView by lazy { findView<TextView>(R.id.tvPayInfo) }
    /**
     * The click handler is attached the first time bind touches this button, which happens in
     * every recognised state.
     */
    private val action2: TextView by lazy { findView<TextView>(R.id.tvAction2).apply { setOnClickListener(this@MerchantOrderViewHolder) } }
    private val action1: TextView by lazy { findView<TextView>(R.id.tvAction1).apply { setOnClickListener(this@MerchantOrderViewHolder) } }
    private val action: TextView by lazy { findView<TextView>(R.id.tvAction).apply { setOnClickListener(this@MerchantOrderViewHolder) } }

    private val moreIcon: View by lazy { findView<View>(R.id.more_icon) }
    /**
     * Three fixed thumbnail slots used when an order holds other than exactly one goods entry.
     */
    private val goodsV: ArrayList<View> by lazy {
        arrayListOf<View>(
            findView(R.id.goods_0),
            findView(R.id.goods_1),
            findView(R.id.goods_2)
        )
    }
    private val midContainer: LinearLayout by lazy { findView<LinearLayout>(R.id.mid_container) }

    /**
     * Written by bind and read by onClick, so taps always act on the most recently bound order.
     */
    private var state: String = ""

    override fun onClick(view: View?) {
        when (view?.id) {
            // The left button only cancels in the two pre-shipment states. In other states, taps
            // on it do nothing.
            R.id.tvAction2 -> when (state) {
                "WAIT_PAY",  //待付款
                "WAIT_SHIP" -> listener?.onOpenCancelPage(absoluteAdapterPosition)        //待发货
            }
            R.id.tvAction1 -> when (state) {
                "WAIT_RECEIPT", //待收货
                "WAIT_PAY",  //待付款
                "WAIT_SHIP" -> listener?.onCallPhone(absoluteAdapterPosition)        //待发货
            }
            // The same right-hand button maps to a different callback per state, matching the
            // label bind gives it.
            R.id.tvAction -> when (state) {
                "WAIT_RECEIPT" -> listener?.onOpenLogistics(absoluteAdapterPosition)    //待收货
                "RECEIPT_COMPLETED",  //已完成
                "CANCEL" -> listener?.onDeleteOrder(absoluteAdapterPosition)    //已取消
                "WAIT_PAY" ->//待付款
                                listener?.onSetFee(absoluteAdapterPosition)
                "WAIT_SHIP" -> listener?.onOpenSendPage(absoluteAdapterPosition)        //待发货
            }
        }
    }

    fun bind(model: MerchantOrder) {
        state = model.stateApp(isMerchant)
        val shopIcon_ = model.avatar
        val shopName_ = model.userNickname
        val goodsCount_ = model.goods?.size ?: 0
        // A null payMoney becomes an empty string, so the summary shows only the currency sign.
        val payPrice_ = model.payMoney?.let { formatDecimal(it) } ?: ""

        // The avatar URL is resized to 28dp square in pixels before loading.
        this.shopIcon.loadImage(
            shopIcon_.ossResizeUrl(AppHolder.getApp().dipToPx(28), AppHolder.getApp().dipToPx(28)),
            placeholder = R.mipmap.place_holder,
            error = R.mipmap.place_holder
        )

        this.stateText.setText(OrderActions.orderStateLabel(state));

        // Orange marks orders still in progress. Completed and cancelled orders use grey.
        this.stateText.setTextColor(
            if (state != "RECEIPT_COMPLETED" && state != "CANCEL") {
                Color.parseColor("#FE7100")
            } else {
                Color.parseColor("#999999")
            }
        )

        this.shopName.setText(shopName_)

        // Joins three styled runs: a grey item count taken from model.number rather than the goods
        // list size, a dark label, and a large bold orange amount.
        this.payInfo.setText(SpannableBuilder.newBuilder().apply {
            appendStyled(text = "共${model.number}件商品", color = Color.parseColor("#999999"), size = 14)
            appendStyled(text = "实付款", color = Color.parseColor("#333333"), size = 14)
            appendStyled(text = "￥$payPrice_", color = Color.parseColor("#FE7100"), size = 18, bold = true)
        }.text)

        if (goodsCount_ == 1) {
            // If the single entry is null, bind returns here, so the action buttons and row click
            // handler are not updated for this row.
            val goods = model.goods?.firstOrNull() ?: return
            val image = goods.goodsImage
            val name = goods.goodsName
            // Combines the spec name with the quantity, for example a spec "5kg" with goodsNum 2
            // gives "5kg，2件".
            val spec = "${goods.grepName}，${goods.goodsNum}件"
            // The single-goods price comes from the order's goodsMoney, not from the goods entry.
            val price_ = model.goodsMoney?.let { formatDecimal(it) } ?: ""

            this.goodsImage.loadImage(
                image, placeholder = R.mipmap.place_holder, error = R.mipmap.place_holder
            )
            this.goodsName.text = name
            this.goodsSpec.text = spec
            this.goodsCount.text = "x${goods.goodsNum}"
            this.goodsPrice.setText(SpannableBuilder.newBuilder().apply {
                appendStyled(text = "¥", color = Color.parseColor("#333333"), size = 12, bold = true)
                appendStyled(text = price_, color = Color.parseColor("#333333"), size = 18, bold = true)
            }.text)
        } else {
            // The more icon is touched only when there are several goods. For example, 5 goods
            // shows it and 2 goods hides it.
            if (goodsCount_ > 1) {
                moreIcon.visibleIf { goodsCount_ > 3 }
            }

            // Each slot is shown only if a goods entry exists for its index. With 2 goods, slots 0
            // and 1 are filled and slot 2 is hidden; with 5 goods, only the first three appear.
            for (i in 0 until goodsV.size) {
                val view = goodsV[i]
                view.visibleIf { i < goodsCount_ }
                if (i < goodsCount_) {
                    val goods = model.goods!![i] as MerchantGoodsInOrder
                    val imageView = view.findViewById<AppCompatImageView>(R.id.goods_img)
                    val countV = view.findViewById<AppCompatTextView>(R.id.count)
                    imageView.loadImage(goods.goodsImage, placeholder = R.mipmap.place_holder, error = R.mipmap.place_holder)
                    // A missing goodsNum is displayed as 1.
                    countV.text = "${goods.goodsNum ?: 1}"
                }
            }
        }

        // An unrecognised state matches no branch, so the buttons keep whatever the recycled view
        // last showed.
        when (state) {
            "WAIT_PAY" -> {//待付款
                action2.visible()
                action1.visible()
                action.visible()
                // Clearing the background makes the cancel action plain text, unlike the outlined
                // contact button beside it.
                action2.background = null
                action2.setText("取消订单")
                action2.setTextColor(Color.parseColor("#666666"))
                action1.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                action1.setText("联系用户")
                action1.setTextColor(Color.parseColor("#666666"))
                action.setBackgroundResource(R.drawable.shape_fe7_line_30r)
                action.setText("设置运费")
                action.setTextColor(Color.parseColor("#FE7100"))
            }
            "WAIT_SHIP" -> {//待发货
                action2.visible()
                action1.visible()
                action.visible()
                action2.background = null
                action2.setText("取消订单")
                action2.setTextColor(Color.parseColor("#666666"))
                action1.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                action1.setText("联系用户")
                action1.setTextColor(Color.parseColor("#666666"))
                // The filled gradient background with white text sets shipping apart from the
                // outlined fee button in the waiting-to-pay state.
                action.setBackgroundResource(R.drawable.shape_fe6_ff9_30r)
                action.setText("立即发货")
                action.setTextColor(Color.WHITE)
            }
            "WAIT_RECEIPT" -> { //待收货
                // The button is made invisible rather than gone, so it still takes up layout space
                // and the other buttons stay in place.
                action2.invisible()
                action1.visible()
                action.visible()
                action1.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                action1.setText("联系用户")
                action1.setTextColor(Color.parseColor("#666666"))
                action.setBackgroundResource(R.drawable.shape_fe7_line_30r)
                action.setText("查看物流")
                action.setTextColor(Color.parseColor("#FE7100"))
            }
            "RECEIPT_COMPLETED" -> { //已完成
                action2.invisible()
                action1.invisible()
                action.visible()
                action.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                action.setText("删除订单")
                action.setTextColor(Color.parseColor("#666666"))
            }
            "CANCEL" -> {//已取消
                action2.invisible()
                action1.invisible()
                action.visible()
                action.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                action.setText("删除订单")
                action.setTextColor(Color.parseColor("#666666"))
            }
        }

        // The listener is reassigned on each bind. Reading the position inside the lambda reports
        // where the row is at tap time.
        itemView.setOnClickListener { listener?.onItemClick(absoluteAdapterPosition) }
    }
}
