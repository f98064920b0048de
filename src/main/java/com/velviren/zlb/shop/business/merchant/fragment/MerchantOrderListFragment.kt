/*
 * Shows one tab of a merchant's order list, loaded page by page from the server. Each row action
 * is passed to OrderActions, and a row click opens the detail screen. The "position" and "type"
 * arguments pick both the endpoint and the state filter. Type "order" uses the mall order list
 * parsed as NormalOrder, and any other type uses the rice order list parsed as RiceOrder.
 * initViews binds the adapter and a ListRefreshHelper to the shared orders list, and the helper's
 * callback fetches each page in a coroutine tied to the lifecycle. onResume resets that helper, so
 * initViews must already have run.
 */
package com.velviren.zlb.shop.business.merchant.fragment

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launch
import app.ui.ListRefreshHelper
import app.merchant.goods.OrderActions
import app.mall.api.Api
import app.mall.api.MallUrls
import app.order.detail.item.GoodsItemEventListener
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.base.BaseFragment
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.merchant.MerchantOrderDetailsActivity
import com.velviren.zlb.shop.business.merchant.adapter.MerchantOrderAdapter
import com.velviren.zlb.shop.business.model.MerchantOrder
import com.velviren.zlb.shop.business.model.NormalOrder
import com.velviren.zlb.shop.business.model.RiceOrder
import com.velviren.zlb.shop.config.bindViewList
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class MerchantOrderListFragment : BaseFragment(R.layout.view_common_list), GoodsItemEventListener {

    /**
     * Single list shared by the adapter and the refresh helper; the action callbacks index it by
     * adapter position, so it must match what is on screen.
     */
    private val orders = ArrayList<MerchantOrder>()
    private lateinit var recyclerView: RecyclerView
    lateinit var refreshList: ListRefreshHelper<MerchantOrder>
    /**
     * Falls back to 0 when arguments or the key are missing; orderState maps 0 to an empty filter.
     */
    val position: Int
        get() = arguments?.getInt("position", 0) ?: 0

    val type: String
        get() = arguments?.getString("type") ?: "order"

    /**
     * The third argument is true for every type except "order".
     */
    val adapter by lazy {
        MerchantOrderAdapter(orders, this,type != "order")
    }

    companion object {

        fun newInstance(position: Int, type: String): Fragment {
            return MerchantOrderListFragment().apply {
                arguments = bundleOf(
                    "position" to position,
                    "type" to type
                )
            }
        }
    }

    override fun onDeleteOrder(position: Int) {
        OrderActions.deleteOrderFromFragment(this, orders[position])
    }

    override fun onCallPhone(position: Int) {
        OrderActions.callPhoneFromFragment(this, orders[position])
    }

    override fun onOpenLogistics(position: Int) {
        OrderActions.openLogisticsFromFragment(this, orders[position])
    }

    override fun onOpenSendPage(position: Int) {
        OrderActions.openSendPageFromFragment(this, orders[position])
    }

    /**
     * Passes this tab's type along with the order number, so the detail screen receives both.
     */
    override fun onItemClick(position: Int) {
        startActivity(
            Intent(requireContext(), MerchantOrderDetailsActivity::class.java)
                .putExtra("orderNo", orders[position].orderNo)
                .putExtra("orderType", type)
        )
    }

    override fun onResume() {
        super.onResume()
        // Restarts the list from its first page each time the fragment resumes.
        refreshList.reset()
    }

    override fun initViews(view: View) {
        recyclerView = view.findViewById(R.id.recycler)
        recyclerView.adapter = adapter
        refreshList = bindViewList(
            view,
            orders,
            R.string.empty_order,
            R.mipmap.kong_dd
        ) { page, pageSize, updater ->
            launch {
                val isMallOrder = type == "order"
                val url = if (isMallOrder) MallUrls.getMallOrderList() else MallUrls.riceOrderNewList()
                val pageRes = try {
                    // Page and pageSize come from the helper, and state comes from orderState for
                    // this tab.
                    val jsonResult = Api.coroutinesGet(
                        url,
                        mapOf(
                            "userId" to Api.refreshToken,
                            "current" to page,
                            "size" to pageSize,
                            "state" to orderState
                        )
                    )
                    // Each branch parses into its own model list on the IO dispatcher.
                    val result = when {
                        isMallOrder -> withContext(Dispatchers.IO) {
                            object : ResponseConverter<List<NormalOrder>>(jsonResult) {

                            }.invoke(jsonResult)
                        }
                        else -> withContext(Dispatchers.IO) {
                            object : ResponseConverter<List<RiceOrder>>(jsonResult) {

                            }.invoke(jsonResult)
                        }
                    }

                    // Code 700 calls the application-wide token-expiry handler, but the response
                    // is still returned and passed on to the updater.
                    if (result.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                    result
                } catch (e: Throwable) {
                    // Any failure becomes an error response so the list still gets updated
                    e.printStackTrace()
                    // Each known exception type gets a fixed message, cancellation gets an empty
                    // one, and anything else uses its own message or a default. The response built
                    // below carries code 110 and null data.
                    val message = when (e) {
                        is HttpException, is ConnectException -> "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38"
                        is SocketTimeoutException -> "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6"
                        is JsonParseException -> "\u6570\u636e\u89e3\u6790\u5f02\u5e38"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }
                    ZMResponse<List<MerchantOrder>>(message, 110, null)
                }

                // On the error path data is null, and that null is handed straight to the updater.
                updater.updateData(pageRes.data as List<MerchantOrder>?)
            }
        }
    }

    override fun initData() {

    }


    /**
     * Example: type "order" with position 2 gives "WAIT_SHIP", while any other type with position
     * 2 gives "BE_DELIVERED". Positions 1 to 4 map to a state, and anything else yields an empty
     * string.
     */
    val orderState: String
        get() {
            val position = position

            return if (type == "order") {
                when (position) {
                    1 -> "WAIT_PAY"
                    2 -> "WAIT_SHIP"
                    3 -> "WAIT_RECEIPT"
                    4 -> "RECEIPT_COMPLETED"
                    else -> ""
                }
            } else {
                when (position) {
                    1 -> "WAIT_PAY"
                    2 -> "BE_DELIVERED"
                    3 -> "BE_RECEIVED"
                    4 -> "COMPLETED"
                    else -> ""
                }
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOpenCancelPage(position: Int) {
        // Like the other action callbacks, this looks up the order at the adapter position before
        // passing it on.
        OrderActions.openCancelPageFromFragment(this, orders[position])
    }

    override fun onSetFee(position: Int) {
        OrderActions.setFeeFromFragment(this, orders[position])
    }
}
