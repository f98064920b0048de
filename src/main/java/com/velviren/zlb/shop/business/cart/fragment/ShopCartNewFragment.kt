/*
 * Drives the shopping cart screen: it fetches the user's cart, flattens it into one list of shop
 * header, goods, invalid-title, invalid-shop and invalid-goods rows, and lets the user select,
 * delete, change quantities and check out. The single carts list is the shared state, and each
 * action changes ShopCart.selected or rebuilds the list, then notifies the adapter and recomputes
 * the select-all mark and total price. Network calls run in lifecycle-bound coroutines that fetch,
 * parse on the IO dispatcher, call the token-expired hook on code 700, and fold exceptions into a
 * ZMResponse so one success check drives the UI. editMode decides which row types can be selected
 * and whether refresh, checkout or delete are shown. Successful deletes, checkout results and
 * login or loading changes all end in loadCartData, which rebuilds the list.
 */
package com.velviren.zlb.shop.business.cart.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseApplication
import app.ext.formatDecimal
import app.ext.gone
import app.ext.runInLifeCycle as launchRequest
import app.ext.toast as toastFragment
import app.ext.visible
import app.shop.AppHolder
import app.mall.api.Api
import app.mall.api.MallUrls
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.ralbefen.mall.R
import com.velviren.core.base.BaseFragment
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.cart.ConfirmOrderActivity
import com.velviren.zlb.shop.business.cart.adapter.ShopCartAdapter
import com.velviren.zlb.shop.business.home.GoodsDetailActivity
import com.velviren.zlb.shop.business.home.ShopHomeActivity
import com.velviren.zlb.shop.business.model.ShopCart
import com.velviren.zlb.shop.business.model.ShopCartInfo
import com.velviren.zlb.shop.common.dialog.CommonDialogFragment
import com.velviren.zlb.shop.config.zmObserve as observeWith
import kotlinx.android.synthetic.main.fragment_shop_cart_new.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.Serializable
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * 购物车
 *
 * 条目类型：0-商品，1-店铺，2-失效商品标题，3-失效店铺，4-失效商品
 */
class ShopCartNewFragment : BaseFragment(R.layout.fragment_shop_cart_new) {
    /**
     * Read by the child-click handler and updateSelectAllState: in mode 1 invalid rows (types 3
     * and 4) become selectable and count toward select-all.
     */
    private var editMode = 0//编辑状态，0-非编辑，1-编辑

    /**
     * Flat row list in display order, handed to the adapter; positions from click callbacks index
     * straight into it, and each change here is followed by a notify call.
     */
    private val carts = ArrayList<ShopCart>()

    private val adapter: ShopCartAdapter by lazy {
        ShopCartAdapter(carts)
    }

    /**
     * Inflated against mRvList only for layout params (attach is false); it is set on the adapter
     * when a rebuild yields no rows.
     */
    private val emptyView by lazy {
        layoutInflater.inflate(R.layout.view_empty, mRvList, false)
    }

    override fun initData() {
        mRefreshLayout.setEnableLoadMore(false)
        mRefreshLayout.setEnableRefresh(true)
        mRvList.setHasFixedSize(true)
        mRvList.layoutManager = LinearLayoutManager(context)
        mRvList.adapter = adapter

        val emptyContent = emptyView.findViewById<TextView>(R.id.empty_text)
        emptyContent.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.kong_gwc, 0, 0)
        emptyContent.text = "快去商城逛一逛吧"
        // Pull-to-refresh reloads the whole cart; loadCartData calls finishRefresh to stop the
        // spinner.
        mRefreshLayout.setOnRefreshListener {
            loadCartData()
        }

        //结算
        tvAction.setOnClickListener {
            // Only selected goods rows go to checkout; shop headers and invalid rows are skipped.
            // The list is copied into an ArrayList to pass it as Serializable, and request code 1
            // leads back to onActivityResult.
            val list = carts.filter { it.selected && it.itemType == 0 }
            if (list.isEmpty()) {
                toastFragment("请选择购买的商品")
                return@setOnClickListener
            }
            val activity = activity ?: return@setOnClickListener
            startActivityForResult(
                Intent(activity, ConfirmOrderActivity::class.java)
                    .putExtra("data", ArrayList(list) as Serializable),
                1
            )
        }
        //编辑
        tvManage.setOnClickListener {
            if (editMode == 1) {//完成
                editMode = 0
                tvDelete.gone()
                tvAction.visible()
                tvAllPrice.visible()
                // tvAllPrice is made visible first and updateTotalPrice then hides it again if the
                // total is zero, so this order matters.
                updateTotalPrice()
                tvManage.text = AppHolder.getApp().getString(R.string.shop_car_edit)
            } else {//编辑
                editMode = 1
                tvDelete.visible()
                tvAction.gone()
                tvAllPrice.gone()
                tvManage.text = ""
            }
            // Refresh is off while editing because a reload rebuilds carts from new ShopCart
            // objects and would discard the selection being edited.
            mRefreshLayout.setEnableRefresh(editMode == 0)
        }
        //全选
        tvAll.setOnClickListener {
            // Every row, headers and invalid rows included, takes the new state; the total still
            // counts only goods rows.
            it.isSelected = !it.isSelected
            carts.forEach { e -> e.selected = it.isSelected }
            notifyCartStateChanged()
            updateTotalPrice()
        }
        //删除商品
        tvDelete.setOnClickListener {
            // Goods and invalid goods rows can be deleted; tvDelete is only visible in edit mode.
            val list = carts.filter { it.selected && (it.itemType == 0 || it.itemType == 4) }
            if (list.isEmpty()) {
                toastFragment("请选择要删除的商品")
                return@setOnClickListener
            }
            deleteCarts(list)
        }

        adapter.setOnItemClickListener a0@{ _, _, position ->
            val item = carts[position]
            // Shop headers of both the valid and invalid sections open the shop; invalid goods
            // rows open nothing.
            if (item.itemType == 1 || item.itemType == 3) {//进入店铺首页
                ShopHomeActivity.start(requireActivity(), item.cartInfo?.merchantId)
            } else if (item.itemType == 0) {//进入商品详情
                val activity = activity ?: return@a0
                startActivity(
                    Intent(activity, GoodsDetailActivity::class.java)
                        .putExtra("", item.cartInfo?.goodsId ?: "")
                )
            }
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = carts[position]
            // Goods and shop rows react in any mode, invalid shop and invalid goods rows only in
            // edit mode, and the title row only to its clear button.
            when (item.itemType) {
                0 -> {//点击商品条目
                    if (view.id == R.id.tvState) {
                        item.selected = !item.selected
                        // The new selected state is the argument: true triggers a full scan for
                        // select-all, false clears it at once.
                        updateSelectAllState(item.selected)
                        // Recomputes this merchant's header from its goods rows.
                        toggleMerchantGoods(item)
                    }
                }
                1 -> {
                    if (view.id == R.id.tvState) {//店铺
                        item.selected = !item.selected
                        // Pushes the header's new state down to every goods row of the same
                        // merchant.
                        selectMerchantGoods(item)
                        updateSelectAllState(item.selected)
                    }
                }

                2 -> {
                    if (view.id == R.id.tvClearAll) {//清空失效商品
                        // All invalid goods rows are cleared regardless of selection.
                        val list = carts.filter { it.itemType == 4 }
                        clearInvalidCarts(list)
                    }
                }

                3 -> {//店铺-状态=>全选当前店铺下其他商品
                    if (view.id == R.id.tvState && editMode == 1) {
                        item.selected = !item.selected
                        selectMerchantInvalidGoods(item)
                        updateSelectAllState(item.selected)
                    }
                }

                4 -> {//失效商品-状态
                    if (view.id == R.id.tvState && editMode == 1) {
                        item.selected = !item.selected
                        toggleMerchantInvalidGoods(item)
                        updateSelectAllState(item.selected)
                    }
                }
            }
        }

        //点击数量增减，type为1时增加
        adapter.numberChangeListener = { item, position, type ->
            val number = item.cartInfo?.number ?: 1
            if (type == 1) {
                // A missing number is treated as 1, so an increment sends 2 and a decrement is
                // ignored.
                changeCartNumber(item, position, number + 1)
            } else {
                // Decrement stops at 1.
                if (number != 1) changeCartNumber(item, position, number - 1)
            }
        }
        // Any login change re-evaluates the login panel and, when logged in, reloads the cart.
        AppHolder.getApp().loginState.observeWith(viewLifecycleOwner) {
            refreshLoginState()
        }
        AppHolder.getApp().loadingState.observeWith(viewLifecycleOwner) {
            // Only a true value reloads; false and null are ignored.
            if (it == true) {
                loadCartData()
            }
        }
        tvLogin.setOnClickListener {
            AppHolder.getApp().requireRealName(context ?: return@setOnClickListener) {
            }
        }
        // Initial pass while carts is still empty: hides the total, then shows either the login
        // panel or starts the cart load.
        updateTotalPrice()
        refreshLoginState()
    }

    override fun initViews(view: View) {
    }

    /**
     * 加载商品数据
     */
    private fun loadCartData() {
        // Some callers show the progress dialog beforehand; this method dismisses it and stops the
        // refresh spinner on every outcome.
        launchRequest {
            val response: ZMResponse<List<ShopCartInfo>> = try {
                val body = Api.coroutinesGet(
                    MallUrls.goodsCartList(),
                    mapOf(Pair("userId", Api.refreshToken)),
                )
                // Reading the body and Gson parsing run on the IO dispatcher; the TypeToken keeps
                // the generic List<ShopCartInfo> type that a plain class literal would erase.
                val result = withContext(Dispatchers.IO) {
                    Gson().fromJson<ZMResponse<List<ShopCartInfo>>>(
                        body.string(),
                        object : TypeToken<ZMResponse<List<ShopCartInfo>>>() {}.type
                    )
                }
                // Code 700 calls the app's token-expired hook, but the result is still returned
                // and handled below.
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                val message = when (e) {
                    is HttpException, is ConnectException -> ""
                    is SocketTimeoutException -> ""
                    is JsonParseException -> ""
                    // The view is gone once the job is cancelled, so the views below would throw.
                    is CancellationException -> throw e
                    else -> e.message ?: ""
                }
                // Any other failure becomes a ZMResponse carrying the chosen message with code
                // 110, so the code below takes one path for both outcomes.
                ZMResponse(message, 110, null)
            }
            dismissProgressDialog()
            mRefreshLayout.finishRefresh()
            if (response.success) {
                val data = response.data
                // The count covers every returned item, valid and invalid.
                tv_total_goods.text = AppHolder.getApp().getString(R.string.shop_car_total, data?.size.toString())
                // Rows are rebuilt from scratch, so selection from before the reload is not
                // carried over.
                carts.clear()
                val invalidCarts = ArrayList<ShopCartInfo>()

                var lastMerchantId: String
                if (data != null) {
                    lastMerchantId = ""
                    // Sorting by merchantId makes each merchant's items adjacent, so one header is
                    // added whenever the id changes. Example: items A valid, A invalid, B valid
                    // give rows [1 A, 0 A, 1 B, 0 B] here, with the invalid A held back.
                    data.sortedBy { it.merchantId }.forEach { info ->
                        if (info.goodsState == 1) {
                            if (lastMerchantId != info.merchantId) {
                                lastMerchantId = info.merchantId ?: ""
                                carts.add(ShopCart(1, info))
                            }
                            carts.add(ShopCart(cartInfo = info))
                        } else {
                            // Invalid items are collected in the same sorted order, so their
                            // merchants are adjacent too.
                            invalidCarts.add(info)
                        }
                    }
                }
                // The invalid section follows all valid rows: one title row, then per merchant an
                // invalid shop header and its invalid goods; the example above appends [2, 3 A, 4
                // A].
                if (invalidCarts.isNotEmpty()) {
                    carts.add(ShopCart(2))
                    // Reset so the first invalid merchant always gets a header, even if it matches
                    // the last valid merchant.
                    lastMerchantId = ""
                    invalidCarts.forEach { info ->
                        if (lastMerchantId != info.merchantId) {
                            lastMerchantId = info.merchantId ?: ""
                            carts.add(ShopCart(3, info))
                        }
                        carts.add(ShopCart(4, info))
                    }
                }
                // The empty view is attached only when the rebuild produced no rows.
                if (carts.isEmpty()) {
                    adapter.setEmptyView(emptyView)
                }
                adapter.notifyDataSetChanged()
                // Passing false clears the select-all mark, since the rebuilt rows are fresh
                // objects.
                updateSelectAllState(false)
                updateTotalPrice()
            } else {
                toastFragment(response.message)
            }
        }
    }

    /**
     * 选中所有-商品
     */
    private fun selectMerchantGoods(item: ShopCart) {
        // Matches by the merchantId in cartInfo; a header row carries the first item of its
        // merchant, so the ids line up. Invalid rows of the same merchant are left alone.
        carts.forEach {
            if (it.cartInfo?.merchantId == item.cartInfo?.merchantId && it.itemType == 0) {
                it.selected = item.selected
            }
        }
        notifyCartStateChanged()
        updateTotalPrice()
    }

    /**
     * 选中或反选-商品
     */
    private fun toggleMerchantGoods(item: ShopCart) {
        // The header ends up selected only if no goods row of this merchant is unselected.
        // Example: merchant A with x selected and y unselected leaves the header off; selecting y
        // turns it on.
        var hasUnselected = false
        val merchantId = item.cartInfo?.merchantId
        carts.forEach {
            if (it.cartInfo?.merchantId == merchantId && it.itemType == 0 && !it.selected) {
                hasUnselected = true
            }
        }
        carts.forEach {
            if (it.cartInfo?.merchantId == merchantId && it.itemType == 1) {
                it.selected = !hasUnselected
            }
        }
        notifyCartStateChanged()
        updateTotalPrice()
    }

    /**
     * 选中所有-失效的商品
     */
    private fun selectMerchantInvalidGoods(item: ShopCart) {
        // The invalid header's state goes to type 4 rows of the same merchant; no price update
        // follows because invalid rows are never priced.
        carts.forEach {
            if (it.cartInfo?.merchantId == item.cartInfo?.merchantId && it.itemType == 4) {
                it.selected = item.selected
            }
        }
        notifyCartStateChanged()
    }

    /**
     * 选中或反选-失效的商品
     */
    private fun toggleMerchantInvalidGoods(item: ShopCart) {
        // The invalid shop header follows its type 4 rows the same way a valid header follows its
        // goods.
        var hasUnselected = false
        val merchantId = item.cartInfo?.merchantId
        carts.forEach {
            if (it.cartInfo?.merchantId == merchantId && it.itemType == 4 && !it.selected) {
                hasUnselected = true
            }
        }
        carts.forEach {
            if (it.cartInfo?.merchantId == merchantId && it.itemType == 3) {
                it.selected = !hasUnselected
            }
        }
        notifyCartStateChanged()
    }

    /**
     * 清理失效商品
     */
    private fun clearInvalidCarts(list: List<ShopCart>) {
        launchRequest {
            // confirmed is the user's answer; nothing is sent when declined, and the builder
            // lambda leaves the dialog texts as they are.
            val confirmed = CommonDialogFragment.show(childFragmentManager) { _, _, _, _ ->
            }
            if (!confirmed) return@launchRequest
            // Cart ids are joined with commas, e.g. ids 11 and 12 become 11,12; clearing and
            // deleting post to the same endpoint.
            val ids = list.joinToString(separator = ",") { it.cartInfo?.cartId ?: "" }
            // The progress dialog appears only after confirmation and is dismissed on every
            // outcome below.
            showProgressDialog()
            val response: ZMResponse<Any> = try {
                val body = Api.coroutinesPost(
                    MallUrls.deleteGoodsCart(), mapOf(
                        Pair("ids", ids)
                    )
                )
                val result = withContext(Dispatchers.IO) {
                    Gson().fromJson<ZMResponse<Any>>(body.string(), object : TypeToken<ZMResponse<Any>>() {}.type)
                }
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                val message = when (e) {
                    is HttpException, is ConnectException -> ""
                    is SocketTimeoutException -> ""
                    is JsonParseException -> ""
                    is CancellationException -> ""
                    else -> e.message ?: ""
                }
                ZMResponse(message, 110, null)
            }
            dismissProgressDialog()
            if (response.success) {
                // Success reloads the whole cart rather than removing rows locally.
                loadCartData()
            } else {
                toastFragment(response.message)
            }
        }
    }

    /**
     * 删除购物车商品
     */
    private fun deleteCarts(list: List<ShopCart>) {
        launchRequest {
            val confirmed = CommonDialogFragment.show(childFragmentManager) { _, contentTv, left, right ->
                contentTv.text = "确认要删除这${list.size}"
                left.text = ""
                right.text = ""
            }
            if (!confirmed) return@launchRequest
            val ids = list.joinToString(separator = ",") { it.cartInfo?.cartId ?: "" }
            showProgressDialog()
            val response: ZMResponse<Any> = try {
                val body = Api.coroutinesPost(
                    MallUrls.deleteGoodsCart(), mapOf(
                        Pair("ids", ids)
                    )
                )
                val result = withContext(Dispatchers.IO) {
                    Gson().fromJson<ZMResponse<Any>>(body.string(), object : TypeToken<ZMResponse<Any>>() {}.type)
                }
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                val message = when (e) {
                    is HttpException, is ConnectException -> ""
                    is SocketTimeoutException -> ""
                    is JsonParseException -> ""
                    is CancellationException -> ""
                    else -> e.message ?: ""
                }
                ZMResponse(message, 110, null)
            }
            dismissProgressDialog()
            if (response.success) {
                loadCartData()
            } else {
                toastFragment(response.message)
            }
        }
    }

    /**
     * 全选状态变化，大部分是单选商品的
     */
    private fun updateSelectAllState(hasUnselected: Boolean) {
        if (hasUnselected) {
            var allSelected = true
            carts.forEach {
                // Headers and the title row never count; in edit mode invalid goods rows count
                // too, so one unselected invalid row keeps select-all off. Example: outside edit
                // mode with two goods rows both selected, select-all turns on even if invalid rows
                // are unselected.
                if (!it.selected && if (editMode == 1) (it.itemType == 0 || it.itemType == 4) else it.itemType == 0) {
                    allSelected = false
                }
            }
            tvAll.isSelected = allSelected
        } else {
            tvAll.isSelected = false
        }
    }

    /**
     * 商品选中状态变化
     */
    private fun notifyCartStateChanged() {
        // Passes the stateChange payload to every row instead of a full data-set change.
        adapter.notifyItemRangeChanged(0, carts.size, "stateChange")
    }

    /**
     * 更新全部价格
     */
    private fun updateTotalPrice() {
        // Sums sellCost × number over selected goods rows; a missing price counts as 0.0 and a
        // missing number as 0. Example: 12.5 × 2 plus 3.0 × 1 gives 28.0.
        var allPrice = 0.0
        carts.forEach {
            if (it.itemType == 0 && it.selected) {
                allPrice += (it.cartInfo?.sellCost ?: 0.0) * (it.cartInfo?.number ?: 0)
            }
        }
        // A zero total hides the label, which also covers nothing being selected.
        tvAllPrice.visibility = if (allPrice == 0.0) View.GONE else View.VISIBLE
        tvAllPrice.text = AppHolder.getApp().getString(R.string.shop_car_total_price, formatDecimal(allPrice))
    }

    /**
     * 改变购物车的数量
     */
    private fun changeCartNumber(item: ShopCart, position: Int, number: Int) {
        // The request body is built before the coroutine starts, from the item's current ids and
        // the requested number.
        val map = mutableMapOf<String, Any>().apply {
            put("", item.cartInfo?.cartId ?: "")
            put("goodsId", item.cartInfo?.goodsId ?: "")
            put("merchantId", item.cartInfo?.merchantId ?: "")
            put("", item.cartInfo?.skuId ?: "")
            put("number", number)
            put("userId", Api.refreshToken)
        }
        showProgressDialog()
        launchRequest {
            // Same fetch, parse and token-expired handling as the other requests, sent as a PUT.
            val response: ZMResponse<Any> = try {
                val body = Api.coroutinesPut(MallUrls.addGoodsCart(), map)
                val result = withContext(Dispatchers.IO) {
                    Gson().fromJson<ZMResponse<Any>>(body.string(), object : TypeToken<ZMResponse<Any>>() {}.type)
                }
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                val message = when (e) {
                    is HttpException, is ConnectException -> ""
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> ""
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse(message, 110, null)
            }
            dismissProgressDialog()
            if (response.success) {
                // The local count changes only after the server accepts it, and then only this row
                // is refreshed with the numberChange payload; on failure the old number stays.
                item.cartInfo?.number = number
                adapter.notifyItemChanged(position, "numberChange")
            } else toastFragment(response.message)
        }
    }

    /**
     * 刷新登录状态
     */
    private fun refreshLoginState() {
        // When logged in, showing the manage button, hiding the login panel and loading the cart
        // all happen inside requireRealName's callback.
        if (AppHolder.getApp().isLoggedIn()) {
            AppHolder.getApp().requireRealName(requireContext()) {
                tvManage.visible()
                llLogin.gone()
                showProgressDialog()
                loadCartData()
            }

        } else {
            // Logged out: the cart rows are left as they are and the login panel is shown.
            tvManage.gone()
            llLogin.visible()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK reloads, whatever the request code; checkout is started with code 1.
        if (Activity.RESULT_OK == resultCode) {
            loadCartData()
        }
    }

}
