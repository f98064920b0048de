/*
 * Shows the cart as one flat list of rows built from a single server fetch. Goods with goodsState
 * 1 are grouped by merchant under header rows, and all other goods go into a second section with
 * its own headers. Selection lives on each row object, and every handler changes the shared carts
 * list in place before it refreshes the adapter, the select-all tick and the price label. A cart
 * mode and an edit mode change which rows can be ticked and which rows count toward select-all.
 * Each network call follows the same shape: the body is parsed with Gson on Dispatchers.IO, code
 * 700 triggers onTokenExpired, and a thrown failure becomes a response with code 110, so the code
 * after the call only handles one result type.
 */
package com.velviren.zlb.shop.business.cart.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseApplication
import app.ext.append as appendSpan
import app.ext.buildSpannableFrom as buildSpan
import app.ext.formatDecimal as formatNumber
import app.ext.gone
import app.ext.runInLifeCycle as launch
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
import kotlinx.android.synthetic.main.fragment_shop_cart.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.Serializable
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * Row kinds used throughout: 0 is a normal goods row, 1 its merchant header, 2 the invalid-section
 * separator, 3 an invalid-section merchant header and 4 an invalid goods row. Positions passed to
 * click callbacks index straight into carts, which is cleared and rebuilt on every reload.
 */
class ShopCartFragment : BaseFragment(R.layout.fragment_shop_cart) {

    /** 0: 购物车模式 1: 编辑模式 */
    private var editMode = 0
    /** 数据源 */
    private val carts = arrayListOf<ShopCart>()
    /** RecyclerView的adapter*/
    private val adapter by lazy { ShopCartAdapter(carts) }
    /** RecyclerView的空数据布局*/
    private val emptyView: View by lazy {
        // Inflated against mRvList without attaching, so it gets the list's layout params but is
        // only shown when loadCartData passes it to the adapter.
        layoutInflater.inflate(com.ralbefen.mall.R.layout.view_empty, mRvList, false)
    }
    /** 页面类型，来自参数 "type" */
    private val fragmentType: Int? by lazy {
        // A missing arguments bundle gives null and a missing key gives 0; both differ from 1, so
        // initData hides tvLeft in either case.
        arguments?.getInt("type", 0)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title bar is set up again each time the fragment returns to
        // the foreground, not only on first creation.
        setupTitleBar()
    }

    /**
     * 设置ToolBar内容
     * */
    private fun setupTitleBar() {
        titleBarHelper.apply {
            // The helper is bound to flTitle first so the reset, alpha and bar calls that follow
            // act on this fragment's title view.
            applyView(this@ShopCartFragment.flTitle)
            applyReset()
            applyAlpha(true)
            applyBar()
        }
    }

    override fun initViews(view: View) {
        // do nothing
    }

    /**
     * Wires every listener once; the final refreshLoginState call is what starts the first cart
     * load when the user is logged in.
     */
    override fun initData() {
        // 购物车类型1的加载tvLeft
        if (fragmentType != 1) {
            tvLeft.gone()
        } else {
            tvLeft.visible()
        }
        // 开启下拉刷新功能
        mRefreshLayout.setEnableLoadMore(false)
        // Only pull-to-refresh is used; the manage button turns it off while in edit mode.
        mRefreshLayout.setEnableRefresh(true)
        // 初始化recyclerView
        mRvList.setHasFixedSize(true)
        mRvList.layoutManager = LinearLayoutManager(context)
        mRvList.adapter = adapter
        // 更新emptyView视图的ui
        emptyView.findViewById<TextView>(com.ralbefen.mall.R.id.empty_text).apply {
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, com.ralbefen.mall.R.mipmap.kong_gwc, 0, 0)
            text = "快去商城逛一逛吧"
        }
        // 下拉刷新
        mRefreshLayout.setOnRefreshListener {
            loadCartData()
        }
        // 返回按钮的点击事件
        tvLeft.setOnClickListener {
            activity?.onBackPressed()
        }
        // 点击"结算" 按钮的点击事件
        tvAction.setOnClickListener {
            // Only normal goods rows (type 0) go to checkout, so selected header or invalid rows
            // alone count as nothing selected.
            val selectData = carts.filter { it.selected && it.itemType == 0 }
            if (selectData.isEmpty()) {
                toastFragment("请选择购买的商品")
                return@setOnClickListener
            }
            activity?.let {
                val intent = Intent(it, ConfirmOrderActivity::class.java)
                    .fillExtras("data" to selectData)
                // Uses request code 1; onActivityResult reloads on RESULT_OK without checking the
                // request code.
                startActivityForResult(intent, 1)
            }
        }
        // 点击"管理" 按钮的点击事件
        tvManage.setOnClickListener {
            // Leaving edit mode restores the checkout controls and recomputes the total, because
            // selections may have changed while the price label was hidden.
            if (editMode == 1) {
                // 完成按钮
                editMode = 0
                tvDelete.gone()
                tvAction.visible()
                tvAllPrice.visible()
                updateTotalPrice()
                tvManage.text = ""
            } else {
                // 管理按钮
                editMode = 1
                tvDelete.visible()
                tvAction.gone()
                tvAllPrice.gone()
                tvManage.text = ""
            }
            // Refresh clears and rebuilds all rows, so it is allowed only in cart mode and cannot
            // wipe selections made during editing.
            mRefreshLayout.setEnableRefresh(editMode == 0)
        }
        // 点击"全选" 按钮的点击事件
        tvAll.setOnClickListener {
            // Flips every row, including headers, the separator and invalid rows, whatever the
            // mode; the price still counts only selected type 0 rows.
            tvAll.isSelected = !tvAll.isSelected
            for (item in carts) {
                item.selected = tvAll.isSelected
            }
            refreshItemStates()
            updateTotalPrice()
        }
        // 点击"删除" 按钮的点击事件
        tvDelete.setOnClickListener {
            // Deletion takes normal and invalid goods rows; selected header rows are skipped, and
            // their cartIds are never sent.
            val selectData = carts.filter { it.selected && (it.itemType == 0 || it.itemType == 4) }
            if (selectData.isEmpty()) {
                toastFragment("请选择要删除的商品")
                return@setOnClickListener
            }
            deleteCart(selectData)
        }
        // 商品的点击事件
        adapter.setOnItemClickListener { _, _, position ->
            val item = carts[position]
            // Both merchant header kinds open that merchant's shop; taps on rows of type 2 or 4 do
            // nothing.
            if (item.itemType == 1 || item.itemType == 3) {
                ShopHomeActivity.start(requireActivity(), item.cartInfo?.merchantId)
            } else if (item.itemType == 0) {
                // 正常商品
                val goodsId = item.cartInfo?.goodsId ?: ""
                activity?.let {
                    val intent = Intent(it, GoodsDetailActivity::class.java)
                        .fillExtras(
                            "id" to goodsId
                        )
                    startActivity(intent)
                }
            }
        }
        // 商品状态的点击事件
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = carts[position]
            // Ticking a merchant header copies its new state to all that merchant's normal goods
            // before the select-all tick is re-evaluated.
            if (item.itemType == 1) {
                if (view.id == com.ralbefen.mall.R.id.tvState) {
                    // 选择状态 分类状态
                    item.selected = !item.selected
                    selectSameMerchant(item)
                    updateSelectAll(item.selected)
                }
            } else if (item.itemType == 0) {
                // Ticking one goods row may complete or break its merchant's set, so
                // toggleMerchantNormal recomputes the header afterwards.
                if (view.id == com.ralbefen.mall.R.id.tvState) {
                    // 选择状态 正常商品
                    item.selected = !item.selected
                    updateSelectAll(item.selected)
                    toggleMerchantNormal(item)
                }
            } else if (item.itemType == 2) {
                // 清理所有无效类型
                if (view.id == com.ralbefen.mall.R.id.tvClearAll) {
                    // Collects every invalid goods row in the cart, across all merchants, not just
                    // the tapped section.
                    val selectData = carts.filter { it.itemType == 4 }
                    clearAllInvalid(selectData)
                }
            } else if (item.itemType == 3) {
                // 选择状态 分类状态（无效）
                if (view.id == com.ralbefen.mall.R.id.tvState && editMode == 1) {
                    item.selected = !item.selected
                    selectMerchantInvalidGoods(item)
                    updateSelectAll(item.selected)
                }
            } else if (item.itemType == 4) {
                // 无效商品
                if (view.id == com.ralbefen.mall.R.id.tvState && editMode == 1) {
                    item.selected = !item.selected
                    toggleMerchantInvalidGoods(item)
                    updateSelectAll(item.selected)
                }
            }
        }
        // 商品数量的点击事件
        adapter.numberChangeListener = setNumberChangeListener@{ item, position, type ->
            var number = item.cartInfo?.number ?: 1
            // 1-增加 其他-减少
            if (type == 1) {
                // No upper limit is checked here; the server decides in changeCartNumber whether
                // the new count is accepted.
                number += 1
                changeCartNumber(item, position, number)
            } else {
                // Decrementing stops at 1, so this control never sends a count below 1; for
                // example, a count of 3 sends 2, and a count of 1 sends nothing.
                if (number == 1) return@setNumberChangeListener
                number -= 1
                changeCartNumber(item, position, number)
            }
        }
        // 登录状态监听, 登录状态发生改变的话, 刷新登录状态
        AppHolder.getApp().loginState.observeWith(viewLifecycleOwner) {
            // Any change of login state re-runs refreshLoginState, which either loads the cart or
            // shows the login panel.
            refreshLoginState()
        }
        // 加载状态监听, 为true时重新加载购物车数据
        AppHolder.getApp().loadingState.observeWith(viewLifecycleOwner) {
            // Only a true value reloads; false and null are ignored.
            if (it == true) loadCartData()
        }
        // 登录点击监听
        tvLogin.setOnClickListener {
            context?.let { AppHolder.getApp().requireRealName(it) {} }
        }
        // 更新总的金额的UI
        updateTotalPrice()
        // Shows either the login panel or, through the real-name check, loads the cart.
        refreshLoginState()
    }

    /**
     * 把键值对按值的类型放入Intent
     */
    private fun Intent.fillExtras(vararg params: Pair<String, Any?>): Intent {
        // Branch order matters: String is matched before CharSequence, and Parcelable before the
        // array, list and Serializable branches, so a value that fits several goes in as the
        // earlier type. A null value, or a type not listed, reaches the else branch and is dropped
        // without any extra being written.
        for ((name, value) in params) {
            when (value) {
                is Int -> putExtra(name, value)
                is Byte -> putExtra(name, value)
                is Char -> putExtra(name, value)
                is Short -> putExtra(name, value)
                is Boolean -> putExtra(name, value)
                is Long -> putExtra(name, value)
                is Float -> putExtra(name, value)
                is Double -> putExtra(name, value)
                is String -> putExtra(name, value)
                is CharSequence -> putExtra(name, value)
                is Parcelable -> putExtra(name, value)
                is Array<*> -> putExtra(name, value as Serializable)
                is ArrayList<*> -> putExtra(name, value as Serializable)
                is Serializable -> putExtra(name, value)
                is BooleanArray -> putExtra(name, value)
                is ByteArray -> putExtra(name, value)
                is ShortArray -> putExtra(name, value)
                is CharArray -> putExtra(name, value)
                is IntArray -> putExtra(name, value)
                is LongArray -> putExtra(name, value)
                is FloatArray -> putExtra(name, value)
                is DoubleArray -> putExtra(name, value)
                is Bundle -> putExtra(name, value)
                is Intent -> putExtra(name, value as Parcelable)
                else -> Unit
            }
        }
        // Returns the same Intent so calls can be chained after construction.
        return this
    }

    /**
     * 加载购物车数据
     * */
    private fun loadCartData() {
        launch {
            val result: ZMResponse<List<ShopCartInfo>> = try {
                // The network call is a suspending call; only reading and parsing the body is
                // moved to Dispatchers.IO below.
                val response = Api.coroutinesGet(MallUrls.goodsCartList(), mapOf("userId" to Api.refreshToken))
                withContext(Dispatchers.IO) {
                    // The anonymous TypeToken subclass keeps the full generic type
                    // ZMResponse<List<ShopCartInfo>>, which a plain class literal would lose to
                    // erasure.
                    Gson().fromJson<ZMResponse<List<ShopCartInfo>>>(
                        response.string(),
                        object : TypeToken<ZMResponse<List<ShopCartInfo>>>() {}.type
                    )
                }.also {
                    // An expired token is reported to the application, but the result still
                    // continues below, and unless it succeeds its message is toasted.
                    if (it.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                }
            } catch (th: Throwable) {
                // Every other failure is turned into a response with code 110 so the code after
                // this block handles a single result type.
                th.printStackTrace()
                // 网络异常,请重试，code自定义为110
                val message = when (th) {
                    is HttpException, is ConnectException -> {
                        ""
                    }
                    is SocketTimeoutException -> {
                        ""
                    }
                    is JsonParseException -> {
                        ""
                    }
                    // The view is gone once the job is cancelled, so the views below would throw.
                    is CancellationException -> throw th
                    else -> {
                        th.message ?: ""
                    }
                }
                // Data is null, so the success branch below is not taken for a failed call.
                ZMResponse<List<ShopCartInfo>>(message, 110, null)
            }
            // 取消加载中
            dismissProgressDialog()
            // 取消刷新
            mRefreshLayout.finishRefresh()
            // Only on success is the list replaced; on failure the old rows stay on screen.
            if (result.success) {
                // 刷新数据
                carts.clear()

                // Goods whose goodsState is not 1 are held back here and shown after all valid
                // goods, under the type 2 separator.
                val confirmList = arrayListOf<ShopCartInfo>()

                // Sorting by merchantId keeps each merchant's goods together, so one header per
                // run of equal ids is enough.
                result.data?.sortedBy { it.merchantId }?.let {
                    var merchant = ""
                    for (item in it) {
                        if (item.goodsState != 1) {
                            confirmList.add(item)
                        } else {
                            // 添加商家,多个商家存在时
                            if (merchant != item.merchantId) {
                                merchant = item.merchantId ?: ""
                                // The header carries that merchant's first item as its cartInfo,
                                // which is how the selection helpers match headers to goods by
                                // merchantId.
                                carts.add(ShopCart(1, item))
                            }
                            carts.add(ShopCart(cartInfo = item))
                        }
                    }
                }
                // Builds the invalid section in the same sorted order: one separator, then a type
                // 3 header per merchant followed by its type 4 rows.
                if (confirmList.isNotEmpty()) {
                    carts.add(ShopCart(2))
                    var merchant = ""
                    for (item in confirmList) {
                        if (merchant != item.merchantId) {
                            merchant = item.merchantId ?: ""
                            // 添加商家,多个商家存在时
                            carts.add(ShopCart(3, item))
                        }
                        carts.add(ShopCart(4, item))
                    }
                }
                // The empty view is set only when no rows of any kind were built.
                if (carts.isEmpty()) {
                    adapter.setEmptyView(emptyView)
                }
                // A full refresh is needed because the whole list was replaced, not just edited.
                adapter.notifyDataSetChanged()

                // Passing false always clears the select-all tick after a reload.
                updateSelectAll(false)
                // 更新总的金额的UI
                updateTotalPrice()
            } else {
                toastFragment(result.message)
            }
        }
    }

    /**
     * 修改数量
     *
     * @param item 购物车的某条item
     * @param position adapter的position
     * @param number
     */
    private fun changeCartNumber(item: ShopCart, position: Int, number: Int) {
        val goodsId = item.cartInfo?.goodsId ?: ""
        val merchantId = item.cartInfo?.merchantId ?: ""
        val skuId = item.cartInfo?.skuId ?: ""
        val cartId = item.cartInfo?.cartId ?: ""

        // Sends the new absolute count, not a +1 or -1 step, together with the ids that identify
        // the cart line.
        val params = mapOf(
            "cartId" to cartId,
            "goodsId" to goodsId,
            "merchantId" to merchantId,
            "goodsSkuId" to skuId,
            "number" to number,
            "userId" to Api.refreshToken
        )
        // Shown before the request and dismissed after the result, whether it succeeded or failed.
        showProgressDialog()
        launch {
            val result: ZMResponse<Any> = try {
                // 修改购物车商品数量
                val response = Api.coroutinesPut(MallUrls.addGoodsCart(), params)
                withContext(Dispatchers.IO) {
                    Gson().fromJson<ZMResponse<Any>>(
                        response.string(),
                        object : TypeToken<ZMResponse<Any>>() {}.type
                    )
                }.also {
                    if (it.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                }
            } catch (th: Throwable) {
                th.printStackTrace()
                // 网络异常,请重试，code自定义为110
                val message = when (th) {
                    is HttpException, is ConnectException -> {
                        ""
                    }
                    is SocketTimeoutException -> {
                        "网络连接超时"
                    }
                    is JsonParseException, is CancellationException -> {
                        ""
                    }
                    else -> {
                        th.message ?: "No Message Error"
                    }
                }
                ZMResponse<Any>(message, 110, null)
            }
            dismissProgressDialog()
            // The local count changes only after the server accepts it, so on failure the row
            // keeps its old number.
            if (result.success) {
                // 更新数据
                item.cartInfo?.number = number
                // The "numberChange" payload lets the adapter rebind just this row for the count
                // instead of doing a full bind.
                adapter.notifyItemChanged(position, "numberChange")
                updateTotalPrice()
            } else {
                toastFragment(result.message)
            }
        }
    }

    /**
     * 更新全选状态
     *
     * @param isSelected true:选中 false:不选
     */
    private fun updateSelectAll(isSelected: Boolean) {
        // Deselecting anything clears the tick at once; only a selection needs a scan of all rows.
        if (!isSelected) {
            tvAll.isSelected = false
        } else {
            // Edit mode requires every normal and invalid goods row to be selected, while cart
            // mode checks only normal goods; header rows are never counted. With no goods rows at
            // all, none() is true and the tick turns on.
            val isAll = if (editMode == 1) {
                carts.none { !it.selected && (it.itemType == 0 || it.itemType == 4) }
            } else {
                carts.none { !it.selected && it.itemType == 0 }
            }
            tvAll.isSelected = isAll
        }
    }

    /**
     * 刷新登录状态
     *
     */
    private fun refreshLoginState() {
        // When logged in, the manage button appears and the cart loads only after the real-name
        // check calls back; otherwise the login panel is shown instead.
        if (AppHolder.getApp().isLoggedIn()) {
            AppHolder.getApp().requireRealName(requireContext()) {
                tvManage.visible()
                llLogin.gone()
                showProgressDialog()
                loadCartData()
            }
        } else {
            tvManage.gone()
            llLogin.visible()
        }
    }

    /**
     * 删除购物车中的商品
     *
     * @param toDelete 选择的要删除的List
     */
    private fun deleteCart(toDelete: List<ShopCart>) {
        // Runs in a coroutine because the confirmation dialog suspends until the user answers.
        launch {
            // 确认删除选择的多少商品
            val isConfirm = CommonDialogFragment.show(childFragmentManager) { _, contentTv, leftBt, rightBt ->
                contentTv.text = "确认要删除这${toDelete.size}"
                leftBt.text = ""
                rightBt.text = ""
            }
            // Declining ends the flow before any progress dialog or request.
            if (!isConfirm) return@launch
            // Cart ids are sent as one comma-separated string; for example, ids 11 and 12 become
            // "11,12".
            val ids = toDelete.joinToString(",") { it.cartInfo?.cartId ?: "" }
            showProgressDialog()
            val result: ZMResponse<Any> = try {
                val response = Api.coroutinesDelete(MallUrls.deleteGoodsCart(), mapOf("ids" to ids))
                withContext(Dispatchers.IO) {
                    Gson().fromJson<ZMResponse<Any>>(
                        response.string(),
                        object : TypeToken<ZMResponse<Any>>() {}.type
                    )
                }.also {
                    if (it.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                }
            } catch (th: Throwable) {
                th.printStackTrace()
                // 网络异常,请重试，code自定义为110
                val message = when (th) {
                    is HttpException, is ConnectException -> {
                        ""
                    }
                    is SocketTimeoutException, is JsonParseException, is CancellationException -> {
                        ""
                    }
                    else -> {
                        th.message ?: ""
                    }
                }
                ZMResponse<Any>(message, 110, null)
            }
            dismissProgressDialog()
            if (result.success) {
                // On success the whole cart is reloaded instead of rows being removed locally,
                // which also resets select-all and the total.
                loadCartData()
            } else {
                toastFragment(result.message)
            }
        }
    }

    /**
     * 刷新所有item的选择状态
     */
    private fun refreshItemStates() {
        // Rebinds every row with the "stateChange" payload so the adapter can update only the
        // selection views.
        adapter.notifyItemRangeChanged(0, carts.size, "stateChange")
    }

    /**
     * 更新总的金额的UI
     * 没有失效和推荐类型
     */
    private fun updateTotalPrice() {
        // Sums sellCost times number over selected normal goods rows; for example, 12.5 × 2 plus
        // 3.0 × 1 gives 28.0, which is then passed to formatNumber.
        var totalPrice = 0.0
        // 不包括失效和待推荐类型
        for (item in carts) {
            if (item.itemType == 0 && item.selected) {
                totalPrice += (item.cartInfo?.sellCost ?: 0.0) * (item.cartInfo?.number ?: 0)
            }
        }
        // Builds one label from three spans sized 14, 12 and 18, with the colour set on the first
        // span.
        tvAllPrice.text = buildSpan("") {
            sizeAll(14)
            colorAll(requireContext(), R.color.color_333333)
        }.appendSpan("") { sizeAll(12) }.appendSpan(formatNumber(totalPrice)) { sizeAll(18) }
    }

    /**
     * 确定购物车后返回来的消息
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A confirmed order, reported as RESULT_OK, reloads the cart so the purchased goods are
        // shown as they are on the server.
        if (Activity.RESULT_OK == resultCode) {
            //确认订单回调，要刷新购物车界面的数据
            loadCartData()
        }
    }

    /**
     * 选择相同的商家
     *
     * @param item 购物车的某条item
     */
    private fun selectSameMerchant(item: ShopCart) {
        // Copies the header's new state to every normal goods row with the same merchantId; the
        // price changes with it.
        for (i in carts) {
            if (i.cartInfo?.merchantId == item.cartInfo?.merchantId && i.itemType == 0) {
                i.selected = item.selected
            }
        }
        refreshItemStates()
        updateTotalPrice()
    }

    /**
     * 切换相同的商家的选择状态
     *
     * @param item 购物车的某条item
     */
    private fun toggleMerchantNormal(item: ShopCart) {
        // The header is ticked only when none of that merchant's normal goods is unticked; with
        // three goods and two ticked it stays off, and ticking the third turns it on.
        val anyNotSelected = carts.any {
            it.itemType == 0 && !it.selected && it.cartInfo?.merchantId == item.cartInfo?.merchantId
        }
        carts.filter {
            it.itemType == 1 && it.cartInfo?.merchantId == item.cartInfo?.merchantId
        }.forEach {
            it.selected = !anyNotSelected
        }
        refreshItemStates()
        updateTotalPrice()
    }

    /**
     * 切换相同的商家的选择状态
     *
     * @param item 购物车的某条item
     */
    private fun selectMerchantInvalidGoods(item: ShopCart) {
        // Invalid-section counterpart of selectSameMerchant; the price is not updated because
        // invalid goods never count toward it.
        for (i in carts) {
            if (i.cartInfo?.merchantId == item.cartInfo?.merchantId && i.itemType == 4) {
                i.selected = item.selected
            }
        }
        refreshItemStates()
    }

    /**
     * 切换相同的商家的选择状态
     *
     * @param item 购物车的某条item
     */
    private fun toggleMerchantInvalidGoods(item: ShopCart) {
        // Same rule as toggleMerchantNormal, applied to type 4 rows and their type 3 header.
        val anyNotSelected = carts.any {
            it.itemType == 4 && !it.selected && it.cartInfo?.merchantId == item.cartInfo?.merchantId
        }
        carts.filter {
            it.itemType == 3 && it.cartInfo?.merchantId == item.cartInfo?.merchantId
        }.forEach {
            it.selected = !anyNotSelected
        }
        refreshItemStates()
    }

    /**
     * 清理所有类型为失效的的商品
     *
     * @param toClear
     */
    private fun clearAllInvalid(toClear: List<ShopCart>) {
        // Same confirm, delete and reload flow as deleteCart, but with fixed dialog text and the
        // ids of all invalid goods rows.
        launch {
            // 请确认清理所有失效商品？
            val isConfirm = CommonDialogFragment.show(childFragmentManager) { _, contentTv, leftBt, rightBt ->
                contentTv.text = "请确认清理所有失效商品？"
                leftBt.text = "关闭"
                rightBt.text = "确认"
            }
            if (!isConfirm) return@launch
            // Joined the same way as in deleteCart, so the server receives one comma-separated id
            // string.
            val ids = toClear.joinToString(",") { it.cartInfo?.cartId ?: "" }
            showProgressDialog()
            val result: ZMResponse<Any> = try {
                val response = Api.coroutinesDelete(MallUrls.deleteGoodsCart(), mapOf("ids" to ids))
                withContext(Dispatchers.IO) {
                    Gson().fromJson<ZMResponse<Any>>(
                        response.string(),
                        object : TypeToken<ZMResponse<Any>>() {}.type
                    )
                }.also {
                    if (it.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                }
            } catch (th: Throwable) {
                th.printStackTrace()
                // 网络异常,请重试，code自定义为110
                val message = when (th) {
                    is HttpException, is ConnectException -> {
                        ""
                    }
                    is SocketTimeoutException, is JsonParseException, is CancellationException -> {
                        ""
                    }
                    else -> {
                        th.message ?: ""
                    }
                }
                ZMResponse<Any>(message, 110, null)
            }
            dismissProgressDialog()
            if (result.success) {
                // Reloading rebuilds the list, so the separator and invalid headers disappear once
                // no invalid goods are returned.
                loadCartData()
            } else {
                toastFragment(result.message)
            }
        }
    }

}
