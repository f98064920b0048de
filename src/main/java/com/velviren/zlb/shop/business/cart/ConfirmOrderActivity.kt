/*
 * Builds an order-confirmation screen from the cart entries passed in the launching intent,
 * grouping them into one order row per merchant run and showing totals and a reward figure. The
 * default address is loaded through a view model, and the user may replace it by picking from the
 * address screen. Placing an order posts one parameter object per merchant group, then asks the
 * server to delete the bought cart entries and opens the payment screen. The address field and the
 * order-item list are shared by these steps, so the summary must be built before an order is
 * created.
 */
package com.velviren.zlb.shop.business.cart

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.append
import app.ext.formatDecimal as formatNumber
import app.ext.gone
import app.ext.isNotEmptyString
import app.ext.runInLifeCycle as launchCoroutine
import app.ext.buildSpannableFrom as spannable
import app.ext.style as styleAll
import app.ext.toast
import app.ext.visible
import app.mall.api.Api
import app.mall.api.MallUrls
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.R
import com.velviren.zlb.shop.business.cart.adapter.ConfirmOrderAdapter
import com.velviren.zlb.shop.business.mine.address.AddressManageActivity
import com.velviren.zlb.shop.business.model.AddressModel
import com.velviren.zlb.shop.business.model.ConfirmGoodsItem
import com.velviren.zlb.shop.business.model.ConfirmOrderItem
import com.velviren.zlb.shop.business.model.CreateOrderParam
import com.velviren.zlb.shop.business.model.CreateOrderResp
import com.velviren.zlb.shop.business.model.ShopCart
import com.velviren.zlb.shop.business.model.SkuParam
import com.velviren.zlb.shop.common.BaseTitleActivity
import com.velviren.zlb.shop.config.zmObserve as observeWith
import com.velviren.zlb.shop.config.showNoAddressDialog
import com.velviren.zlb.shop.viewmodel.AddressVM
import kotlinx.android.synthetic.main.activity_confirm_order.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * Screen that turns the passed cart entries into grouped order items, shows the delivery address
 * and submits the order.
 */
class ConfirmOrderActivity : BaseTitleActivity(com.ralbefen.mall.R.layout.activity_confirm_order) {

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Cart entries read once from the "data" extra; null when the extra is absent, in which case
     * no groups or totals are built.
     */
    private val cartList: ArrayList<ShopCart>? by lazy { intent.getParcelableArrayListExtra("data") }

    /**
     * Optional sharer id copied into every SKU parameter of the order.
     */
    private val sharerId: String? by lazy { intent.getStringExtra("sharerId") }

    /**
     * Merchant groups filled only by refreshSummary and read by both the adapter and createOrder.
     */
    private val orderItems = arrayListOf<ConfirmOrderItem>()

    /**
     * Set by showAddress and cleared when the view model reports no address; the order button
     * refuses to submit while it is null.
     */
    private var address: AddressModel? = null

    private val adapter: ConfirmOrderAdapter by lazy { ConfirmOrderAdapter(orderItems) }

    /**
     * Inflated without attaching to the list so the adapter can own it as a header.
     */
    private val headerView: View by lazy {
        layoutInflater.inflate(com.ralbefen.mall.R.layout.header_confirm_order_top, mRvList, false)
    }

    private val addressVM: AddressVM by lazy { ViewModelProvider(this)[AddressVM::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("")
        mRvList.layoutManager = LinearLayoutManager(this)
        // The header must be added before the adapter is set so that the first layout already
        // includes it.
        adapter.addHeaderView(headerView)
        mRvList.adapter = adapter
        // Both the filled address row and the empty placeholder open the address screen under
        // request code 0, which onActivityResult treats as an address pick.
        headerView.findViewById<RelativeLayout>(R.id.rlAddress).setOnClickListener {
            val intent = Intent(this, AddressManageActivity::class.java)
            startActivityForResult(intent, 0)
        }
        headerView.findViewById<TextView>(R.id.tvEmpty).setOnClickListener {
            val intent = Intent(this, AddressManageActivity::class.java)
            startActivityForResult(intent, 0)
        }

        // A null value shows the empty placeholder and clears the address; any other value fills
        // the address row.
        addressVM.addressLiveData.observeWith(this) {
            if (it == null) {
                address = null
                headerView.findViewById<TextView>(R.id.tvEmpty).visible()
                headerView.findViewById<RelativeLayout>(R.id.rlAddress).gone()
            } else {
                showAddress(it)
            }
        }
        tvAction.setOnClickListener {
            if (address == null) {
                showNoAddressDialog()
                return@setOnClickListener
            }
            // Disabled to block repeat submissions and re-enabled once the request finishes,
            // whether it succeeds or fails.
            tvAction.isEnabled = false
            createOrder()
        }
        // The address is fetched asynchronously while the summary below is built synchronously
        // from the intent data.
        addressVM.getDefaultAddress()
        refreshSummary()
    }

    /**
     * 创建订单
     */
    private fun createOrder() {
        showProgressDialog()
        // Each merchant group becomes one CreateOrderParam, with the same contact and address
        // copied into every group, and one SkuParam per goods line.
        val param = orderItems.map {
            val list = it.goods.map { item ->
                SkuParam(item.skuId, item.number, sharerId)
            }
            CreateOrderParam(
                merchantId = it.merchantId,
                goodsMoney = it.money,
                mark = it.remark ?: "",
                number = it.number,
                phone = address?.phone ?: "",
                takeName = address?.takeName ?: "",
                address = "${address?.area},${address?.address}",
                skuList = list.toMutableList()
            )
        }
        // Any exception is caught and turned into a local response with code 110, so the UI always
        // runs the steps after the request.
        launchCoroutine {
            val response = try {
                val body = Api.postJsonList(
                    url = MallUrls.createOrder(),
                    list = param
                )
                // Parsing the body is moved to the IO dispatcher, and the result is then checked
                // for the token-expiry code.
                withContext(Dispatchers.IO) {
                    object : ResponseConverter<CreateOrderResp>(body) {}.invoke(body)
                }.apply {
                    // Code 700 makes the application handle an expired token, but the response
                    // still flows through to the success check below.
                    if (code == 700) BaseApplication.CONTEXT.onTokenExpired()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                // Connection, HTTP, cancellation and parse failures give an empty message; a
                // timeout gives a fixed timeout text; anything else gives the exception message.
                ZMResponse<CreateOrderResp>(
                    when (e) {
                        is HttpException, is ConnectException,
                        is CancellationException, is JsonParseException -> ""
                        is SocketTimeoutException -> "网络连接超时"
                        else -> e.message ?: "No Message Error"
                    },
                    110,
                    null
                )
            }
            dismissProgressDialog()
            tvAction.isEnabled = true
            // A success with null data does nothing, so neither the cart deletion nor the payment
            // screen happens.
            if (response.success) {
                response.data?.let {
                    deleteCart()
                    val intent = Intent(this@ConfirmOrderActivity, PayNowActivity::class.java)
                        .putExtras(bundleOf("data" to it))
                    // Request code 3 marks the payment screen; its return closes this screen with
                    // RESULT_OK.
                    startActivityForResult(intent, 3)
                }
            } else {
                toast(response.message)
            }
        }
    }

    private fun deleteCart() {
        // Only entries with a non-empty cart id are joined, for example ids "a" and "b" give
        // "a,b".
        val ids = cartList?.filter { it.cartInfo?.cartId.isNotEmptyString() }
            ?.joinToString(",") { it.cartInfo?.cartId ?: "" }
        // Nothing is sent when no entry has a cart id.
        if (ids.isNullOrEmpty()) return
        launchCoroutine {
            try {
                val body = Api.coroutinesDelete(
                    url = MallUrls.deleteGoodsCart(),
                    map = mapOf("ids" to ids),
                )
                // The deletion result is built but never read, so a failure leaves no trace in the
                // UI.
                withContext(Dispatchers.IO) {
                    object : ResponseConverter<JsonElement>(body) {}.invoke(body)
                }.apply {
                    if (code == 700) BaseApplication.CONTEXT.onTokenExpired()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                // Every known network or parse failure yields an empty message here; only other
                // exceptions keep their message.
                ZMResponse<JsonElement>(
                    when (e) {
                        is HttpException, is ConnectException,
                        is SocketTimeoutException, is CancellationException,
                        is JsonParseException
                        -> ""

                        else -> e.message ?: ""
                    },
                    110,
                    null
                )
            }
        }
    }

    /**
     * Asks the server for the reward amount that matches the order total and shows it only when
     * the call succeeds.
     */
    private fun loadRewardInfo(money: Double) {
        launchCoroutine {
            val response = try {
                val body = Api.coroutinesGet(
                    url = MallUrls.getAwardBuyRice(),
                    map = mapOf("money" to money),
                )
                withContext(Dispatchers.IO) {
                    object : ResponseConverter<JsonElement>(body) {}.invoke(body)
                }.apply {
                    if (code == 700) BaseApplication.CONTEXT.onTokenExpired()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                ZMResponse<JsonElement>(
                    when (e) {
                        is HttpException, is ConnectException -> ""
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> ""
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    },
                    110,
                    null
                )
            }
            if (response.success) {
                // The reward number from the response is formatted and replaces the placeholder
                // set in refreshSummary.
                tvRewardInfo.text = "${formatNumber(response.data?.asDouble)}"
            }
        }
    }

    /**
     * Stores the model as the current address and switches the header from the placeholder to the
     * filled row.
     */
    private fun showAddress(model: AddressModel) {
        address = model
        headerView.findViewById<TextView>(R.id.tvEmpty).gone()
        headerView.findViewById<RelativeLayout>(R.id.rlAddress).visible()
        headerView.findViewById<TextView>(R.id.tvContactName).run {
            text = "${address?.takeName} ${address?.phone}"
        }
        headerView.findViewById<TextView>(R.id.tvAddress).run {
            text = "${address?.area} ${address?.address}"
        }
    }

    /**
     * Walks the cart once, adding up the item count and total price, and starts a new merchant
     * group whenever an entry's merchantId differs from the previous entry's.
     */
    private fun refreshSummary() {
        var num = 0
        var money = 0.0
        var curMId = ""
        var o: ConfirmOrderItem? = null
        // Entries without cartInfo are skipped entirely, counting toward neither the totals nor
        // any group.
        cartList?.forEach { c ->
            val item = c.cartInfo
            if (item != null) {
                num += item.number ?: 0
                money += (item.sellCost ?: 0.0) * (item.number ?: 0)
                // Grouping is by consecutive entries only: merchants A, A, B, A give three groups,
                // not two.
                if (item.merchantId != curMId) {
                    curMId = item.merchantId ?: ""
                    o = ConfirmOrderItem().apply {
                        merchantId = curMId
                        merchantName = item.merchantName ?: ""
                        merchantGradeId = "${item.merchantGradeId}"
                        freight = 0.0
                        logo = item.logo ?: ""
                    }
                    // The group is added to the list before its goods are filled, and later
                    // changes still show because the list holds the same object.
                    orderItems.add(o!!)
                    o?.goods?.clear()
                    money += o?.freight ?: 0.0
                }
                // For example, two lines of 2 × 5.0 and 1 × 3.0 in one group give number 3 and
                // money 13.0.
                o?.run {
                    number += item.number ?: 0
                    this.money += (item.number ?: 0) * (item.sellCost ?: 0.0)
                }
                o?.goods?.add(
                    ConfirmGoodsItem(
                        id = item.goodsId ?: "",
                        number = item.number,
                        goodsName = item.goodsName ?: "",
                        goodsImage = item.goodsImage ?: "",
                        skuId = item.skuId ?: "",
                        grepName = item.grepName ?: "",
                        price = item.sellCost
                    )
                )
            }
        }
        // One full refresh after every group is built, since groups are only ever appended here.
        adapter.notifyDataSetChanged()
        // The count and the formatted total share one span; the two empty appends add no text,
        // only their styles.
        tvAllPrice.text = spannable("$num") {
            sizeAll(14)
            colorAll(this@ConfirmOrderActivity, com.ralbefen.mall.R.color.color_999999)
        }
            .append("") {
                colorAll(this@ConfirmOrderActivity, com.ralbefen.mall.R.color.color_333333)
                sizeAll(14)
            }
            .append("") {
                sizeAll(14)
                styleAll()
            }
            .append(formatNumber(money)) {
                styleAll()
            }
        // A zero-reward placeholder is shown until loadRewardInfo replaces it.
        tvRewardInfo.text = "收货后获得0个助农券"
        loadRewardInfo(money)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any return from the payment screen, whatever its result code, finishes this screen with
        // RESULT_OK.
        if (requestCode == 3) {
            setResult(Activity.RESULT_OK)
            finish()
        } else if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            data?.let {
                // A successful address pick must carry an AddressModel under "data", because the
                // cast is unchecked.
                showAddress(it.getSerializableExtra("data") as AddressModel)
            }
        }
    }

}
