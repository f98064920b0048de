/*
 * Shows one page-by-page, pull-to-refresh list of pin orders, filtered by the "state" argument.
 * loadOrders requests a page, parses it on the IO dispatcher, and merges it into the orders list
 * that the adapter displays. For state 1, a main-looper Handler sends message 0 every second. Each
 * tick rebinds every row with the "updateTime" payload, so only the remaining-time text changes.
 * Refresh resets currentPage to 1, load-more increments it first, and a failed load rolls it back.
 */
package com.velviren.zlb.shop.business.pin.fragment

import android.content.Intent
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.ext.ResponseConverter as ResponseParser
import app.ext.SpanBuilder
import app.ext.buildSpannable as colorAll
import app.ext.formatNumber
import app.ext.runInLifeCycle as launch
import app.ext.setImage
import app.ext.toast as toastFragment
import app.mall.api.Api
import app.mall.api.MallUrls
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.ralbefen.mall.R
import com.velviren.core.base.BaseFragment
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.model.PinOrder
import com.velviren.zlb.shop.business.model.PinUser
import com.velviren.zlb.shop.business.pin.PinOrderDetailActivity
import com.velviren.zlb.shop.business.pin.PinRedPacketDetailActivity
import com.velviren.zlb.shop.business.pin.PinUsersInfoActivity
import com.velviren.zlb.shop.business.pin.adapter.PinUserHeadAdapter
import com.velviren.zlb.shop.business.pin.dialog.OpenRedPacketDialog
import com.velviren.zlb.shop.config.copyToClipboard
import kotlinx.android.synthetic.main.fragment_refresh_list.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException as ApiException

class PinOrderListNormalFragment : BaseFragment(R.layout.fragment_refresh_list),
    Handler.Callback {

    companion object {
        /**
         * The state is stored in the arguments bundle so stateLazy can read it later; a missing
         * value falls back to 1.
         */
        fun newInstance(state: Int): Fragment {
            val f = PinOrderListNormalFragment()
            f.arguments = bundleOf("state" to state)
            return f
        }
    }

    //<editor-fold desc="属性">
    private val orders = arrayListOf<PinOrder>()

    /**
     * The adapter holds the same orders list by reference, so changing orders and then calling a
     * notify method is what updates the screen.
     */
    private val adapterLazy by lazy {
        PinOrderAdapter(R.layout.item_list_pin_normal_order, orders)
    }

    /**
     * Page index starting at 1, sent as "current". Load-more raises it before the request and a
     * failed request lowers it again.
     */
    private var currentPage = 1

    private val stateLazy by lazy {
        arguments?.getInt("state", 1) ?: 1
    }

    private fun getState() = stateLazy

    /**
     * Inflated without attaching to mRvList, so the adapter can show it as its empty view.
     */
    private val emptyViewLazy by lazy {
        layoutInflater.inflate(R.layout.view_empty, mRvList, false)
    }

    /**
     * Uses the main looper with this fragment as the callback, so handleMessage runs on the UI
     * thread and can touch the adapter.
     */
    private val handlerLazy by lazy {
        Handler(Looper.getMainLooper(), this)
    }

    private fun getHandler() = handlerLazy

    //</editor-fold>

    //<editor-fold desc="业务逻辑">
    //加载订单列表
    private fun loadOrders() {
        // State -1 sends no request, but still stops the progress dialog and both refresh
        // animations so they do not keep spinning.
        if (getState() == -1) {
            dismissProgressDialog()
            mRefreshLayout.finishLoadMore()
            mRefreshLayout.finishRefresh()
            return
        }
        launch {
            val result = try {
                val source = Api.coroutinesGet(
                    MallUrls.pinOrderList(), mapOf(
                        "state" to getState(),
                        "current" to currentPage,
                        "size" to 20
                    )
                )
                // The converter is an anonymous subclass, which keeps the List<PinOrder> type
                // argument readable at runtime.
                val response = withContext(Dispatchers.IO) {
                    object : ResponseParser<List<PinOrder>>() {}.invoke(source)
                }
                // Code 700 only triggers onTokenExpired; the response still goes through the
                // normal result handling below.
                if (response.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                response
            } catch (t: Throwable) {
                t.printStackTrace()
                // Maps each exception to a user-facing message; cancellation gives an empty
                // message.
                val msg = when (t) {
                    is ApiException, is ConnectException ->
                        "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> t.message ?: "No Message Error"
                }
                // Every failure becomes a response with code 110 and null data, so one
                // success/failure branch below handles both paths.
                ZMResponse<List<PinOrder>>(msg, 110, null)
            }
            // The spinners are stopped whatever the outcome.
            dismissProgressDialog()
            mRefreshLayout.finishLoadMore()
            mRefreshLayout.finishRefresh()
            if (result.success) {
                // Page 1 replaces the list and later pages append to it.
                if (currentPage == 1) {
                    orders.clear()
                }
                result.data?.let { orders.addAll(it) }
                adapterLazy.notifyDataSetChanged()
                if (getState() == 1) {
                    // Clearing pending ticks first stops repeated loads from stacking several
                    // one-second loops.
                    getHandler().removeMessages(0)
                    getHandler().sendEmptyMessageDelayed(0, 1000L)
                }
            } else {
                // Undoes the load-more increment so the next attempt asks for the same page. For
                // example, if page 3 fails, currentPage drops back to 2 and the next load-more
                // requests 3 again.
                if (currentPage > 1) {
                    currentPage--
                }
                toastFragment(result.message)
            }
        }
    }

    /**
     * Message 0 rebinds all rows and then schedules itself again, so it repeats every second until
     * onDestroyView removes it. Every message is reported as handled.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 0) {
            // Passing a payload sends the rebind to the three-argument convert, which only
            // rewrites tvTime.
            adapterLazy.notifyItemRangeChanged(0, orders.size, "updateTime")
            getHandler().sendEmptyMessageDelayed(0, 1000L)
        }
        return true
    }

    /**
     * The adapter and all listeners are set up before the first load, so the first result already
     * has somewhere to go.
     */
    override fun initData() {
        mRvList.setHasFixedSize(true)
        mRvList.layoutManager = LinearLayoutManager(context)
        mRvList.adapter = adapterLazy
        //空数据页面
        emptyViewLazy.findViewById<TextView>(R.id.empty_text).apply {
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.kong_sc, 0, 0)
            text = "还没有订单"
        }
        adapterLazy.run {
            setEmptyView(emptyViewLazy)
            //点击item，进入拼团详情
            setOnItemClickListener { _, _, i ->
                val item = orders[i]
                activity?.let {
                    Intent(it, PinOrderDetailActivity::class.java).run {
                        putExtra("id", item.orderId)
                        startActivity(this)
                    }
                }
            }
            //点击操作
            setOnItemChildClickListener { _, view, i ->
                val item = orders[i]
                when (view.id) {
                    R.id.tvDetail -> {  //查看大家
                        activity?.let {
                            Intent(it, PinUsersInfoActivity::class.java).run {
                                putExtra("data", item)
                                startActivity(this)
                            }
                        }
                    }
                    R.id.ivRed -> { //开红包
                        OpenRedPacketDialog().let {
                            it.arguments = bundleOf("id" to item.orderId)
                            // After the packet is opened, the item is marked as opened locally and
                            // only its row is rebound. This hides ivRed and shows tvRedState
                            // without reloading.
                            it.setOnOpenedListener {
                                item.rewardState = 1
                                adapterLazy.notifyItemChanged(i)
                            }
                            it.show(childFragmentManager, "redP")
                        }
                    }
                    R.id.tvCopy -> {    //复制拼团编号
                        this@PinOrderListNormalFragment.context?.let {
                            copyToClipboard(item.pinNo, it)
                        }
                    }
                    R.id.tvRedState -> {  //查看红包详情
                        activity?.let {
                            Intent(it, PinRedPacketDetailActivity::class.java).run {
                                putExtra("id", item.orderId)
                                startActivity(this)
                            }
                        }
                    }
                }
            }
        }
        mRefreshLayout.setOnRefreshListener {
            // Refresh starts again from the first page, which clears the list on success.
            currentPage = 1
            loadOrders()
        }
        mRefreshLayout.setOnLoadMoreListener {
            currentPage++
            loadOrders()
        }
        // Shows the progress dialog for the first load; loadOrders dismisses it.
        showProgressDialog()
        loadOrders()
    }

    override fun initViews(view: View) {
    }

    //</editor-fold>

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the tick loop; otherwise it would keep rebinding rows after the view is gone.
        getHandler().removeMessages(0)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Applies sizeAll(14) to the "¥" span before the price is appended after it.
     */
    private object RmbSymbolStyler : (SpanBuilder) -> SpanBuilder {
        override fun invoke(p1: SpanBuilder) = p1.apply {
            sizeAll(14)
        }
    }

    /**
     * Gives Gson the List<PinUser> type for parsing the pinMembers JSON.
     */
    private class PinUserListType : TypeToken<List<PinUser>>()

    private inner class PinOrderAdapter(layoutId: Int, data: MutableList<PinOrder>) :
        BaseQuickAdapter<PinOrder, BaseViewHolder>(layoutId, data) {
        init {
            // Only these ids reach setOnItemChildClickListener.
            addChildClickViewIds(R.id.tvDetail, R.id.ivRed, R.id.tvCopy, R.id.tvRedState)
        }

        /**
         * Runs once per view holder, so the horizontal layout and the strike-through flag are not
         * reapplied on every bind.
         */
        override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
            super.onItemViewHolderCreated(viewHolder, viewType)
            viewHolder.getView<RecyclerView>(R.id.rvUsers).layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            //设置中划线
            viewHolder.getView<TextView>(R.id.tvOriginPrice).apply {
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }

        override fun convert(holder: BaseViewHolder, item: PinOrder) {
            // Visibility rules: rlUsers shows only while the order is in progress. tvRedState
            // shows when state is 2 and rewardState is not 0. ivRed shows when state is 2 and
            // rewardState is not 1. For example, state 2 with rewardState 0 shows ivRed and hides
            // tvRedState.
            holder.setText(R.id.tvTypeName, item.typeNameStr.toString())
                .also { it.setImage(R.id.ivImage, item.goodsImg) }
                .setText(R.id.tvName, item.goodsName)
                .setText(R.id.tvPrice, "¥".colorAll(RmbSymbolStyler).append(item.price.formatNumber()))
                .setText(R.id.tvOriginPrice, "¥" + item.oldPrice.formatNumber())
                .setText(R.id.tvNo, "拼团编号：${item.pinNo}")
                .setGone(R.id.rlUsers, !item.isInProgress()) //没有在拼中的，隐藏用户列表
                .setGone(
                    R.id.tvRedState, item.state != 2 || item.rewardState == 0
                ) //拼团完成的，显示红包详情
                .setGone(
                    R.id.ivRed, item.state != 2 || item.rewardState == 1
                ) //拼团完成并且红包未开启的，显示开启红包
                .setText(R.id.tvTime, "剩余时间：${item.showTime()}")
            //获取拼团用户列表
            if (item.isInProgress()) {
                // pinMembers is parsed again on every bind and capped at the first 5 users. A null
                // value leaves the list empty, and each bind attaches a new adapter.
                val users = arrayListOf<PinUser>()
                item.pinMembers?.let {
                    Gson().fromJson<List<PinUser>>(it, PinUserListType().type)
                }?.let {
                    users.addAll(it.take(5))
                }
                val adapter = PinUserHeadAdapter(users, R.layout.item_list_pin_home_user2, 9)
                holder.getView<RecyclerView>(R.id.rvUsers).adapter = adapter
            }
        }

        override fun convert(holder: BaseViewHolder, item: PinOrder, payloads: List<Any>) {
            super.convert(holder, item, payloads)
            // Only the first payload is checked. Any other payload leaves the row as it is.
            if (payloads.isNotEmpty() && payloads[0].toString() == "updateTime") {
                holder.setText(R.id.tvTime, "剩余时间：${item.showTime()}")
            }
        }
    }
}
