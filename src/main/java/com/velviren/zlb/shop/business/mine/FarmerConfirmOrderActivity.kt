/*
 * Confirms an order for one farmer goods item: it shows the goods details passed in the launching
 * intent, loads the default delivery address through AddressVM, and lets the user pick another
 * address from AddressManageActivity with request code 0. Tapping the action button disables it
 * and posts the order from a coroutine. On success the order fields go to FarmerPayNowActivity
 * with request code 5, and this screen finishes when that returns RESULT_OK. On failure the button
 * is enabled again and a message is shown. Views are looked up through get, which caches each id.
 */
package com.velviren.zlb.shop.business.mine

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.gone
import app.ext.runInLifeCycle as launchCoroutine
import app.ext.toast
import app.ext.visible
import app.mall.api.Api
import app.mall.api.MallUrls
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.JsonParseException
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.R
import com.velviren.zlb.shop.business.mine.address.AddressManageActivity
import com.velviren.zlb.shop.business.model.AddressModel
import com.velviren.zlb.shop.business.model.CreateFarmerOrderReq
import com.velviren.zlb.shop.business.model.FarmerOrderResp
import com.velviren.zlb.shop.common.BaseTitleActivity
import com.velviren.zlb.shop.config.loadUrl
import com.velviren.zlb.shop.config.zmObserve as observeWith
import com.velviren.zlb.shop.config.showNoAddressDialog
import com.velviren.zlb.shop.viewmodel.AddressVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.Serializable
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class FarmerConfirmOrderActivity : BaseTitleActivity(R.layout.activity_farmer_confirm_order) {


    /**
     * Created lazily on first use, which is the observer registration in onCreate, and scoped to
     * this activity.
     */
    private val addressVm: AddressVM by lazy { ViewModelProvider(this).get(AddressVM::class.java) }

    /**
     * Falls back to 0 when the launching intent has no "id" extra. It is sent as a string, so 12
     * becomes "12".
     */
    private val goodsId by lazy { intent.getIntExtra("id", 0) }

    private val url by lazy { intent.getStringExtra("url") }
    private val goodsPackageName by lazy { intent.getStringExtra("packageName") }
    private val goodsName by lazy { intent.getStringExtra("goodsName") }
    private val price by lazy { intent.getStringExtra("price") }

    /**
     * Null means no address is chosen, and the action button then shows a dialog instead of
     * ordering. showAddress sets it, and a null LiveData value clears it.
     */
    private var selectedAddress: AddressModel? = null

    /**
     * Created on the first get call. It maps view ids to lookup results.
     */
    private var viewCache: HashMap<Int, View?>? = null

    private fun createOrder() {
        // The address sent below is the text shown in tvAddress, which showAddress builds as "area
        // address", not a single model field.
        val remark = get<EditText>(R.id.etRemark).text.toString().trim()
        val req = CreateFarmerOrderReq(
            goodsId.toString(),
            get<TextView>(R.id.tvAddress).text.toString().trim(),
            selectedAddress?.phone ?: "",
            remark,
            selectedAddress?.takeName ?: ""
        )
        // The progress dialog is dismissed on both paths because the catch turns every Throwable
        // into a response object instead of rethrowing.
        launchCoroutine {
            showProgressDialog()
            val resp = try {
                val data = req.toMap()
                val respBody = Api.coroutinesPost(MallUrls.createFarmOrder(), data)
                // Response conversion runs on the IO dispatcher, off the main thread.
                withContext(Dispatchers.IO) {
                    object : ResponseConverter<FarmerOrderResp>(respBody) {}.invoke(
                        respBody
                    )
                }.apply {
                    // Code 700 calls onTokenExpired on the application, and the response still
                    // goes on to the success check below.
                    if (code == 700) BaseApplication.CONTEXT.onTokenExpired()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                // Each exception type gets its own message. Cancellation gives an empty message,
                // and other errors use their own message or a fixed fallback.
                val message = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                // Code 110 with null data makes the success check fail, so the button is enabled
                // again and the message is toasted.
                ZMResponse<FarmerOrderResp>(
                    message,
                    110,
                    null
                )
            }
            dismissProgressDialog()
            // Both the success flag and non-null data are required before moving on to payment.
            if (resp.success && resp.data != null) {
                val data = resp.data!!.run {
                    listOf<Pair<String, Any?>>(
                        "money" to money,
                        "orderNo" to orderNo,
                        "rice" to rice,
                        "riceGrains" to riceGrains,
                    )
                }
                // The four order fields become extras keyed "money", "orderNo", "rice" and
                // "riceGrains".
                val intent = Intent(this@FarmerConfirmOrderActivity, FarmerPayNowActivity::class.java)
                // put each extra with the overload matching its runtime type
                for ((key, value) in data) {
                    // Branch order matters: String matches before CharSequence, and Array and
                    // ArrayList are cast to Serializable before the general Serializable case. A
                    // null value matches no branch, so that extra is left out.
                    when (value) {
                        is Int -> intent.putExtra(key, value)
                        is Byte -> intent.putExtra(key, value)
                        is Char -> intent.putExtra(key, value)
                        is Short -> intent.putExtra(key, value)
                        is Boolean -> intent.putExtra(key, value)
                        is Long -> intent.putExtra(key, value)
                        is Float -> intent.putExtra(key, value)
                        is Double -> intent.putExtra(key, value)
                        is String -> intent.putExtra(key, value)
                        is CharSequence -> intent.putExtra(key, value)
                        is Parcelable -> intent.putExtra(key, value)
                        is Array<*> -> intent.putExtra(key, value as Serializable)
                        is ArrayList<*> -> intent.putExtra(key, value as Serializable)
                        is Serializable -> intent.putExtra(key, value)
                        is BooleanArray -> intent.putExtra(key, value)
                        is ByteArray -> intent.putExtra(key, value)
                        is ShortArray -> intent.putExtra(key, value)
                        is CharArray -> intent.putExtra(key, value)
                        is IntArray -> intent.putExtra(key, value)
                        is LongArray -> intent.putExtra(key, value)
                        is FloatArray -> intent.putExtra(key, value)
                        is DoubleArray -> intent.putExtra(key, value)
                        is Bundle -> intent.putExtra(key, value)
                        is Intent -> intent.putExtra(key, value as Parcelable)
                    }
                }
                // Request code 5 lets onActivityResult close this screen once payment reports
                // RESULT_OK.
                startActivityForResult(intent, 5)
            } else {
                // Undoes the disabling done in the click listener, so the user can try again.
                get<TextView>(R.id.tvAction).isEnabled = true
                toast(resp.message)
            }
        }
    }

    /**
     * Hides the empty-address hint and shows the address card. The tvAddress text set here is what
     * createOrder later submits.
     */
    private fun showAddress(model: AddressModel) {
        selectedAddress = model
        gone(get(R.id.tvEmpty))
        visible(get(R.id.rlAddress))
        get<TextView>(R.id.tvContactName).text = "${selectedAddress?.takeName} ${selectedAddress?.phone}"
        get<TextView>(R.id.tvAddress).text = "${selectedAddress?.area} ${selectedAddress?.address}"
    }

    private fun bindGoodsInfo() {
        get<TextView>(R.id.tvTypeName).text = goodsPackageName
        //load image
        get<ShapeableImageView>(R.id.ivImage).loadUrl(url)
        get<TextView>(R.id.tvName).text = goodsName
        get<TextView>(R.id.tvItemPrice).text = price
        // The total is the single item price with a label prefix, for example "9.90" shows as
        // "合计:9.90".
        get<TextView>(R.id.tvAllPrice).text = "合计:$price"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 0 is the address picker. Its "data" extra is cast to AddressModel.
        if (resultCode == Activity.RESULT_OK && requestCode == 0 && data != null) {
            val model = data.getSerializableExtra("data") as AddressModel
            showAddress(model)
        }
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("确认订单")
        // The address card and the empty hint both open the address manager with request code 0.
        get<RelativeLayout>(R.id.rlAddress).setOnClickListener {
            startActivityForResult(Intent(this, AddressManageActivity::class.java), 0)
        }
        get<TextView>(R.id.tvEmpty).setOnClickListener {
            //跳转去添加地址
            startActivityForResult(Intent(this, AddressManageActivity::class.java), 0)
        }
        // A null value means there is no default address: the selection is cleared and the hint
        // shows instead of the card.
        addressVm.addressLiveData.observeWith(this) {
            if (it == null) {
                selectedAddress = null
                visible(get(R.id.tvEmpty))
                gone(get(R.id.rlAddress))
            } else {
                showAddress(it)
            }
        }
        get<TextView>(R.id.tvAction).setOnClickListener {
            if (selectedAddress == null) {
                showNoAddressDialog()
            } else {
                // Disabled before the request so repeated taps cannot submit twice. Only a failure
                // enables it again.
                get<TextView>(R.id.tvAction).isEnabled = false
                createOrder()
            }
        }
        // ORs in the strike-through flag so the other paint flags stay set.
        get<TextView>(R.id.tvOriginPrice).apply { paintFlags = paintFlags or  Paint.STRIKE_THRU_TEXT_FLAG}
        // The result arrives through the observer registered above.
        addressVm.getDefaultAddress()
        bindGoodsInfo()
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    // Looks up a view by id once and caches it for later calls
    fun <T : View> get(id: Int): T {
        // The cache map is created lazily. A null lookup is stored but triggers a fresh
        // findViewById on the next call, because null counts as a miss.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        // The cast is unchecked, so asking for the wrong view type fails where the caller uses the
        // result, not here.
        @Suppress("UNCHECKED_CAST")
        return view as T
    }
}
