/*
 * Shows a confirmation screen for a pin order. It reads the goods from the launching intent, shows
 * their image, name and prices, and keeps the chosen delivery address in a field. The address
 * first comes from the view model's default-address live data. It can be replaced by one picked in
 * the address manager under request code 0. Submitting requires an address, then builds an order
 * request and opens the pay screen under request code 3, whose return closes this screen with
 * RESULT_OK.
 */
package com.velviren.zlb.shop.business.pin

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Parcelable
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.ext.formatNumber
import app.ext.gone
import app.ext.buildSpannable as spannable
import app.ext.buildSpannable as styledSpan
import app.ext.visible
import com.google.android.material.imageview.ShapeableImageView
import com.velviren.zlb.shop.R
import com.velviren.zlb.shop.business.mine.address.AddressManageActivity
import com.velviren.zlb.shop.business.model.AddressModel
import com.velviren.zlb.shop.business.model.CreatePinOrderReq
import com.velviren.zlb.shop.business.model.PinGoodsDetail
import com.velviren.zlb.shop.common.BaseTitleActivity
import com.velviren.zlb.shop.config.zmObserve as observeWith
import com.velviren.zlb.shop.config.loadUrl as setImage
import com.velviren.zlb.shop.config.showNoAddressDialog
import com.velviren.zlb.shop.viewmodel.AddressVM
import java.io.Serializable

class PinConfirmOrderActivity :
    BaseTitleActivity(com.ralbefen.mall.R.layout.activity_pin_confirm_order) {
    private val addressVM by lazy {
        ViewModelProvider(this).get(AddressVM::class.java)
    }
    /**
     * Null until an address is shown. The action button checks it before submitting, and it is
     * reset to null whenever the live data delivers null.
     */
    private var address:AddressModel? = null
    /**
     * Cast without a check, so the "data" extra must hold a PinGoodsDetail. bindGoodsInfo reads it
     * during onCreate, so a missing extra fails at once.
     */
    private val goodsDetail by lazy {
        intent.getSerializableExtra("data") as PinGoodsDetail
    }
    /**
     * Defaults to false when the extra is absent, and is passed unchanged into the order request.
     */
    private val buyTime by lazy {
        intent.getBooleanExtra("buyTime", false)
    }
    private val sharerId by lazy {
        intent.getStringExtra("sharerId")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("确认订单")

        // Both the address card and the empty hint open the address manager with request code 0.
        // onActivityResult routes that result to showAddress.
        findViewById<RelativeLayout>(R.id.rlAddress).setOnClickListener {
            startActivityForResult(
                Intent(
                    this@PinConfirmOrderActivity,
                    AddressManageActivity::class.java
                ), 0
            )
        }

        findViewById<TextView>(R.id.tvEmpty).setOnClickListener {
            startActivityForResult(
                Intent(
                    this@PinConfirmOrderActivity,
                    AddressManageActivity::class.java
                ), 0
            )
        }

        // A null value clears the address and swaps the card for the empty hint, so the next
        // submit tap shows the no-address dialog instead.
        addressVM.addressLiveData.observeWith(this) {
            if (it == null) {
                address = null
                findViewById<TextView>(R.id.tvEmpty).visible()
                findViewById<RelativeLayout>(R.id.rlAddress).gone()
            } else {
                showAddress(it)
            }
        }

        findViewById<TextView>(R.id.tvAction).setOnClickListener {
            if (address == null) {
                //没地址的情况
                showNoAddressDialog()
                return@setOnClickListener
            }
            //提交订单
            findViewById<TextView>(R.id.tvAction).isEnabled = false
            // The button is disabled just before this, so further taps cannot start a second pay
            // screen.
            submitOrder()
        }
        // The strike-through flag is combined with "or" so any flags already on the paint are
        // kept.
        findViewById<TextView>(R.id.tvOriginPrice).paintFlags =
            (findViewById<TextView>(R.id.tvOriginPrice)).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // The answer arrives through the addressLiveData handler registered above.
        addressVM?.getDefaultAddress()
        bindGoodsInfo()
    }

    private fun submitOrder() {
        val etRemark = findViewById<EditText>(R.id.etRemark)
        // A missing goods id or address id becomes an empty string, and the remark is trimmed of
        // surrounding whitespace.
        val req = CreatePinOrderReq(
            goodsDetail.goodsId ?: "",
            address?.id ?: "",
            buyTime,
            etRemark.text.toString().trim()
        )
        // The amount to pay is copied from the goods price.
        req.payMoney = goodsDetail.price
        val list = arrayListOf<Pair<String, Any>>("data" to req)
        val payIntent = Intent(this, PinPayNowActivity::class.java)
        // Each pair becomes an extra of its runtime type
        for ((name, value) in list) {
            // Branches are tried in order, so a String matches before CharSequence, and a value
            // that is both Parcelable and Serializable is put in as Parcelable. Arrays and
            // ArrayLists go in as Serializable, and a value matching no branch is left out of the
            // intent.
            when (value) {
                is Int -> payIntent.putExtra(name, value)
                is Byte -> payIntent.putExtra(name, value)
                is Char -> payIntent.putExtra(name, value)
                is Short -> payIntent.putExtra(name, value)
                is Boolean -> payIntent.putExtra(name, value)
                is Long -> payIntent.putExtra(name, value)
                is Float -> payIntent.putExtra(name, value)
                is Double -> payIntent.putExtra(name, value)
                is String -> payIntent.putExtra(name, value)
                is CharSequence -> payIntent.putExtra(name, value)
                is Parcelable -> payIntent.putExtra(name, value)
                is Array<*> -> payIntent.putExtra(name, value as Serializable)
                is ArrayList<*> -> payIntent.putExtra(name, value as Serializable)
                is Serializable -> payIntent.putExtra(name, value)
                is BooleanArray -> payIntent.putExtra(name, value)
                is ByteArray -> payIntent.putExtra(name, value)
                is ShortArray -> payIntent.putExtra(name, value)
                is CharArray -> payIntent.putExtra(name, value)
                is IntArray -> payIntent.putExtra(name, value)
                is LongArray -> payIntent.putExtra(name, value)
                is FloatArray -> payIntent.putExtra(name, value)
                is DoubleArray -> payIntent.putExtra(name, value)
                is Bundle -> payIntent.putExtra(name, value)
                is Intent -> payIntent.putExtra(name, value as Parcelable)
            }
        }
        startActivityForResult(payIntent, 3)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 3 is tested before resultCode, so any return from the pay screen finishes this
        // screen with RESULT_OK.
        if(requestCode == 3){
            setResult(Activity.RESULT_OK)
            finish()
            return
        }
        if (resultCode == Activity.RESULT_OK) {
            // The picked address is read from the "data" extra and cast without a check.
            if (requestCode == 0 && data != null) {
                showAddress(data.getSerializableExtra("data") as AddressModel)
            }
        }
    }

    /**
     * Stores the model, then swaps the empty hint for the card. It shows name and phone on one
     * line and area and street on the other, each joined by a space.
     */
    private fun showAddress(model: AddressModel) {
        address = model
        findViewById<TextView>(R.id.tvEmpty).gone()
        findViewById<RelativeLayout>(R.id.rlAddress).visible()

        findViewById<TextView>(R.id.tvContactName).text = "${address?.takeName} ${address?.phone}"
        findViewById<TextView>(R.id.tvAddress).text = "${address?.area} ${address?.address}"
    }

    private fun bindGoodsInfo() {
        findViewById<ShapeableImageView>(R.id.ivImage).setImage(goodsDetail.mainImg)
        findViewById<TextView>(R.id.tvName).text = goodsDetail.goodsName
        // The currency sign is passed through SmallSizeStyler, which sets size 14, and the
        // formatted price follows it.
        findViewById<TextView>(R.id.tvPrice).text =
            "¥".spannable(SmallSizeStyler).append(goodsDetail.price.formatNumber())
        findViewById<TextView>(R.id.tvOriginPrice).text = "¥${goodsDetail.originPrice.formatNumber()}"
        // Both totals chain the same way: the label, then the sign in color_fe7, then the price in
        // color_fe7 at size 20 with styleRange. Each lambda hands back the builder it received.
        findViewById<TextView>(R.id.tvItemPrice).text =
            "实付款"
                .styledSpan("¥") {
                    it.colorAll(this@PinConfirmOrderActivity, com.ralbefen.mall.R.color.color_fe7)
                    it
                }
                .styledSpan(goodsDetail.price.formatNumber()) {
                    it.colorAll(this@PinConfirmOrderActivity, com.ralbefen.mall.R.color.color_fe7)
                    it.sizeAll(20)
                    it.styleRange()
                    it
                }
        findViewById<TextView>(R.id.tvAllPrice).text =
            "合计:"
                .styledSpan("¥") {
                    it.colorAll(this@PinConfirmOrderActivity, com.ralbefen.mall.R.color.color_fe7)
                    it
                }
                .styledSpan(goodsDetail.price.formatNumber()) {
                    it.colorAll(this@PinConfirmOrderActivity, com.ralbefen.mall.R.color.color_fe7)
                    it.sizeAll(20)
                    it.styleRange()
                    it
                }
    }

    override fun isFullScreen(): Boolean = true
}
