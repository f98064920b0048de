/*
 * Shows one order's details, fetched by the order number from the launching intent, and offers the
 * actions that fit the order's state. onCreate sets up the list, header and two action buttons,
 * then calls loadOrderData. loadOrderData turns the server reply, or any thrown error, into a
 * ZMResponse and passes a successful Order to bindOrder. bindOrder stores that order in a shared
 * field, resets the header and buttons, picks the state label, icon and buttons, and rebuilds the
 * rows the adapter shows. The button listeners read the stored order's state, while a main-looper
 * Handler ticks the payment countdown once a second for orders awaiting payment.
 */
package com.velviren.zlb.shop.business.mine

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.buildSpannable
import app.ext.formatNumber
import app.ext.getColor as getResColor
import app.ext.gone
import app.ext.runInLifeCycle as launch
import app.ext.toast
import app.ext.visible
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.OrderUtil
import com.google.gson.JsonParseException
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.R
import com.velviren.zlb.shop.business.home.GoodsDetailActivity
import com.velviren.zlb.shop.business.mine.adapter.OrderDetailAdapter
import com.velviren.zlb.shop.business.model.Order
import com.velviren.zlb.shop.business.model.OrderDetailItem
import com.velviren.zlb.shop.common.BaseTitleActivity
import com.velviren.zlb.shop.config.loadUrl
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.android.synthetic.main.activity_order_detail.*
import kotlinx.android.synthetic.main.header_order_detail_top.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class OrderDetailActivity :
    BaseTitleActivity(R.layout.activity_order_detail),
    Handler.Callback {

    /**
     * An absent "id" extra becomes an empty string, which is still sent as the orderNo query value
     * and passed to every OrderUtil call and to the logistics screen.
     */
    private val orderNo by lazy {
        intent.getStringExtra("id") ?: ""
    }

    /**
     * The adapter gets this same list instance; bindOrder changes it in place and then notifies,
     * so it must never be reassigned.
     */
    private val items = arrayListOf<OrderDetailItem>()

    private val adapter by lazy {
        OrderDetailAdapter(items)
    }

    private val headerView by lazy {
        layoutInflater.inflate(R.layout.header_order_detail_top, mRvList, false)
    }

    /**
     * Callback is this activity, so handleMessage runs on the UI thread; what 0 is the only
     * message used, and it drives the countdown.
     */
    private val handler by lazy {
        Handler(Looper.getMainLooper(), this)
    }

    /**
     * Stays null until the first successful load, so both button listeners do nothing before then.
     */
    private var order: Order? = null

    /**
     * Can be called again after any order action to rebind the latest data; the progress dialog
     * shown in onCreate is dismissed here on success and failure alike.
     */
    private fun loadOrderData() {
        launch {
            // The try is an expression that yields a ZMResponse in every case, so the code after
            // it never sees an exception.
            val response = try {
                val body = Api
                    .coroutinesGet(MallUrls.orderDetail(), mapOf("orderNo" to orderNo))
                withContext(Dispatchers.IO) {
                    object : ResponseConverter<Order>(body) {}.invoke(body)
                }.apply {
                    // A response with code 700 calls onTokenExpired on the application context,
                    // but it is still returned and handled below like any other.
                    if (code == 700) BaseApplication.CONTEXT.onTokenExpired()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                // Each failure becomes code 110 with null data; for example a
                // SocketTimeoutException yields the timeout text, and a CancellationException
                // yields an empty message.
                ZMResponse<Order>(
                    when (e) {
                        is HttpException, is ConnectException -> "网络连接异常"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> {
                            e.message ?: "No Message Error"
                        }
                    },
                    110,
                    null
                )
            }
            dismissProgressDialog()
            // A success with null data leaves the screen unchanged, and a failure toasts the
            // message even when it is empty.
            if (response.success) {
                response.data?.let {
                    bindOrder(it)
                }
            } else {
                toast(message = response.message)
            }
        }
    }

    private fun bindOrder(order: Order) {
        this.order = order
        items.clear()
        // Every view a branch below may change is reset first, so a reload after a state change
        // doesn't keep the previous state's buttons or colours.
        headerView.tvSubState.gone()
        headerView.tvStateMoney.gone()
        tvAction2.gone()
        tvAction1.gone()
        tvAction.gone()
        tvAction.setTextColor(getResColor(R.color.white))
        tvAction.setBackgroundResource(R.drawable.shape_fe6_ff9_30r)
        // Stops any running countdown before state 0 may start it again, so two tick loops never
        // run at once.
        handler.removeMessages(0)
        val state: String
        val stateMipmap: Int
        when (order.state) {
            0 -> {// 待付款
                stateMipmap = R.mipmap.dzf
                state = "订单待支付"
                // The message is handled only after this method returns on the main thread, so the
                // placeholder text set next is overwritten by the first tick.
                handler.sendEmptyMessage(0)
                headerView.tvSubState.visible()
                headerView.tvSubState.text = "支付剩余时间：00:00"
                headerView.tvStateMoney.visible()
                // The currency sign is sized to 12 and the formatted payMoney is appended after it
                // unstyled.
                headerView.tvStateMoney.text = "¥".buildSpannable {
                    it.sizeAll(12)
                    it
                }.append(order.payMoney.formatNumber())
                tvAction2.visible()
                tvAction2.text = "取消订单"
                tvAction.visible()
                tvAction.text = "立即支付"
            }
            1, 2 -> {// 待发货
                stateMipmap = R.mipmap.sh
                state = "待发货"
                if ((order.detailList?.map { (it.goodsNum ?: 0) - (it.refundNum ?: 0) }?.reduce { acc, i -> acc + i } ?: 0) > 0) {
                    tvAction2.visible()
                }
                // The label is set even when the button stays hidden; more than one line gives the
                // batch-refund label.
                tvAction2.text = if ((order.detailList?.size ?: 0) > 1) "批量退款" else "退款"
                // Only state 1 gets the remind-shipping button; in state 2 tvAction stays hidden.
                if (order.state == 1) {
                    tvAction.visible()
                    tvAction.text = "提醒发货"
                    tvAction.setTextColor(getResColor(R.color.color_fe7))
                    tvAction.setBackgroundResource(R.drawable.shape_fe7_line_30r)
                }
            }
            3 -> {// 待收货
                stateMipmap = R.mipmap.sh
                state = "待收货"
                tvAction2.visible()
                tvAction2.text = "查看物流"
                tvAction.visible()
                tvAction.text = "确认收货"
                tvAction.setTextColor(getResColor(R.color.color_fe7))
                tvAction.setBackgroundResource(R.drawable.shape_fe7_line_30r)
            }
            10, 11 -> {// 交易关闭
                stateMipmap = R.mipmap.guanb
                state = "交易关闭"
                tvAction.visible()
                tvAction.text = "删除订单"
                tvAction.setTextColor(getResColor(R.color.color_666666))
                tvAction.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                // Needs isAfterSale 1 and a line with afterSaleState below 10, where null counts
                // as 0; the label depends on whether any line has afterSaleType 1.
                if (order.isAfterSale == 1 && order.detailList?.any { (it.afterSaleState ?: 0) < 10 } == true) {
                    if (order.detailList?.any { it.afterSaleType == 1 } == true) {
                        tvAction2.text = "售后详情"
                    } else {
                        tvAction2.text = "退款详情"
                    }
                    tvAction2.visible()
                }
            }
            4 -> {// 交易成功
                stateMipmap = R.mipmap.icon_circle_selected
                state = "交易完成"
                tvAction.visible()
                tvAction.text = "删除订单"
                tvAction.setTextColor(getResColor(R.color.color_666666))
                tvAction.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                // Only -1 is excluded by the first test; null passes it and then becomes -1, which
                // is below 10, so null lines count while a state of 10 or more does not.
                if (order.isAfterSale == 1 && order.detailList?.any { it.afterSaleState != -1 && (it.afterSaleState ?: -1) < 10 } == true) {
                    if (order.detailList?.any { it.afterSaleType == 1 } == true) {
                        tvAction2.text = "售后详情"
                    } else {
                        tvAction2.text = "退款详情"
                    }
                    tvAction2.visible()
                }
            }
            else -> {
                // Any other state shows the pending-payment label and icon, with no buttons and no
                // countdown.
                stateMipmap = R.mipmap.dzf
                state = "订单待支付"
            }
        }

        headerView.tvState.text = state
        headerView.ivStateTag.setImageResource(stateMipmap)
        headerView.tvContactName.text = "${order.takeName} ${order.phone}"
        headerView.tvAddress.text = order.address
        headerView.tvShopName.text = order.merchantName
        headerView.ivShopIcon.loadUrl(order.logo, 50, 50)
        // One goods row of the default item type per detail line, each also holding the whole
        // order.
        order.detailList?.forEach {
            val item = OrderDetailItem()
            item.goods = it
            item.order = order
            items.add(item)
        }
        // After the goods rows come a type-1 row with the order, a type-2 row, then type-3 label
        // and value rows, the optional ones skipped when null or empty.
        val item = OrderDetailItem(1)
        item.order = order
        items.add(item)
        items.add(OrderDetailItem(2))
        if (!order.mark.isNullOrEmpty())
            items.add(OrderDetailItem(3, "备注留言", order.mark))
        items.add(OrderDetailItem(3, "订单编号", order.orderNo))
        items.add(OrderDetailItem(3, "下单时间", order.createTime))
        if (!order.payTime.isNullOrEmpty())
            items.add(OrderDetailItem(3, "支付时间", order.payTime))
        if (!order.sendTime.isNullOrEmpty())
            items.add(OrderDetailItem(3, "发货时间", order.sendTime))
        if (!order.takeTime.isNullOrEmpty())
            items.add(OrderDetailItem(3, "收货时间", order.takeTime))
        // The cancel time is listed only for state 10, not 11.
        if (!order.cancelTime.isNullOrEmpty() && order.state == 10)
            items.add(OrderDetailItem(3, "取消时间", order.cancelTime))
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("订单详情")
        mRvList.setHasFixedSize(true)
        mRvList.layoutManager = LinearLayoutManager(this)
        adapter.addHeaderView(headerView)
        mRvList.adapter = adapter

        // For a tap on tvAction inside a row, the row's order state picks the screen: after-sale
        // choice for 3, apply with type 0 for 1 and 2 (both request 5), or evaluation under
        // request 3; other states do nothing.
        adapter.setOnItemChildClickListener { _, v, position ->
            val item = items[position]
            if (v.id == R.id.tvAction) {
                when (item.order?.state) {
                    3 -> {
                        startActivityForResult(
                            Intent(this, ChooseAfterSaleActivity::class.java).putExtras(bundleOf("data" to item.order)),
                            5
                        )
                    }
                    1, 2 -> {
                        startActivityForResult(
                            Intent(this, ApplyAfterSaleActivity::class.java).putExtras(bundleOf("type" to 0, "data" to item.order)),
                            5
                        )
                    }
                    4 -> { // 评价
                        // Only the first detail line's number is sent; an order with no lines
                        // sends an empty string.
                        val orderDetailNo = item.order?.detailList?.firstOrNull()?.orderDetailNo ?: ""
                        startActivityForResult(
                            Intent(this, EvaluateActivity::class.java).putExtras(bundleOf("orderNo" to orderDetailNo)),
                            3
                        )
                    }
                }
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = items[position]
            // Only type-0 goods rows open goods detail, passing goodsId, which may be null.
            if (item.itemType == 0) {
                startActivity(
                    Intent(this@OrderDetailActivity, GoodsDetailActivity::class.java)
                        .putExtras(bundleOf("id" to item.goods?.goodsId))
                )
            }
        }

        // Mirrors the labels bindOrder gave tvAction; state 2 has no branch, and deleting finishes
        // the screen instead of reloading.
        tvAction.setOnClickListener {
            order?.let {
                when (it.state) {
                    0 -> {
                        OrderUtil.startPayNow(this, it, 1)
                    }
                    1 -> {
                        OrderUtil.withdrawWithoutDialog(this, orderNo) { loadOrderData() }
                    }
                    3 -> {
                        OrderUtil.confirmReceipt(this, orderNo) { loadOrderData() }
                    }
                    4, 10, 11 -> {
                        OrderUtil
                            .deleteOrder(this, orderNo) {
                                finish()
                            }
                    }
                }
            }
        }
        // Mirrors the tvAction2 labels; refunds use request 5, so a RESULT_OK return reloads the
        // order.
        tvAction2.setOnClickListener {
            order?.let {
                when (it.state) {
                    0 -> { //取消订单
                        OrderUtil.cancelOrder(this, orderNo) {
                            loadOrderData()
                        }
                    }
                    1, 2 -> { //退款
                        startActivityForResult(
                            Intent(this, ApplyAfterSaleActivity::class.java).putExtras(bundleOf("type" to 0, "data" to it)),
                            5
                        )
                    }
                    3 -> { //物流
                        startActivity(
                            Intent(this, LogisticsActivity::class.java).putExtras(bundleOf("orderNo" to orderNo))
                        )
                    }
                    // Closed and completed orders open the general after-sale list, not one tied
                    // to this order.
                    4, 10, 11 -> { //售后列表
                        startActivity(Intent(this, AfterSaleListActivity::class.java))
                    }
                }
            }
        }
        // Shown only on this first load; later reloads run without the dialog.
        showProgressDialog()
        loadOrderData()
    }

    /**
     * Each what-0 message shows the stored order's timeStr and posts the next tick a second later,
     * looping until removeMessages(0) runs; a null timeStr renders as "null", and true marks every
     * message handled.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 0) {
            headerView.tvSubState.text = "支付剩余时间：${order?.timeStr}"
            handler.sendEmptyMessageDelayed(0, 1000)
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (RESULT_OK == resultCode) {
            // Only request codes 3, 4 and 5 reload on RESULT_OK.
            when (requestCode) {
                3, 4 -> {
                    loadOrderData()
                }
                5 -> { // 申请退换货
                    loadOrderData()
                }
            }
        }
    }

    override fun onDestroy() {
        // Clears the self-reposting countdown before teardown, so no tick touches this activity's
        // views afterwards.
        handler.removeMessages(0)
        super.onDestroy()
    }
}
