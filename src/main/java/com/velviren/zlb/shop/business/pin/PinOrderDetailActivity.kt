/*
 * Shows one pin order, loaded by the "id" intent extra, and opens related screens from it.
 * onCreate sets up views and click listeners that do nothing until an order has loaded, then shows
 * a progress dialog and calls getData. getData fetches and converts the order and passes it to
 * showOrder, which hides every optional view and then reveals the ones that match the order's
 * state. While the order is in progress, a main-looper Handler ticks each second through
 * handleMessage to refresh the countdown, and onDestroy removes pending ticks.
 */
package com.velviren.zlb.shop.business.pin

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.formatNumber
import app.ext.gone
import app.ext.hidePhone
import app.ext.isNotEmptyString
import app.ext.runInLifeCycle as launchSafely
import app.ext.buildSpannable as spanOf
import app.ext.toast
import app.ext.visible
import app.mall.api.Api
import app.mall.api.MallUrls
import retrofit2.HttpException as ApiException
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.R
import com.velviren.zlb.shop.business.mine.LogisticsActivity
import com.velviren.zlb.shop.business.model.PinOrder
import com.velviren.zlb.shop.business.model.PinUser
import com.velviren.zlb.shop.business.pin.adapter.PinUserHeadAdapter
import com.velviren.zlb.shop.business.pin.dialog.OpenRedPacketDialog
import com.velviren.zlb.shop.common.BaseTitleActivity
import com.velviren.zlb.shop.common.WebActivity
import com.velviren.zlb.shop.config.copyToClipboard
import com.velviren.zlb.shop.config.loadUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class PinOrderDetailActivity : BaseTitleActivity(com.ralbefen.mall.R.layout.activity_pin_order_detail), Handler.Callback {

    /**
     * Falls back to an empty string when the extra is missing; the value is sent as the orderId
     * query parameter and as "id" to the dialog and the detail screens.
     */
    private val orderId: String by lazy { intent.getStringExtra("id") ?: "" }
    /**
     * The adapter holds this same list instance, so showOrder changes it in place and then calls
     * notifyDataSetChanged instead of handing over a new list.
     */
    private val users = ArrayList<PinUser>()
    private val userAdapter by lazy { PinUserHeadAdapter(users, com.ralbefen.mall.R.layout.item_list_pin_home_user2, 9) }
    /**
     * Bound to the main looper with this activity as its callback, so handleMessage runs on the UI
     * thread and can update views directly.
     */
    private val handler by lazy { Handler(Looper.getMainLooper(), this) }
    /**
     * Stays null until the first successful response, and listeners check it so taps before
     * loading are ignored. A failed reload leaves the previous order in place.
     */
    private var order: PinOrder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("详情")
        findViewById<TextView>(R.id.tvOriginPrice).apply {
            // ORing the flag keeps the paint flags already set and adds a strikethrough for the
            // original price.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        findViewById<RecyclerView>(R.id.rvUsers).apply {
            layoutManager = LinearLayoutManager(
                this@PinOrderDetailActivity, RecyclerView.HORIZONTAL, false
            )
            adapter = userAdapter
        }
        findViewById<ImageView>(R.id.ivRed).setOnClickListener {
            order?.let {
                // This is the same rewardState check showOrder uses to choose between ivRed and
                // tvRedState. After the dialog reports the packet opened, getData reloads the
                // order so the view can switch to tvRedState.
                if (it.rewardState != 1) {
                    OpenRedPacketDialog().apply {
                        arguments = bundleOf("id" to orderId)
                        setOnOpenedListener {
                            getData()
                        }
                    }.show(supportFragmentManager, "redP")
                }
            }
        }
        findViewById<TextView>(R.id.tvRedState).setOnClickListener {
            if (order != null) startActivity(
                Intent(this, PinRedPacketDetailActivity::class.java).putExtras(
                    bundleOf("id" to orderId)
                )
            )
        }
        findViewById<TextView>(R.id.tvDetail).setOnClickListener {
            // The whole order is put into the bundle, so bundleOf needs PinOrder to be a type a
            // Bundle can hold, or it throws.
            if (order != null) startActivity(
                Intent(this, PinUsersInfoActivity::class.java).putExtras(
                    bundleOf("data" to order)
                )
            )
        }
        findViewById<TextView>(R.id.tvCopy).setOnClickListener {
            order?.let { copyToClipboard(it.pinNo, this) }
        }
        findViewById<TextView>(R.id.tvAction).setOnClickListener {
            // Passes the order's pinNo as "orderNo", not orderId.
            if (order != null) startActivity(
                Intent(
                    this,
                    LogisticsActivity::class.java
                ).putExtras(bundleOf("orderNo" to (order?.pinNo ?: "")))
            )
        }
        findViewById<TextView>(R.id.tvAction1).setOnClickListener {
            // Unlike the other listeners, this one does not wait for the order to load.
            WebActivity.start(this, "平台客服", "${MallUrls.queryH5()}?id=201")
        }
        // getData dismisses the dialog on both success and failure. Later reloads from the dialog
        // or the countdown do not show it again.
        showProgressDialog()
        getData()
    }

    private fun getData() {
        launchSafely {
            // Request and conversion errors are turned into a failed response
            val response: ZMResponse<PinOrder> = try {
                val body = Api.coroutinesGet(
                    MallUrls.pinOrderDetail(), map = mapOf("orderId" to orderId)
                )
                // The conversion runs on the IO dispatcher so parsing stays off the main thread;
                // the request itself is made by the coroutinesGet call above.
                val result = withContext(Dispatchers.IO) {
                    object : ResponseConverter<PinOrder>() {}.invoke(body)
                }
                // Code 700 starts token-expiry handling, but the result is still returned and goes
                // through the success check below like any other response.
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                // Maps the exception type to a user-facing message. Cancellation gives an empty
                // message, and any other error uses its own message or a fixed fallback.
                val message = when (e) {
                    is ApiException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                // Code 110 with null data lets a failure take the same path as a server error
                // response below.
                ZMResponse(message, 110, null)
            }
            dismissProgressDialog()
            if (response.success) {
                order = response.data
                showOrder()
            } else {
                toast(response.message)
            }
        }
    }

    private fun showOrder() {
        order?.run {
            // Every optional view is hidden first, so a reload after the state changes does not
            // leave views from the earlier state visible.
            findViewById<RelativeLayout>(R.id.rlUsers).gone()
            findViewById<LinearLayout>(R.id.flBottom).gone()
            findViewById<RelativeLayout>(R.id.rlAddress).gone()
            findViewById<ImageView>(R.id.ivRed).gone()
            findViewById<TextView>(R.id.tvStatus).gone()
            findViewById<LinearLayout>(R.id.flBottom).gone()
            findViewById<TextView>(R.id.tvTips).gone()
            findViewById<TextView>(R.id.tvRedState).gone()
            // Only the first matching branch runs. If none of the three checks matches, tvState
            // keeps its previous text and only the common fields below are filled.
            when {
                isFailed() -> {
                    findViewById<TextView>(R.id.tvState).apply {
                        setCompoundDrawablesWithIntrinsicBounds(
                            com.ralbefen.mall.R.mipmap.pin_state_fail, 0, 0, 0
                        )
                        text = "拼团失败"
                    }
                    if (rewardState != 1) {
                        findViewById<ImageView>(R.id.ivRed).visible()
                    } else {
                        findViewById<TextView>(R.id.tvRedState).visible()
                    }
                }
                isSuccess() -> {
                    findViewById<TextView>(R.id.tvState).apply {
                        setCompoundDrawablesWithIntrinsicBounds(
                            com.ralbefen.mall.R.mipmap.pin_state_success, 0, 0, 0
                        )
                        text = "拼团成功"
                    }
                    findViewById<TextView>(R.id.tvStatus).visible()
                    // For example, with goodsState 2 and postState 0 the bottom bar shows without
                    // tvAction and the status reads "待邮寄". goodsState 0 hides the status and shows
                    // the tips, and any value not handled gives empty text.
                    findViewById<TextView>(R.id.tvStatus).text = when (goodsState) {
                        0 -> {
                            findViewById<TextView>(R.id.tvStatus).gone()
                            findViewById<TextView>(R.id.tvTips).visible()
                            ""
                        }
                        1 -> "已退还"
                        2 -> {
                            findViewById<LinearLayout>(R.id.flBottom).visible()
                            if (postState != 0) {
                                findViewById<TextView>(R.id.tvAction).visible()
                                "已邮寄"
                            } else {
                                findViewById<TextView>(R.id.tvAction).gone()
                                "待邮寄"
                            }
                        }
                        else -> ""
                    }
                }
                isInProgress() -> {
                    findViewById<TextView>(R.id.tvState).apply {
                        setCompoundDrawablesWithIntrinsicBounds(
                            com.ralbefen.mall.R.mipmap.icon_pintuan, 0, 0, 0
                        )
                        text = "拼团中..."
                    }
                    findViewById<RelativeLayout>(R.id.rlUsers).visible()
                    users.clear()
                    // pinMembers is a JSON string parsed with Gson. When it is null the list stays
                    // empty and the adapter shows no heads.
                    val list: List<PinUser>? = pinMembers?.let {
                        Gson().fromJson<List<PinUser>>(it, object : TypeToken<List<PinUser>>() {}.type)
                    }
                    if (list != null) {
                        // At most five members are shown, however many the JSON holds.
                        users.addAll(list.take(5))
                    }
                    userAdapter.notifyDataSetChanged()
                    findViewById<TextView>(R.id.tvTime).text = "剩余时间：${showTime()}"
                    // Removing a pending tick before scheduling stops each reload from adding
                    // another timer, which would make the countdown run faster than once a second.
                    handler.removeMessages(0)
                    handler.sendEmptyMessageDelayed(0, 1000)
                }
            }
            findViewById<TextView>(R.id.tvTypeName).text = typeNameStr
            findViewById<ShapeableImageView>(R.id.ivImage).loadUrl(goodsImg, 200, 200)
            findViewById<TextView>(R.id.tvName).text = goodsName
            findViewById<TextView>(R.id.tvPrice).text =
                "¥".spanOf {
                    it.sizeAll(14)
                    it
                }.append(price.formatNumber())
            findViewById<TextView>(R.id.tvGoodsPrice).text = "¥${price.formatNumber()}"
            findViewById<TextView>(R.id.tvOriginPrice).text = "¥${oldPrice.formatNumber()}"
            findViewById<TextView>(R.id.tvRemark).text = mark
            // Builds three parts: the label, a coloured "¥", and the price at size 24 in the same
            // colour, with styleRange also applied.
            findViewById<TextView>(R.id.tvPayMoney).text =
                "实付款".spanOf("¥") {
                    it.colorAll(
                        this@PinOrderDetailActivity,
                        com.ralbefen.mall.R.color.color_fe7
                    )
                    it
                }.spanOf(price.formatNumber()) {
                    it.sizeAll(24)
                    it.colorAll(this@PinOrderDetailActivity, com.ralbefen.mall.R.color.color_fe7)
                    it.styleRange()
                    it
                }
            findViewById<TextView>(R.id.tvOrderNo).text = pinNo
            findViewById<TextView>(R.id.tvCreateTime).text = createTime
            findViewById<TextView>(R.id.tvPayType).text = getPayTypeStr()

            // The address block is shown only when both name and phone are non-empty, and the
            // phone is shown through hidePhone.
            if (receiveName.isNotEmptyString() && receivePhone.isNotEmptyString()) {
                findViewById<RelativeLayout>(R.id.rlAddress).visible()
                findViewById<TextView>(R.id.tvContactName).text =
                    "${receiveName} ${receivePhone?.hidePhone()}"
                findViewById<TextView>(R.id.tvAddress).text = receiveAddress
            }
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 0) {
            order?.let {
                val time = it.showTime()
                // When the countdown string reaches zero the order is fetched again so the screen
                // can move to its new state. The label is still updated with the zero value for
                // this tick.
                if (time == "00:00:00") {
                    getData()
                }
                findViewById<TextView>(R.id.tvTime).text = "剩余时间：${time}"
            }
            // The tick always schedules the next one, so it keeps running after the order leaves
            // the in-progress state until onDestroy removes it. Returning true marks the message
            // as handled.
            handler.sendEmptyMessageDelayed(0, 1000)
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing message 0 ends the self-rescheduling loop, which would otherwise keep posting
        // to this destroyed activity through the main looper.
        handler.removeMessages(0)
    }
}
