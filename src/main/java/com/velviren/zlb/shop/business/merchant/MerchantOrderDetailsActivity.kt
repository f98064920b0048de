/*
 * Shows one order from the merchant's side and reloads it on every resume. loadOrder fetches the
 * detail from one of two endpoints, chosen by orderType, and converts it on the IO dispatcher. It
 * keeps the result in order, then calls populateOrder, which fills the header, rebuilds items for
 * the adapter and sets the three bottom buttons for the current orderState. onClick reads the same
 * order and orderState and passes them to OrderActions. The order and items fields are shared by
 * these steps and are rewritten on each load.
 */
package com.velviren.zlb.shop.business.merchant

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.ext.runInLifeCycle as launch
import app.ext.ResponseConverter
import app.ext.invisible
import app.ext.isNotEmptyString
import app.ext.toast
import app.ext.visible
import app.merchant.goods.OrderActions
import app.mall.api.Api
import app.mall.api.MallUrls
import app.order.detail.item.GoodsOrderItem
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.merchant.adapter.MerchantOrderDetailAdapter
import com.velviren.zlb.shop.business.model.NormalOrder
import com.velviren.zlb.shop.business.model.RiceOrder
import com.velviren.zlb.shop.business.model.MerchantOrder
import com.velviren.zlb.shop.common.AppActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class MerchantOrderDetailsActivity : AppActivity(R.layout.activity_merchant_order_detail),
    View.OnClickListener {

    /**
     * A missing extra falls back to "order". Any other value picks the rice detail endpoint and
     * makes orderState call stateApp(true).
     */
    private val orderType by lazy {
        intent.getStringExtra("orderType") ?: "order"
    }
    private var order: MerchantOrder? = null
    /**
     * Worked out again on every read. It is null until an order has loaded, so populateOrder's
     * state branch and onClick then match nothing.
     */
    private val orderState: String?
        get() = order?.stateApp(orderType != "order")
    /**
     * The adapter holds this same list. populateOrder changes it in place, and loadOrder then
     * calls notifyDataSetChanged.
     */
    private val items = ArrayList<GoodsOrderItem>()
    private val recyclerView by lazy {
        findViewById<RecyclerView>(R.id.mRvList)
    }
    private val adapter by lazy {
        MerchantOrderDetailAdapter(items)
    }
    private val titleBar by lazy {
        findViewById<View>(R.id.title_bar)
    }
    /**
     * The RecyclerView is passed only so the header gets its layout params. attachToRoot is false
     * because the adapter adds the header itself.
     */
    private val headerView by lazy {
        layoutInflater.inflate(
            R.layout.header_merchant_order_detail, recyclerView, false
        )
    }
    private val stateNameView by lazy {
        headerView.findViewById<AppCompatTextView>(R.id.state_name)
    }
    private val contactNameView by lazy {
        headerView.findViewById<TextView>(R.id.tvContactName)
    }
    private val addressView by lazy {
        headerView.findViewById<TextView>(R.id.tvAddress)
    }
    private val copyView by lazy {
        headerView.findViewById<View>(R.id.copy)
    }
    private val action1View by lazy {
        findViewById<TextView>(R.id.tvAction1)
    }
    private val action2View by lazy {
        findViewById<TextView>(R.id.tvAction2)
    }
    private val actionView by lazy {
        findViewById<TextView>(R.id.tvAction)
    }

    /**
     * The adapter is not attached here; loadOrder attaches it once data has arrived.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.tvLeft).setOnClickListener {
            this.onBackPressed()
        }
        recyclerView.layoutManager =
            LinearLayoutManager(this)
        this.adapter.addHeaderView(this.headerView)
    }

    /**
     * The title bar helper is applied to titleBar in this order before the fetch. Because this
     * runs on every resume, the order is fetched again each time the screen comes back to the
     * front.
     */
    override fun onResume() {
        super.onResume()
        val helper = titleBarHelper
        helper.applyView(titleBar)
        helper.applyDefault()
        helper.applyBar()
        loadOrder()
    }

    private fun loadOrder() {
        val orderNo = intent.getStringExtra("orderNo")
        // The progress dialog is shown before the request and dismissed after it, whether it
        // succeeded or failed.
        launch {
            showProgressDialog()
            // The try expression always gives a response: the converted server result, or on any
            // Throwable a response built in the catch block.
            val response = try {
                val result = if (orderType == "order") {
                    val body = Api.coroutinesGet(
                        MallUrls.mallOrderDetail() + orderNo, mapOf()
                    )
                    // Only the conversion runs on Dispatchers.IO; Api.coroutinesGet runs in the
                    // context that launch provides.
                    withContext(Dispatchers.IO) {
                        object : ResponseConverter<NormalOrder>(body) {}.invoke(body)
                    }
                } else {
                    val body = Api.coroutinesGet(
                        MallUrls.riceOrderNewDetail() + orderNo, mapOf()
                    )
                    withContext(Dispatchers.IO) {
                        object : ResponseConverter<RiceOrder>(body) {}.invoke(body)
                    }
                }
                // Code 700 is passed on to the application-wide handler
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                // The result is still returned after the token-expired call, so the success check
                // below decides what the screen does.
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                // Each exception type maps to a message. For example, a SocketTimeoutException
                // gives the timeout text and a JsonParseException gives the parse-error text.
                // Types not listed use their own message, or "No Message Error" when that is null.
                val message = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                // The failure response carries code 110 and null data.
                ZMResponse<Any>(message, 110, null)
            }
            dismissProgressDialog()
            // On failure the message is shown and the activity finishes. The steps after this
            // block still run, but populateOrder returns at once while order is null.
            if (response.success) {
                // The NormalOrder or RiceOrder data is stored through a cast to MerchantOrder?.
                order = response.data as MerchantOrder?
            } else {
                toast(response.message)
                finish()
            }
            this.populateOrder()
            // The adapter is set again on every load, which is also how it first reaches the list
            // after onCreate.
            recyclerView.adapter = adapter
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Each button's action depends on orderState. tvAction1 calls the user in the three open
     * states. tvAction2 opens the cancel page for WAIT_PAY and WAIT_SHIP. tvAction sets the fee,
     * ships, shows logistics or deletes, depending on the state. Any other state, or a null one,
     * does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvAction1 -> {
                when (orderState) {
                    "WAIT_PAY" -> {
                        OrderActions.callPhone(this, order)
                    }

                    "WAIT_SHIP" -> {
                        OrderActions.callPhone(this, order)
                    }

                    "WAIT_RECEIPT" -> {
                        OrderActions.callPhone(this, order)
                    }
                }
            }

            R.id.tvAction2 -> {
                when (orderState) {
                    "WAIT_SHIP" -> {
                        OrderActions.openCancelPage(this, order)
                    }

                    "WAIT_PAY" -> {
                        OrderActions.openCancelPage(this, order)
                    }
                }
            }

            R.id.tvAction -> {
                when (orderState) {
                    "WAIT_SHIP" -> {
                        OrderActions.openSendPage(this, order)
                    }

                    "WAIT_PAY" -> {
                        OrderActions.setFee(this, order)
                    }

                    "WAIT_RECEIPT" -> {
                        OrderActions.openLogistics(this, order)
                    }

                    "CANCEL" -> {
                        OrderActions.deleteOrder(this, order)
                    }

                    "RECEIPT_COMPLETED" -> {
                        OrderActions.deleteOrder(this, order)
                    }
                }
            }
        }
    }

    private fun populateOrder() {
        // The local copy gives the lambdas below a non-null snapshot; the copy button uses this
        // snapshot's name, phone and address.
        val order = order ?: return
        // Rebuilt on every load, so earlier rows must not stay behind
        items.clear()
        // A null fee counts as 0.0, so only a positive value adds the commission row. For example,
        // 0.0 adds no row and 1.5 adds one.
        val hasCommission = (order.shareCommissionFee ?: 0.0) > 0
        // The cancel-info row is added only when cancelTime is a non-empty string.
        val showActions = order.cancelTime.isNotEmptyString()
        contactNameView.text = "${order.takeName} ${order.phone}"
        addressView.text = order.address
        copyView.setOnClickListener {
            (this.getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager)?.setPrimaryClip(
                ClipData.newPlainText(
                    "Label", "${order.takeName} ${order.phone}\n${order.address}"
                )
            )
            toast("已复制到剪切板")
        }
        // Row types: 0 for each goods item (with its index), 1 for price, 2 for commission, 3 for
        // receive info and 4 for cancel info. For example, two goods with no commission and no
        // cancelTime give rows 0, 0, 1, 3.
        order.goods?.forEachIndexed { index, goods ->
            val item = GoodsOrderItem(0, index)
            item.goodsInOrder = goods
            items.add(item)
        }
        // The price row is always added, even when goods is null or empty.
        val priceInfo = GoodsOrderItem(1, 0)
        priceInfo.order = order
        items.add(priceInfo)
        if (hasCommission) {
            val showShareProfit = GoodsOrderItem(2, 0)
            showShareProfit.order = order
            items.add(showShareProfit)
        }
        val receiveInfo = GoodsOrderItem(3, 0)
        // In this case the field and the local order hold the same object.
        receiveInfo.order = this@MerchantOrderDetailsActivity.order
        items.add(receiveInfo)
        if (showActions) {
            val cancelInfo = GoodsOrderItem(4, 0)
            cancelInfo.order = this@MerchantOrderDetailsActivity.order
            items.add(cancelInfo)
        }
        // Only the five states below touch the header and buttons. An unknown or null state leaves
        // them as the layout or an earlier load set them.
        when (orderState) {
            "WAIT_PAY" -> {
                stateNameView.text = "待支付"
                stateNameView.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(this, R.mipmap.daizhifu_white), null, null, null
                )
                visible(actionView)
                visible(action1View)
                action1View.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                action1View.text = "联系用户"
                action1View.setTextColor(Color.parseColor("#666666"))
                actionView.setBackgroundResource(R.drawable.shape_fe7_line_30r)
                actionView.text = "设置运费"
                actionView.setTextColor(Color.parseColor("#FE7100"))
                visible(action2View)
                // The background is cleared so this button appears as plain grey text, unlike the
                // outlined buttons.
                action2View.background = null
                action2View.text = "取消订单"
                action2View.setTextColor(Color.parseColor("#666666"))
            }

            "WAIT_SHIP" -> {
                stateNameView.text = "待发货"
                stateNameView.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(this, R.mipmap.daifahuo_white), null, null, null
                )
                visible(actionView)
                visible(action1View)
                action1View.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                action1View.text = "联系用户"
                action1View.setTextColor(Color.parseColor("#666666"))
                actionView.setBackgroundResource(R.drawable.shape_fe6_ff9_30r)
                actionView.text = "立即发货"
                actionView.setTextColor(Color.WHITE)
                visible(action2View)
                action2View.background = null
                action2View.text = "取消订单"
                action2View.setTextColor(Color.parseColor("#666666"))
            }

            "WAIT_RECEIPT" -> {
                stateNameView.text = "待收货"
                stateNameView.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(this, R.mipmap.daishouhuo_white), null, null, null
                )
                visible(actionView)
                visible(action1View)
                action1View.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                action1View.text = "联系用户"
                action1View.setTextColor(Color.parseColor("#666666"))
                actionView.setBackgroundResource(R.drawable.shape_fe7_line_30r)
                actionView.text = "查看物流"
                actionView.setTextColor(Color.parseColor("#FE7100"))
                // This button is hidden here because it has no action for WAIT_RECEIPT in onClick.
                invisible(action2View)
            }

            "RECEIPT_COMPLETED" -> {
                stateNameView.text = "已完成"
                stateNameView.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(this, R.mipmap.chenggong_white), null, null, null
                )
                visible(actionView)
                actionView.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                actionView.text = "删除订单"
                actionView.setTextColor(Color.parseColor("#666666"))
                // In the completed and cancelled states only tvAction stays visible; onClick maps
                // it to deleting the order.
                invisible(action1View)
                invisible(action2View)
            }

            "CANCEL" -> {
                stateNameView.text = "已取消"
                stateNameView.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(this, R.mipmap.cancel_white), null, null, null
                )
                visible(actionView)
                actionView.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                actionView.text = "删除订单"
                actionView.setTextColor(Color.parseColor("#666666"))
                invisible(action1View)
                invisible(action2View)
            }
        }
        // The listeners are set again on every populate, including on buttons that are hidden.
        // onClick then chooses the action from the view id and the current orderState.
        action2View.setOnClickListener(this)
        action1View.setOnClickListener(this)
        actionView.setOnClickListener(this)
    }
}
