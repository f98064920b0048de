/*
 * Shows pages of pin success orders for one type, one row per group, each holding a horizontal
 * strip of goods. The user picks either one item to mail or five to return. loadOrders fetches 20
 * groups per page into the shared orders list that PinSuccessOrderAdapter renders; onRefresh and
 * loadNextPage set page before loading, and a failed load rolls it back. Tapping an item's state
 * view flips its selected flag, which re-evaluates the two action buttons; a selected button opens
 * a confirmation, and submitSelection then posts the picks. If the server reports no shipping
 * address, the group waits in pendingOrder until AddressManageActivity returns, and the submission
 * is repeated with the address id.
 */
package com.velviren.zlb.shop.business.pin.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.isNotEmptyString
import app.ext.runInLifeCycle as launch
import app.ext.optInt
import app.ext.ossResizeUrl
import app.ext.setImage
import app.ext.setSelected
import app.ext.toast as toastFragment
import app.mall.api.Api
import app.mall.api.MallUrls
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.velviren.core.base.BaseFragment
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.tri.refresh.ZMSmartRefreshLayout
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.mine.address.AddressManageActivity
import com.velviren.zlb.shop.business.model.AddressModel
import com.velviren.zlb.shop.business.model.PinOrder
import com.velviren.zlb.shop.business.model.PinSuccessOrder
import com.velviren.zlb.shop.business.pin.ActionResultActivity
import com.velviren.zlb.shop.business.pin.PinOrderDetailActivity
import com.velviren.zlb.shop.business.pin.dialog.PinTipsDialog
import com.velviren.zlb.shop.common.dialog.CommonDialogFragment
import kotlinx.android.synthetic.main.fragment_refresh_list.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class PinOrderListChildFragment : BaseFragment(R.layout.fragment_refresh_list) {

    /**
     * 供缺少收货地址时选择地址后的回调
     */
    private var pendingOrder: PinSuccessOrder? = null

    /**
     * Backing list shared by reference with the adapter; loadOrders changes it in place and then
     * notifies, so it must stay the same instance.
     */
    private val orders = ArrayList<PinSuccessOrder>()
    private val adapter by lazy { PinSuccessOrderAdapter(R.layout.item_list_pin_child_order, orders) }
    /**
     * Read from the "id" argument set by newInstance, falling back to empty, and sent as typeId on
     * every page request.
     */
    private val typeId by lazy { arguments?.getString("id", "") ?: "" }
    /**
     * One-based page index: onRefresh resets it to 1, loadNextPage increments it before loading,
     * and a failed load of a later page steps it back.
     */
    private var page = 1
    /**
     * Inflated against mRvList only for its layout params, not attached; the adapter shows it
     * while orders is empty.
     */
    private val emptyView by lazy {
        layoutInflater.inflate(
            R.layout.view_empty,
            mRvList,
            false
        )
    }

    override fun initViews(view: View) {}

    /**
     * 提交各商品的选择状态
     * @param addressId 选择收货地址时使用，其他情况不传
     */
    private fun submitSelection(order: PinSuccessOrder, addressId: String = "") {
        // True only when exactly one item is picked (the mail-one case); otherwise the five-picked
        // return case is assumed, which the action buttons require before confirmation is offered.
        val isChosen = order.orders.count { it.selected } == 1
        val orderParams = order.orders.map { o ->
            JsonObject().apply {
                addProperty("orderId", o.orderId)
                // The flag marks the items to be mailed. With one pick, that item gets 1 and the
                // rest get 0. With five picks the values invert, e.g. five selected of six gives
                // those five 0 and the remaining one 1.
                addProperty("isChosen", if (isChosen) if (o.selected) 1 else 0 else if (o.selected) 0 else 1)
                // The address id is attached to every item only on the resubmission coming from
                // onActivityResult.
                if (addressId.isNotEmptyString()) {
                    addProperty("addressId", addressId)
                }
            }
        }
        showProgressDialog()
        launch {
            val resp: ZMResponse<JsonObject> = try {
                val body = Api.coroutinesPost(MallUrls.pinReceiveGoods(), mapOf("orders" to orderParams))
                val response = withContext(Dispatchers.IO) {
                    object : ResponseConverter<JsonObject>(body) {}.invoke(body)
                }
                // Code 700 triggers the app-wide token-expired handling, but the response is still
                // returned and handled below.
                if (response.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                // Any thrown failure becomes a local response with code 110 and a readable
                // message; cancellation maps to an empty message.
                val message = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse<JsonObject>(message, 110, null)
            }
            dismissProgressDialog()
            if (resp.success) {
                // A success with no body ends without feedback.
                val data = resp.data ?: return@launch
                // The business outcome sits in the body's own code: 0 means accepted, 1 means the
                // user has no shipping address, and any other value does nothing.
                when (data.optInt("code", -1)) {
                    0 -> {
                        // Reloads from page 1 so the submitted group shows its new states, then
                        // opens the result screen.
                        onRefresh()
                        activity?.let {
                            startActivity(Intent(it, ActionResultActivity::class.java))
                        }
                    }
                    1 -> {
                        // 没有收货地址，提示去设置
                        val confirmed = CommonDialogFragment.show(childFragmentManager) { _, content, left, right ->
                            content.text = "您还没有设置收货地址， 请设置"
                            left.text = "取消"
                            right.text = "设置"
                        }
                        if (confirmed) {
                            // Keeps the group with its current picks so onActivityResult can
                            // resubmit it; 11 is the request code onActivityResult matches.
                            pendingOrder = order
                            activity?.let {
                                startActivityForResult(
                                    Intent(it, AddressManageActivity::class.java),
                                    11
                                )
                            }
                        }
                    }
                }
            } else {
                // Failures, including the code-110 fallback, show their message as a toast.
                toastFragment(resp.message)
            }
        }
    }

    /**
     * Fetches the current page for typeId and merges it into orders; callers must set page first.
     */
    private fun loadOrders() {
        launch {
            val resp: ZMResponse<List<PinSuccessOrder>> = try {
                val body = Api.coroutinesGet(
                    MallUrls.pinSuccessOrderList(),
                    mapOf("typeId" to typeId, "current" to page, "size" to 20)
                )
                val response = withContext(Dispatchers.IO) {
                    object : ResponseConverter<List<PinSuccessOrder>>(body) {}.invoke(body)
                }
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
                ZMResponse<List<PinSuccessOrder>>(message, 110, null)
            }
            // Closes the progress dialog opened in initData and stops both refresh-layout
            // indicators, whatever the outcome.
            dismissProgressDialog()
            mRefreshLayout?.finishRefresh()
            mRefreshLayout?.finishLoadMore()
            if (resp.success) {
                // Page 1 replaces the list and later pages append; a null page appends nothing.
                if (page == 1) orders.clear()
                resp.data?.let { orders.addAll(it) }
                adapter.notifyDataSetChanged()
            } else {
                // Rolls back so the next load-more asks for the same page again, e.g. page 3
                // failing returns page to 2, and the next loadNextPage requests 3.
                if (page > 1) page--
                toastFragment(resp.message)
            }
        }
    }

    private fun loadNextPage() {
        page++
        loadOrders()
    }

    /**
     * Binds one group per row: its type name, a nested strip of goods and two action buttons whose
     * selected state records whether the current picks are valid.
     */
    inner class PinSuccessOrderAdapter(
        layoutResId: Int,
        data: MutableList<PinSuccessOrder>
    ) : BaseQuickAdapter<PinSuccessOrder, BaseViewHolder>(layoutResId, data) {

        init {
            // Registers both action buttons so their clicks reach the item-child listener set in
            // initData.
            addChildClickViewIds(R.id.tvAction, R.id.tvAction1)
        }

        override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
            super.onItemViewHolderCreated(viewHolder, viewType)
            // The layout manager is set once per view holder, while the nested adapter is replaced
            // on every bind.
            viewHolder.getView<RecyclerView>(R.id.rvOrders).layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }

        override fun convert(holder: BaseViewHolder, item: PinSuccessOrder) {
            // 没有状态为 0 的商品时隐藏操作按钮
            val hasUnReceived = item.orders.any { it.goodsState == 0 }
            holder
                .setText(R.id.tvTypeName, item.typeName)
                .setGone(R.id.llActions, !hasUnReceived)
            val rv = holder.getView<RecyclerView>(R.id.rvOrders)
            val orders = item.orders
            // A new OrderAdapter is built on each bind over the group's own list, so selection
            // flags live on the PinOrder objects and survive rebinding.
            val orderAdapter = OrderAdapter(orders).apply {
                setOnItemChildClickListener { _, view, position ->
                    val order = orders[position]
                    // Only the state view toggles selection. The inner item is redrawn, and the
                    // outer row gets the "check" payload so only its buttons update.
                    if (view.id == R.id.tvState) {
                        order.selected = !order.selected
                        notifyItemChanged(position)
                        this@PinSuccessOrderAdapter.notifyItemChanged(holder.bindingAdapterPosition, "check")
                    }
                }
                // Tapping elsewhere on an item opens its detail screen, keyed by orderId.
                setOnItemClickListener { _, _, position ->
                    val order = orders[position]
                    activity?.let {
                        val i = Intent(it, PinOrderDetailActivity::class.java)
                        i.putExtra("id", order.orderId)
                        startActivityForResult(i, 7)
                    }
                }
            }
            rv.adapter = orderAdapter
            val pendingCount = item.orders.count { it.selected }
            // tvAction is the return action and counts as available only with exactly five picks;
            // tvAction1 is the mail action and needs exactly one. For example, two picks leave
            // both unselected.
            holder.setSelected(R.id.tvAction, pendingCount == 5)
            val backAmount = item.orders.count { it.selected }
            holder.setSelected(R.id.tvAction1, backAmount == 1)
        }

        /**
         * Partial rebind for the "check" payload sent by the nested click handler; it recomputes
         * only the two button states, with the same rules as the full bind.
         */
        override fun convert(holder: BaseViewHolder, item: PinSuccessOrder, payloads: List<Any>) {
            super.convert(holder, item, payloads)
            if (payloads.isNotEmpty()) {
                when (payloads[0].toString()) {
                    "check" -> {
                        val pendingCount = item.orders.count { it.selected }
                        holder.setSelected(R.id.tvAction, pendingCount == 5)
                        val backAmount = item.orders.count { it.selected }
                        holder.setSelected(R.id.tvAction1, backAmount == 1)
                    }
                }
            }
        }

        /**
         * Renders one goods item; data here is this inner adapter's list, so data.size is the size
         * of the group.
         */
        inner class OrderAdapter(mData: ArrayList<PinOrder>) :
            BaseQuickAdapter<PinOrder, BaseViewHolder>(
                R.layout.item_grid_pin_order,
                mData
            ) {
            init {
                addChildClickViewIds(R.id.tvState)
            }

            override fun convert(holder: BaseViewHolder, item: PinOrder) {
                holder.setSelected(R.id.tvState, item.selected)
                holder.setImage(R.id.ivImage, item.goodsImg.ossResizeUrl(200, 200))
                holder.setText(R.id.tvName, item.goodsName)
                    .setGone(R.id.tvState, item.goodsState == null || item.goodsState != 0 || data.size != 6)
                    .setGone(R.id.ivTopBg, item.goodsState == null || item.goodsState != 0 || data.size != 6)
                    .setGone(R.id.tvStateStr, item.goodsState == 0)
                    .setText(
                        R.id.tvStateStr,
                        when (item.goodsState) {
                            1 -> "已退还"
                            else -> when (item.postState) {
                                0 -> "待邮寄"
                                else -> "已邮寄"
                            }
                        }
                    )
            }
        }
    }

    /**
     * Wires up the list, the empty view and the refresh listeners, then loads page 1 behind a
     * progress dialog that loadOrders closes.
     */
    override fun initData() {

        requireView().findViewById<RecyclerView>(R.id.mRvList).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.mRvList).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.mRvList).adapter = adapter
        // 设置加载完数据显示的布局
        emptyView.findViewById<TextView>(R.id.empty_text).run {
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.kong_sc, 0, 0)
            text = "还没有订单"
        }
        adapter.setEmptyView(emptyView)
        // 设置刷新和加载监听
        requireView().findViewById<ZMSmartRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener { onRefresh() }
        requireView().findViewById<ZMSmartRefreshLayout>(R.id.mRefreshLayout).setOnLoadMoreListener { loadNextPage() }
        // An action proceeds only when its button is in the selected state that convert derives
        // from the pick count. Otherwise a tip explains the rule, worded by whether the group is
        // complete at six items.
        adapter.setOnItemChildClickListener { _, view, position ->
            val order = orders[position]
            val tips = if (order.orders.size == 6) "只能选择1件商品邮寄，或选择5件商品退还" else "商品需要凑齐6件才能选择邮寄或退还商品"
            when (view.id) {
                R.id.tvAction -> {
                    if (view.isSelected) {
                        showTipDialog(order, "是否确认退还这5件商品，邮寄剩余未选择的1件商品", "确认退还")
                    } else {
                        toastFragment(tips)
                    }
                }
                R.id.tvAction1 -> {
                    if (view.isSelected) {
                        showTipDialog(order, "是否确认邮寄这1件商品，退还剩余未选择的5件商品", "确认邮寄")
                    } else {
                        toastFragment(tips)
                    }
                }
            }
        }
        showProgressDialog()
        loadOrders()
    }

    /**
     * Asks for confirmation in a coroutine; only a confirmed dialog submits the group's current
     * picks, without an address.
     */
    private fun showTipDialog(order: PinSuccessOrder, content: CharSequence, right: String) {
        launch {
            val confirmed = PinTipsDialog.showSuspendDialog(childFragmentManager) { icon, tvContent, tvLeft, tvRight ->
                icon.setImageResource(R.mipmap.illustrations_waring)
                tvContent.text = content
                tvLeft.text = "我再想想"
                tvRight.text = right
            }
            if (confirmed) {
                submitSelection(order)
            }
        }
    }

    private fun onRefresh() {
        page = 1
        loadOrders()
    }

    /**
     * Only request 11, the address chooser, is handled. RESULT_OK with data resubmits the waiting
     * group with the chosen address id, and pendingOrder is cleared whether or not an address came
     * back.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 11) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val result = data.getSerializableExtra("data") as AddressModel
                pendingOrder?.let {
                    submitSelection(it, result.id.toString())
                }
            }
            pendingOrder = null
        }
    }

    companion object {

        /**
         * The id is stored under "id", which typeId reads.
         */
        fun newInstance(id: String): Fragment {
            val f = PinOrderListChildFragment()
            f.arguments = bundleOf("id" to id)
            return f
        }

    }
}
