/*
 * Shows one merchant after-sale order. On every resume it fetches the order named by the "orderNo"
 * extra, builds a list of typed rows for the adapter, and sets up as many as three bottom buttons
 * according to the order's derived status. The fetched order is held in afterSaleOrder, which
 * bindView, the row items, the child-click handler and the AfterSaleCallback methods all read. The
 * buttons and the adapter's row actions both go through the callback methods, which ignore the
 * position and act on the whole order. onCreate installs the layout manager before onResume starts
 * the first load.
 */
package com.velviren.zlb.shop.business.merchant

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launchRequest
import app.ext.toast
import app.ext.setVisibleWhen as visibleIf
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.*
import app.order.detail.item.AfterSaleCallback
import app.order.detail.item.AfterSaleItem
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.merchant.adapter.MerchantAfterSaleDetailAdapter
import com.velviren.zlb.shop.business.mine.ConsultHistoryActivity
import com.velviren.zlb.shop.business.model.MerchantAfterSaleOrder
import com.velviren.zlb.shop.common.BaseTitleActivity
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException

/**
 * 售后单详情页
 * 主要是根据不同的状态，处理底部按钮事件和按钮的显示与隐藏
 */
class MerchantAfterSaleDetailActivity : BaseTitleActivity(R.layout.activity_merchant_after_sale_detail),
    AfterSaleCallback {

    /**
     * Views are looked up lazily, on first use. The earliest use is in onCreate after
     * super.onCreate, and the three TextViews are first touched in bindView.
     */
    private val recyclerView by lazy {
        findViewById<RecyclerView>(R.id.mRvList)
    }

    private val actionTwoView by lazy {
        findViewById<TextView>(R.id.tvAction2)
    }

    private val actionOneView by lazy {
        findViewById<TextView>(R.id.tvAction1)
    }

    private val actionView by lazy {
        findViewById<TextView>(R.id.tvAction)
    }

    /**
     * Null until a load succeeds. bindView hands this same instance to every row, and the callback
     * methods read it when they run, so a reload replaces what all of them see.
     */
    var afterSaleOrder: MerchantAfterSaleOrder? = null

    /**
     * Shared with the adapter by reference. bindView clears and refills this list rather than
     * replacing it, so the adapter always wraps the current rows.
     */
    private val items: ArrayList<AfterSaleItem> = ArrayList()

    /**
     * Created on first access, which is in bindView, so it never exists before data has loaded.
     */
    private val adapter: MerchantAfterSaleDetailAdapter by lazy {
        MerchantAfterSaleDetailAdapter(items)
    }

    /**
     * Recomputed on each read from the order's state (0 when absent) and getTypeApp() (empty when
     * absent). bindView reads it twice: once for the closed-state row and once for the buttons.
     */
    val afterSaleStatus: String
        get() = getStateFromCode(
            afterSaleOrder?.state ?: 0, afterSaleOrder?.getTypeApp() ?: ""
        )


    override fun getAfterSaleType(): String = "order"

    /**
     * The four callback actions ignore position, since the page shows a single order, and do
     * nothing while afterSaleOrder is null.
     */
    override fun confirmReceive(position: Int) {
        afterSaleOrder?.let { openReceivePageFromDetail(it) }
    }

    override fun delete(position: Int) {
        afterSaleOrder?.let { deleteOrderFromDetail(it) }
    }

    override fun viewDetail(position: Int) {

    }

    override fun contactUser(position: Int) {
        afterSaleOrder?.let { callBuyerInDetail(it) }
    }

    override fun handle(position: Int) {
        afterSaleOrder?.let { openDealPageFromDetail(it) }
    }

    private fun loadData() {
        // A missing extra becomes an empty string and is still sent as afterOrderNo.
        val afterOrderNo = intent.getStringExtra("orderNo") ?: ""

        launchRequest {
            // The dialog is dismissed after the try/catch, so it closes on success and on every
            // caught failure.
            showProgressDialog()
            val result: ZMResponse<MerchantAfterSaleOrder> = try {
                val body: ResponseBody = Api.coroutinesGet(
                    MallUrls.afterSaleSelectById(), mapOf("afterOrderNo" to afterOrderNo)
                )
                // Reading and converting the body runs on the IO dispatcher, off the calling
                // thread.
                val response = withContext(Dispatchers.IO) {
                    object : ResponseConverter<MerchantAfterSaleOrder>(body) {}.invoke(body)
                }
                // 700 表示登录状态失效
                if (response.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                // After onTokenExpired, the response is still returned and goes through the same
                // success check below as any other.
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                // Network, timeout and parse failures get fixed messages. A cancellation yields an
                // empty message, and anything else uses its own message or a fallback text.
                val message = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                // Every caught failure becomes a response with code 110 and no data, so failures
                // reach the success check instead of propagating.
                ZMResponse(message, 110, null)
            }
            dismissProgressDialog()
            // On success, the rows are rebuilt before the adapter is attached, so the RecyclerView
            // first binds a full list. On failure, the previous rows and buttons stay as they
            // were.
            if (result.success) {
                afterSaleOrder = result.data
                bindView()
                recyclerView.adapter = adapter
            } else {
                this@MerchantAfterSaleDetailActivity.toast(result.message)
            }
        }
    }

    private fun bindView() {
        // Rows follow a fixed order: 0, then 1, then one type-2 row per orderDetails entry (its
        // position is the index), then 3. Row 4 is added only when isClosedState accepts the
        // status, row 5 only when there is a waybill number, and then 6. For example, two details,
        // an accepted status and a waybill give 0,1,2,2,3,4,5,6, which is eight rows; no details,
        // no match and no waybill give four.
        items.clear()
        AfterSaleItem(itemType = 0, position = 0).apply {
            afterSaleOrder = this@MerchantAfterSaleDetailActivity.afterSaleOrder
            items.add(this)
        }
        AfterSaleItem(itemType = 1, position = 0).apply {
            afterSaleOrder = this@MerchantAfterSaleDetailActivity.afterSaleOrder
            items.add(this)
        }
        // A null order or null orderDetails adds no type-2 rows.
        afterSaleOrder?.orderDetails?.forEachIndexed { index, _ ->
            AfterSaleItem(itemType = 2, position = index).apply {
                afterSaleOrder = this@MerchantAfterSaleDetailActivity.afterSaleOrder
                items.add(this)
            }
        }
        AfterSaleItem(itemType = 3, position = 0).apply {
            afterSaleOrder = this@MerchantAfterSaleDetailActivity.afterSaleOrder
            items.add(this)
        }
        if (isClosedState(afterSaleStatus)) {
            AfterSaleItem(itemType = 4, position = 0).apply {
                afterSaleOrder = this@MerchantAfterSaleDetailActivity.afterSaleOrder
                items.add(this)
            }
        }
        // A null waybillNo and an empty one both skip row 5.
        if (!afterSaleOrder?.waybillNo.isNullOrEmpty()) {
            AfterSaleItem(itemType = 5, position = 0).apply {
                afterSaleOrder = this@MerchantAfterSaleDetailActivity.afterSaleOrder
                items.add(this)
            }
        }
        AfterSaleItem(itemType = 6, position = 0).apply {
            afterSaleOrder = this@MerchantAfterSaleDetailActivity.afterSaleOrder
            items.add(this)
        }

        // The handler reads afterSaleOrder when clicked, not when set, so it uses whatever order
        // the latest load stored.
        adapter.setOnItemChildClickListener { _, view, _ ->
            when (view.id) {
                // Passes the after-sale number under "id"; the copy action below uses the same
                // number.
                R.id.tvConsultHistory -> {
                    startActivity(
                        Intent(
                            this,
                            ConsultHistoryActivity::class.java
                        ).putExtra("id", afterSaleOrder?.afterOrderNo)
                    )
                }

                // 复制售后单号
                R.id.copy -> {
                    (getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager)?.setPrimaryClip(
                        ClipData.newPlainText(
                            "Label",
                            afterSaleOrder?.afterOrderNo
                        )
                    )
                    this@MerchantAfterSaleDetailActivity.toast("已复制到剪切板")
                }

                // 跳转到原订单
                R.id.old_order -> {
                    // getAfterSaleType() always returns "order". The target page gets the original
                    // mall order number, not the after-sale number.
                    startActivity(
                        Intent(
                            this,
                            MerchantOrderDetailsActivity::class.java
                        ).putExtra(
                            "orderType",
                            getAfterSaleType()
                        )
                            .putExtra("orderNo", afterSaleOrder?.mallOrderNo)
                    )
                }
            }
        }

        // Each branch sets the visibility of all three buttons. A status that no branch matches
        // leaves them as the layout or an earlier load left them.
        when (afterSaleStatus) {
            "returnSuccess" -> {
                // Five statuses offer only a delete button. returnSuccess, returnUserCancel,
                // returnRefused and returnShutDown put it on actionOneView, and refunded puts it
                // on actionView; each calls delete(0), just as an adapter row would.
                actionTwoView.visibleIf { false }
                // 显示【删除记录】按钮
                actionOneView.visibleIf { true }
                actionView.visibleIf { false }
                actionOneView.text = "删除记录"
                actionOneView.setTextColor(Color.parseColor("#666666"))
                actionOneView.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                actionOneView.setOnClickListener { delete(0) }
            }

            "refused" -> {
                // 不显示任何按钮
                actionTwoView.visibleIf { false }
                // refused, userCancel and returnWaitUserSend hide every button.
                actionOneView.visibleIf { false }
                actionView.visibleIf { false }
            }

            "refunded" -> {
                actionTwoView.visibleIf { false }
                actionOneView.visibleIf { false }
                // 显示【删除记录】按钮
                actionView.visibleIf { true }

                actionView.text = "删除记录"
                actionView.setTextColor(Color.parseColor("#666666"))
                actionView.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                actionView.setOnClickListener { delete(0) }
            }

            "userCancel" -> {
                // 不显示任何按钮
                actionTwoView.visibleIf { false }

                actionOneView.visibleIf { false }


                actionView.visibleIf { false }
            }

            "waitHandle" -> {
                // 显示【联系用户】按钮
                actionTwoView.visibleIf { true }
                // waitHandle and returnWaitHandle show the same two buttons in swapped slots.
                // Here, contact is on actionTwoView and handle is on actionOneView.
                actionTwoView.text = "联系用户"
                actionTwoView.setTextColor(Color.parseColor("#666666"))
                actionTwoView.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                actionTwoView.setOnClickListener {
                    // 联系买家
                    contactUser(0)
                }

                // 显示【立即处理】按钮
                actionOneView.visibleIf { true }
                actionOneView.text = "立即处理"
                actionOneView.setTextColor(Color.parseColor("#666666"))
                actionOneView.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                actionOneView.setOnClickListener {
                    handle(0)
                }

                actionView.visibleIf { false }
            }

            "returnUserCancel" -> {
                actionTwoView.visibleIf { false }

                // 显示【删除记录】按钮
                actionOneView.visibleIf { true }
                actionOneView.text = "删除记录"
                actionOneView.setTextColor(Color.parseColor("#666666"))
                actionOneView.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                actionOneView.setOnClickListener {
                    delete(0)
                }

                actionView.visibleIf { false }
            }

            "returnWaitUserSend" -> {
                // 不显示任何按钮
                actionTwoView.visibleIf { false }
                actionOneView.visibleIf { false }
                actionView.visibleIf { false }
            }

            "returnWaitReceive" -> {
                actionTwoView.visibleIf { false }
                // 显示【联系用户】按钮
                actionOneView.visibleIf { true }
                actionOneView.text = "联系用户"
                actionOneView.setTextColor(Color.parseColor("#666666"))
                actionOneView.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                actionOneView.setOnClickListener {
                    contactUser(0)
                }
                // 显示【确认收货】按钮
                actionView.visibleIf { true }
                // Only this button uses #FE7100 and shape_fe7_line_30r; every other button here
                // uses #666666 with shape_ccc_line_30r.
                actionView.text = "确认收货"
                actionView.setTextColor(Color.parseColor("#FE7100"))
                actionView.setBackgroundResource(R.drawable.shape_fe7_line_30r)
                actionView.setOnClickListener { confirmReceive(0) }
            }


            "returnRefused" -> {
                actionTwoView.visibleIf { false }
                // 显示【删除记录】按钮
                actionOneView.visibleIf { true }
                actionOneView.text = "删除记录"
                actionOneView.setTextColor(Color.parseColor("#666666"))
                actionOneView.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                actionOneView.setOnClickListener {
                    delete(0)
                }

                actionView.visibleIf { false }
            }

            "returnShutDown" -> {
                actionTwoView.visibleIf { false }
                // 显示【删除记录】按钮
                actionOneView.visibleIf { true }
                actionOneView.text = "删除记录"
                actionOneView.setTextColor(Color.parseColor("#666666"))
                actionOneView.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                actionOneView.setOnClickListener {
                    delete(0)
                }

                actionView.visibleIf { false }
            }

            "returnWaitHandle" -> {
                // 显示【立即处理】按钮
                actionTwoView.visibleIf { true }
                // Here, handle sits on actionTwoView and contact on actionOneView, the reverse of
                // waitHandle.
                actionTwoView.text = "立即处理"
                actionTwoView.setTextColor(Color.parseColor("#666666"))
                actionTwoView.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                actionTwoView.setOnClickListener {
                    handle(0)
                }
                // 显示【联系用户】按钮
                actionOneView.visibleIf { true }
                actionOneView.text = "联系用户"
                actionOneView.setTextColor(Color.parseColor("#666666"))
                actionOneView.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                actionOneView.setOnClickListener { contactUser(0) }

                actionView.visibleIf { false }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("售后详情")
        // Set before the first load, since onResume, which starts loading, runs after onCreate.
        recyclerView.layoutManager = LinearLayoutManager(this)
    }

    /**
     * Reloading on every resume refreshes the order, rows and buttons after returning from any
     * activity started from this page.
     */
    override fun onResume() {
        super.onResume()
        // 重新加载数据
        loadData()
    }
}
