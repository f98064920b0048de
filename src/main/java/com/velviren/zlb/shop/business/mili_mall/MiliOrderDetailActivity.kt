/*
 * Loads one mall order from the server and shows it as a status header plus a list of detail rows,
 * with two action buttons whose meaning depends on the order state. onCreate wires the list and
 * both buttons, then calls getData, which fills the shared `order` field and rebuilds `items`.
 * Each action (cancel, confirm receipt, delete, pay) follows the same path: it waits for a dialog,
 * sends a request, parses a ZMResponse with Gson on the IO dispatcher, calls onTokenExpired when
 * the code is 700, and on failure maps the exception through errorResponse. Before the first
 * successful load `order` is null, so tvAction2 routes to delete with an empty order number and
 * tvAction does nothing.
 */
package com.velviren.zlb.shop.business.mili_mall

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.ext.gone
import app.ext.isNotEmptyString
import app.ext.runInLifeCycle as launchSafely
import app.ext.md5
import app.ext.toast
import app.ext.visible
import app.mall.api.Api
import app.mall.api.MallUrls
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.R
import com.velviren.zlb.shop.business.mili_mall.adapter.MiliOrderDetailAdapter
import com.velviren.zlb.shop.business.mine.LogisticsActivity
import com.velviren.zlb.shop.business.model.MallOrder
import com.velviren.zlb.shop.business.model.MallOrderState
import com.velviren.zlb.shop.business.model.OrderDetailItem
import com.velviren.zlb.shop.common.BaseTitleActivity
import com.velviren.zlb.shop.common.dialog.CommonDialogFragment
import com.velviren.zlb.shop.common.dialog.MallTradePwdDialog
import com.velviren.zlb.shop.config.loadUrl
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class MiliOrderDetailActivity : BaseTitleActivity(R.layout.activity_mili_order_detail) {

    /**
     * Null when the intent has no "id" extra; getData then sends an empty string as the order
     * number.
     */
    private val orderIdLazy by lazy { intent.getStringExtra("id") }

    /**
     * The adapter holds this same list, so getData clears and refills it in place rather than
     * replacing it.
     */
    private val items = ArrayList<OrderDetailItem>()
    private val adapterLazy by lazy { MiliOrderDetailAdapter(items) }
    /**
     * The RecyclerView is passed only so the header gets matching layout params; attachToRoot is
     * false because the adapter adds it as a header. Being lazy, the same view is reused and
     * overwritten on every reload.
     */
    private val headerViewLazy by lazy {
        layoutInflater.inflate(
            R.layout.header_order_detail_top,
            findViewById<RecyclerView>(R.id.mRvList),
            false
        )
    }

    /**
     * Set from each successful response, which may also set it back to null if the response
     * carries no data; both click listeners read its state at click time.
     */
    private var order: MallOrder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("订单详情")
        // The header is added before the adapter is attached, so the first layout already includes
        // it.
        with(findViewById<RecyclerView>(R.id.mRvList)) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@MiliOrderDetailActivity)
            adapterLazy.addHeaderView(headerViewLazy)
            adapter = adapterLazy
        }
        // Secondary button: WAIT_PAY and BE_DELIVERED cancel, BE_RECEIVED opens logistics, and
        // every other case, including no loaded order, asks to delete.
        findViewById<TextView>(R.id.tvAction2).setOnClickListener {
            val orderNo = orderNoOrEmpty()
            when (order?.state) {
                MallOrderState.WAIT_PAY, MallOrderState.BE_DELIVERED -> {
                    showCancelOrder(orderNo)
                }

                MallOrderState.BE_RECEIVED -> {
                    openLogistics(orderNo)
                }

                else -> {
                    showDeleteOrder(orderNo)
                }
            }
        }
        // Primary button: pay when unpaid, confirm when awaiting receipt, logistics when
        // completed; other states ignore the click.
        findViewById<TextView>(R.id.tvAction).setOnClickListener {
            val orderNo = orderNoOrEmpty()
            when (order?.state) {
                MallOrderState.WAIT_PAY -> showPayPwd(orderNo)
                MallOrderState.BE_RECEIVED -> showConfirmGoods(orderNo)
                MallOrderState.COMPLETED -> openLogistics(orderNo)
                else -> Unit
            }
        }
        // `position` is used directly as an index into items, and only rows of type 0 open the
        // goods page, passing the order's goodsId.
        adapterLazy.setOnItemClickListener { _, _, position ->
            val t = items[position]
            if (t.itemType == 0) {
                startActivity(
                    Intent(
                        this@MiliOrderDetailActivity,
                        MiliGoodsDetailActivity::class.java
                    ).putExtra("id", t.mallOrder?.goodsId)
                )
            }
        }
        // getData dismisses this dialog once its request finishes, whether it succeeds or fails.
        showProgressDialog()
        getData()
    }

    /**
     * Returns an empty string until an order has been loaded.
     */
    private fun orderNoOrEmpty(): String {
        return order?.orderNo ?: ""
    }

    private fun openLogistics(orderNo: String) {
        startActivity(Intent(this@MiliOrderDetailActivity, LogisticsActivity::class.java).putExtra("orderNo", orderNo))
    }

    /**
     * Being generic lets it be passed as ::errorResponse to getOrElse for any response type.
     * Connection and HTTP errors share one message, a cancellation yields an empty message, and
     * any other error uses its own message. The code is fixed at 110 and the data is null.
     */
    private fun <T> errorResponse(e: Throwable): ZMResponse<T> {
        e.printStackTrace()
        val message = when (e) {
            is HttpException, is ConnectException -> "网络连接异常"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> e.message ?: "No Message Error"
        }
        return ZMResponse(message, 110, null)
    }

    fun getData() {
        launchSafely {
            // runCatching wraps the request, the body read and the parse, so a failure at any of
            // these steps becomes the errorResponse result.
            val response = runCatching {
                val res = Api.coroutinesPost(
                    MallUrls.riceOrderDetail(),
                    mapOf(
                        "orderNo" to (orderIdLazy ?: "")
                    )
                )
                // Reading the body with string() and parsing it both happen off the main thread.
                withContext(Dispatchers.IO) {
                    Gson().fromJson<ZMResponse<MallOrder>>(
                        res.string(),
                        object : TypeToken<ZMResponse<MallOrder>>() {}.type
                    )
                }.also {
                    // The expired-token callback does not stop the flow; the parsed response is
                    // still returned and handled below.
                    if (it.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                }
            }.getOrElse(::errorResponse)

            dismissProgressDialog()

            // On failure the previous order and rows stay as they were and only a toast is shown.
            if (response.success) {
                items.clear()
                order = response.data
                // Made visible for every loaded state; the BE_DELIVERED branch below hides it
                // again.
                findViewById<TextView>(R.id.tvAction2).visible()
                order?.let { order ->
                    var res = R.mipmap.icon_circle_selected
                    val tvAction2 = findViewById<TextView>(R.id.tvAction2)
                    val tvAction = findViewById<TextView>(R.id.tvAction)
                    // The else branch covers WAIT_PAY and any other state, including a null state.
                    when (order.state) {
                        MallOrderState.BE_DELIVERED -> {
                            res = R.mipmap.sh
                            tvAction2.text = "取消订单"
                            tvAction.gone()
                            tvAction2.visibility = View.GONE
                        }

                        MallOrderState.CANCELLED -> {
                            res = R.mipmap.guanb
                            tvAction2.text = "删除订单"
                            tvAction.gone()
                        }

                        MallOrderState.COMPLETED -> {
                            tvAction2.text = "删除订单"
                            tvAction.visible()
                            tvAction.text = "查看物流"
                            tvAction.setTextColor(app.ext.getColor(R.color.color_666666))
                            tvAction.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                        }

                        MallOrderState.BE_RECEIVED -> {
                            tvAction2.text = "查看物流"
                            tvAction.visible()
                            tvAction.text = "确认收货"
                            tvAction.setTextColor(app.ext.getColor(R.color.white))
                            tvAction.setBackgroundResource(R.drawable.shape_fe6_ff9_30r)
                        }

                        else -> {
                            res = R.mipmap.dzf
                            tvAction2.text = "取消订单"
                            tvAction.visible()
                            tvAction.text = "立即支付"
                            tvAction.setTextColor(app.ext.getColor(R.color.white))
                            tvAction.setBackgroundResource(R.drawable.shape_fe6_ff9_30r)
                        }
                    }
                    // Written into the same header view each time, so values from the previous
                    // load are overwritten.
                    headerViewLazy.apply {
                        findViewById<TextView>(R.id.tvTips).visible()
                        findViewById<ImageView>(R.id.ivStateTag).setImageResource(res)
                        findViewById<TextView>(R.id.tvState).text = order.state?.value
                        findViewById<TextView>(R.id.tvContactName).text =
                            "${order.takeName} ${order.phone}"
                        findViewById<TextView>(R.id.tvAddress).text = order.address
                        findViewById<ImageView>(R.id.ivShopIcon).loadUrl(order.logo, 40, 40)
                        findViewById<TextView>(R.id.tvShopName).text = order.merchantName
                    }
                    // Row order is type 0 and type 1 (both carrying the order), then type 2 with
                    // no data, then type 3 label/value rows. Optional rows are added only for
                    // non-empty strings. For example, an unpaid order with no note and no times
                    // yields 0, 1, 2, order number and creation time, which is five rows.
                    items.add(OrderDetailItem().apply { mallOrder = order })
                    items.add(OrderDetailItem(1).apply { mallOrder = order })
                    items.add(OrderDetailItem(2))
                    if (order.mark.isNotEmptyString()) {
                        items.add(OrderDetailItem(3, "备注留言", order.mark))
                    }
                    items.add(OrderDetailItem(3, "订单编号", order.orderNo))
                    items.add(OrderDetailItem(3, "下单时间", order.createTime))
                    if (order.payTime.isNotEmptyString()) {
                        items.add(OrderDetailItem(3, "支付时间", order.payTime))
                    }
                    if (order.sendTime.isNotEmptyString()) {
                        items.add(OrderDetailItem(3, "发货时间", order.sendTime))
                    }
                    if (order.takeTime.isNotEmptyString()) {
                        items.add(OrderDetailItem(3, "收货时间", order.takeTime))
                    }
                    if (order.cancelTime.isNotEmptyString()) {
                        items.add(OrderDetailItem(3, "取消时间", order.cancelTime))
                    }
                }
                // The whole list is refreshed because every row was replaced.
                adapterLazy.notifyDataSetChanged()
            } else {
                this.toast(response.message)
            }
        }
    }

    /**
     * Confirms through a dialog, sends a PUT with the order number, and on success reloads the
     * order so the header and buttons reflect the new state.
     */
    fun showCancelOrder(orderNo: String) {
        launchSafely {
            // Declining returns before the progress dialog is shown, so nothing needs to be
            // dismissed.
            val res = CommonDialogFragment.show(supportFragmentManager, viewsCallback = CancelOrderDialog)
            if (!res) return@launchSafely
            showProgressDialog()
            val response = runCatching {
                val res = Api.coroutinesPut(
                    MallUrls.cancelRiceOrder(),
                    mapOf(
                        "orderNo" to orderNo
                    )
                )
                withContext(Dispatchers.IO) {
                    Gson().fromJson<ZMResponse<Any>>(
                        res.string(),
                        object : TypeToken<ZMResponse<Any>>() {}.type
                    )
                }.also {
                    if (it.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                }
            }.getOrElse(::errorResponse)

            dismissProgressDialog()

            if (response.success) {
                getData()
            } else {
                this.toast(response.message)
            }
        }
    }

    /**
     * Same flow as cancelling but against the receipt-confirmation URL; a success toast is shown
     * before the reload.
     */
    fun showConfirmGoods(orderNo: String) {
        launchSafely {
            val res = CommonDialogFragment.show(supportFragmentManager, viewsCallback = ReceiveOrderDialog)
            if (!res) return@launchSafely
            showProgressDialog()
            val response = runCatching {
                val res = Api.coroutinesPut(
                    MallUrls.riceOrderReceiptConfirm(),
                    mapOf(
                        "orderNo" to orderNo
                    )
                )
                withContext(Dispatchers.IO) {
                    Gson().fromJson<ZMResponse<Any>>(
                        res.string(),
                        object : TypeToken<ZMResponse<Any>>() {}.type
                    )
                }.also {
                    if (it.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                }
            }.getOrElse(::errorResponse)

            dismissProgressDialog()

            if (response.success) {
                this@MiliOrderDetailActivity.toast("确认收货成功")
                getData()
            } else {
                this.toast(response.message)
            }
        }
    }

    /**
     * Uses a form request instead of PUT and, on success, closes the screen instead of reloading,
     * since the order no longer exists to show.
     */
    fun showDeleteOrder(orderNo: String) {
        launchSafely {
            val res = CommonDialogFragment.show(supportFragmentManager, viewsCallback = DeleteOrderDialog)
            if (!res) return@launchSafely
            showProgressDialog()
            val r = runCatching {
                val res = Api.fetchForm(
                    MallUrls.deleteRiceOrder(),
                    mapOf(
                        "orderNo" to orderNo
                    )
                )
                withContext(Dispatchers.IO) {
                    Gson().fromJson<ZMResponse<Any>>(
                        res.string(),
                        object : TypeToken<ZMResponse<Any>>() {}.type
                    )
                }.also {
                    if (it.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                }
            }.getOrElse(::errorResponse)

            dismissProgressDialog()

            if (r.success) {
                this@MiliOrderDetailActivity.toast("删除成功")
                finish()
            } else {
                this.toast(r.message)
            }
        }
    }

    /**
     * Waits for the trade password from its dialog; there is no yes/no confirmation step here.
     */
    fun showPayPwd(orderNo: String) {
        launchSafely {
            val input = MallTradePwdDialog.awaitTradePwd(supportFragmentManager)
            showProgressDialog()
            // The password is sent only as its md5 hash, alongside the order number.
            val map = mapOf("orderNo" to orderNo, "tradePassword" to input.md5())
            val response = runCatching {
                val res = Api.coroutinesPost(MallUrls.payRiceOrder(), map)
                withContext(Dispatchers.IO) {
                    Gson().fromJson<ZMResponse<Any>>(
                        res.string(),
                        object : TypeToken<ZMResponse<Any>>() {}.type
                    )
                }.also {
                    if (it.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                }
            }.getOrElse(::errorResponse)

            dismissProgressDialog()

            if (response.success) {
                // getData is started first and then the success screen is opened with the order
                // number as its "id" extra, so this page is already refreshed when the user comes
                // back.
                getData()
                startActivity(
                    Intent(
                        this@MiliOrderDetailActivity,
                        ExchangeSuccessActivity::class.java
                    ).putExtra("id", orderNo)
                )
            } else {
                this.toast(response.message)
            }
        }
    }
}
