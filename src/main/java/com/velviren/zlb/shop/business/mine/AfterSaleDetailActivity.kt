/*
 * Shows one after-sale request and its actions. onCreate wires the buttons, then loadData fetches
 * the detail by the after-sale number. bindOrder fills the views and picks which action button
 * shows. The loaded order is kept so the action button can act on its state. Each action that
 * changes the request sets RESULT_OK, then reloads the detail or closes.
 */
package com.velviren.zlb.shop.business.mine

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.formatNumber
import app.ext.gone
import app.ext.ossResizeUrl
import app.ext.runInLifeCycle as launch
import app.ext.toast
import app.ext.visible
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.OrderUtil
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.model.AfterSaleOrder
import com.velviren.zlb.shop.common.BaseTitleActivity
import com.velviren.zlb.shop.config.loadUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * 售后详情
 * Opened with the after-sale number as "id" (from the after-sale list and from an order-status
 * message). Shows the state, goods, refund and the request, and offers the list's actions for the
 * state: revoke (0), send the return voucher (1), delete the record (4, 10, 11, 12). The caller's
 * list reloads when this screen closes.
 */
class AfterSaleDetailActivity : BaseTitleActivity(R.layout.activity_after_sale_detail) {

    /**
     * A missing "id" extra becomes an empty after-sale number for every request.
     */
    private val afterOrderNo by lazy { intent.getStringExtra("id") ?: "" }

    /**
     * Null until a load succeeds; until then tvAction matches no state and does nothing.
     */
    private var order: AfterSaleOrder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("售后详情")

        findViewById<TextView>(R.id.tvConsultHistory).setOnClickListener {
            // The consult history is opened with the same after-sale number.
            startActivity(Intent(this, ConsultHistoryActivity::class.java).putExtra("id", afterOrderNo))
        }
        // Copies the after-sale number taken from the intent.
        findViewById<TextView>(R.id.copy).setOnClickListener {
            (getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager)?.setPrimaryClip(
                ClipData.newPlainText("Label", afterOrderNo)
            )
            toast("已复制到剪切板")
        }
        findViewById<TextView>(R.id.tvAction1).setOnClickListener {
            // Only the closed and finished states show this button: it deletes the record.
            OrderUtil.deleteRecord(this, afterOrderNo) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        findViewById<TextView>(R.id.tvAction).setOnClickListener {
            when (order?.state) {
                // Revoking in state 0 marks the caller's list for reload and reads the new state
                // back.
                0 -> OrderUtil.revokeAfterSale(this, afterOrderNo) {
                    setResult(Activity.RESULT_OK)
                    loadData()
                }
                // Request code 2 is the one onActivityResult waits for.
                1 -> startActivityForResult(
                    Intent(this, SubmitVoucherActivity::class.java).putExtra("id", afterOrderNo), 2
                )
            }
        }

        // The dialog is shown only here, for the first load.
        showProgressDialog()
        loadData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A voucher sent moves the request on, so the state is read again.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            loadData()
        }
    }

    private fun loadData() {
        launch {
            // The detail is fetched by GET and its body converted on the IO dispatcher. A thrown
            // error becomes a code-110 response with a message by its kind, e.g. 数据解析异常 for bad
            // JSON.
            val result: ZMResponse<AfterSaleOrder> = try {
                val body = Api.coroutinesGet(
                    MallUrls.afterSaleDetail(), mapOf("afterOrderNo" to afterOrderNo)
                )
                val response = withContext(Dispatchers.IO) {
                    object : ResponseConverter<AfterSaleOrder>(body) {}.invoke(body)
                }
                // Code 700 reports an expired token; the response still goes on, so its message is
                // toasted.
                if (response.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                val message = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse(message, 110, null)
            }
            dismissProgressDialog()
            val data = result.data
            // Success alone is not enough: null data also counts as failure. That keeps the
            // previous order and views and toasts the message.
            if (result.success && data != null) {
                order = data
                bindOrder(data)
            } else {
                toast(result.message)
            }
        }
    }

    private fun bindOrder(item: AfterSaleOrder) {
        findViewById<TextView>(R.id.tvState).text = item.stateStr2
        // The second line says why a request is closed, or what was refunded.
        findViewById<TextView>(R.id.tvStateContent).text = when (item.state) {
            // For example, state 4 with refundMoney 12.5 shows 退款金额¥ followed by formatNumber's
            // text for 12.5.
            4 -> "退款金额¥${item.refundMoney.formatNumber()}"
            10 -> "用户撤销"
            11 -> "商家驳回：${item.refuseRemark}"
            // State 12 names the request by apply type: type 1 with the remark "破损" gives 退货关闭：破损,
            // any other type 退款关闭：破损.
            12 -> (if (item.applyType == 1) "退货关闭" else "退款关闭") + "：${item.refuseRemark}"
            else -> ""
        }

        // The logo passes 50, 50 to both ossResizeUrl and loadUrl, the goods image 190, 190.
        findViewById<ImageView>(R.id.ivShopIcon).loadUrl(item.logo.ossResizeUrl(50, 50), 50, 50)
        findViewById<TextView>(R.id.tvShopName).text = item.merchantName
        findViewById<ImageView>(R.id.ivImage).loadUrl(item.goodsImage.ossResizeUrl(190, 190), 190, 190)
        findViewById<TextView>(R.id.tvGoodsName).text = item.goodsName
        // For example, spec "500g" and 2 goods gives "500g,2件".
        findViewById<TextView>(R.id.tvSpec).text = item.grepName + "," + item.goodsNum + "件"
        findViewById<TextView>(R.id.tvCount).text = "x" + item.goodsNum

        findViewById<TextView>(R.id.tvAfterOrderNo).text = item.afterOrderNo
        findViewById<TextView>(R.id.tvApplyTime).text = item.createTime
        findViewById<TextView>(R.id.tvApplyType).text = if (item.applyType == 1) "退货退款" else "仅退款"
        findViewById<TextView>(R.id.tvReason).text = item.reason
        findViewById<TextView>(R.id.tvRefundMoney).text = "¥" + item.refundMoney.formatNumber()
        // A missing refund count shows as 0.
        findViewById<TextView>(R.id.tvRefundNum).text = (item.refundNum ?: 0).toString()

        val action1 = findViewById<TextView>(R.id.tvAction1)
        val action = findViewById<TextView>(R.id.tvAction)
        // At most one button shows. States 0 and 1 use tvAction, the closed and finished states 4,
        // 10, 11 and 12 use tvAction1, and any other state hides both.
        when (item.state) {
            0 -> {
                gone(action1)
                visible(action)
                action.text = "撤销售后"
            }
            1 -> {
                gone(action1)
                visible(action)
                action.text = "我已寄回，提交凭证"
            }
            4, 10, 11, 12 -> {
                visible(action1)
                gone(action)
                action1.text = "删除记录"
            }
            else -> {
                gone(action1)
                gone(action)
            }
        }
    }
}
