/*
 * Shows a paged list of merchant after-sale orders, either refunds or returns, filtered by a tab
 * index and a type string read from the fragment arguments. initViews attaches the adapter and
 * gets a loader from bindViewList. Each page request sends the page, size, a state derived from
 * type and tab, and an order type flag. The JSON body is converted on the IO dispatcher and its
 * data is handed to the loader. Adapter callbacks index into the shared orders list, and every
 * onResume resets the list.
 */
package com.velviren.zlb.shop.business.merchant.fragment

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.base.BaseFragment
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.merchant.adapter.MerchantOrderAfterSaleAdapter
import com.velviren.zlb.shop.business.model.MerchantAfterSaleOrder
import com.velviren.zlb.shop.config.bindViewList
import app.base.BaseApplication
import app.ext.runInLifeCycle as launchRequest
import app.ext.ResponseConverter
import app.ui.ListRefreshHelper
import app.mall.api.Api
import app.mall.api.MallUrls
import app.order.detail.item.AfterSaleCallback
import app.merchant.goods.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 *  商家端售后 -- 售后Fragment
 */
class MerchantAfterSaleListFragment : BaseFragment(R.layout.view_common_list), AfterSaleCallback {
    private val orders = ArrayList<MerchantAfterSaleOrder>()
    lateinit var recyclerView: RecyclerView
    /**
     * Holds the same orders list that bindViewList fills, so loaded pages show up in the adapter.
     */
    val adapter: MerchantOrderAfterSaleAdapter by lazy { MerchantOrderAfterSaleAdapter(orders, this) }
    lateinit var refreshList: ListRefreshHelper<MerchantAfterSaleOrder>

    ////   ---------- 默认 -【position  position关联标题tab】  0->全部  1->待拉取/待处理 2->待发货 3->待收货
    val position: Int
        get() = arguments?.getInt("position", 0) ?: 0

    ////   ----------  "return"->退货列表  默认 "refund"->退款列表
    private val orderListType: String
        get() = arguments?.getString("type") ?: "refund"


    /**
     * Example: type "refund" with position 2 or higher gives "RECEIPT_COMPLETED". Any other type
     * with position 3 or higher gives "WAIT_RECEIPT". Position 0 sends an empty state for both
     * types.
     */
    private val orderState: String
        get() {
            return when (orderListType) {
                "refund" -> {
                    when (position) {
                        0 -> ""
                        1 -> "WAIT_AUDIT"
                        else -> "RECEIPT_COMPLETED"
                    }
                }

                else -> {
                    when (position) {
                        0 -> ""
                        1 -> "WAIT_AUDIT"
                        2 -> "WAIT_SHIP"
                        else -> "WAIT_RECEIPT"
                    }
                }
            }
        }

    /**
     * Returns the argument string unchanged, so callers may see values other than "refund" and
     * "return".
     */
    override fun getAfterSaleType() = orderListType

    override fun initViews(view: View) {
        recyclerView = view.findViewById(R.id.recycler)
        recyclerView.adapter = adapter

        refreshList = bindViewList(view, orders, R.string.empty_order, R.mipmap.kong_dd) { page, size, loader ->
            launchRequest {
                // Only the exact string "return" maps to 1; the default "refund" or any other
                // value maps to 0.
                val orderType = if (getAfterSaleType() == "return") 1 else 0
                val response: ZMResponse<List<MerchantAfterSaleOrder>> = try {
                    val body = Api.coroutinesGet(
                        MallUrls.afterSaleNewList(),
                        mapOf(
                            "current" to page,
                            "size" to size,
                            "state" to orderState,
                            "orderType" to orderType.toString()
                        )
                    )
                    val result = withContext(Dispatchers.IO) {
                        object : ResponseConverter<List<MerchantAfterSaleOrder>>(body) {}.invoke(body)
                    }
                    // 700：登录失效
                    if (result.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                    result
                } catch (e: Throwable) {
                    e.printStackTrace()
                    // Cancellation gets an empty message, but it still yields the code-110
                    // response below and reaches the loader.
                    val message = when (e) {
                        is HttpException, is ConnectException -> "网络连接异常"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }
                    ZMResponse(message, 110, null)
                }
                // On failure this passes null data, so the loader must handle a null page.
                loader.updateData(response.data)
            }
        }
    }

    override fun initData() {
    }

    override fun confirmReceive(position: Int) {
        // The position comes from the adapter and indexes orders directly; it must be in range of
        // the current list.
        val order = orders[position]
        openReceivePageFromList(order)
    }

    override fun delete(position: Int) {
        val order = orders[position]
        deleteOrderFromList(order)
    }

    override fun contactUser(position: Int) {
        val order = orders[position]
        callBuyerInList(order)
    }

    override fun viewDetail(position: Int) {
        val order = orders[position]
        openDetailFromList(order)
    }

    override fun handle(position: Int) {
        val order = orders[position]
        openDealPageFromList(order)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first one, and relies on initViews having
        // already set refreshList.
        refreshList.reset()

    }

    companion object {

        fun newInstance(position: Int, type: String): Fragment {
            val instance = MerchantAfterSaleListFragment()
            // These keys must match the ones read by the position and orderListType getters.
            instance.arguments = bundleOf("position" to position, "type" to type)
            return instance
        }
    }
}
