/*
 * Shows cancellation reasons loaded from a string array, lets the user pick one and type a
 * description, then posts both with the order id to a URL taken from the intent. onCreate inflates
 * one row per option and stores that row's view on its OptionModel. selectOption uses those stored
 * views to toggle selection across the rows, and the confirm handler reads the models' selected
 * flags. The request runs in a lifecycle coroutine, and any thrown error becomes a ZMResponse with
 * code 110. On success the screen finishes; otherwise the response message is toasted.
 */
package com.velviren.zlb.shop.business.merchant

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.model.OptionModel
import com.velviren.zlb.shop.common.BaseTitleActivity
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launch
import app.ext.toast
import app.mall.api.Api
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException as ApiException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class MerchantCancelActivity : BaseTitleActivity(R.layout.activity_merchant_cancel_reason) {

    private val optContainer by lazy {
        findViewById<LinearLayout>(R.id.opt_container)
    }

    private val desEt by lazy {
        findViewById<AppCompatEditText>(R.id.des_et)
    }

    private val confirm by lazy {
        findViewById<AppCompatButton>(R.id.confirm)
    }

    /**
     * Built lazily from the string array, once per activity; each entry starts unselected and gets
     * its view attached in onCreate.
     */
    private val options by lazy {
        resources.getStringArray(R.array.cancel_option).map {
            OptionModel(it, false)
        }
    }

    /**
     * Leaves only the row at index selected, setting both the title view's state and the model
     * flag; with four options and index 2, only the third is true.
     */
    private fun selectOption(index: Int) {
        options.forEachIndexed { i, optionModel ->
            optionModel.view?.findViewById<AppCompatTextView>(R.id.option_title)?.isSelected =
                i == index
            optionModel.selected = (i == index)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("取消订单")
        options.forEachIndexed { index, optionModel ->
            val view = layoutInflater.inflate(R.layout.view_option_item, optContainer, false)
            optionModel.view = view
            val optionTitle = view.findViewById<AppCompatTextView>(R.id.option_title)
            optionTitle.text = optionModel.title
            optContainer.addView(view)
            view.setOnClickListener {
                selectOption(index)
            }
        }

        confirm.setOnClickListener {
            // Checks run in order: a reason must be selected, then the description must be
            // non-empty. A failed check shows a toast and sends nothing.
            val option = options.firstOrNull { it.selected }
            if (option == null) {
                toast("请选择取消原因")
                return@setOnClickListener
            }
            val des = desEt.text.toString()
            if (des.isEmpty()) {
                toast("请填写详细描述")
                return@setOnClickListener
            }
            // Without a url extra, the click does nothing.
            val url = intent.getStringExtra("url") ?: return@setOnClickListener
            launch {
                showProgressDialog()
                val response = try {
                    // The id extra goes through toString, so a missing id is sent as the text
                    // null.
                    val retrofitResponse = Api.coroutinesPost(
                        url, mapOf(
                            "orderNo" to intent.getStringExtra("id").toString(),
                            "cause" to option.title,
                            "cancelDescribe" to des
                        )
                    )
                    // The raw Retrofit response is converted on the IO dispatcher.
                    val response = withContext(Dispatchers.IO) {
                        object : ResponseConverter<Any>() {}.invoke(retrofitResponse)
                    }
                    // Response code 700 logs the current user out
                    if (response.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                    response
                } catch (e: Throwable) {
                    e.printStackTrace()
                    val errorMsg = when (e) {
                        is ApiException, is ConnectException -> "网络连接异常"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }
                    // Failures are wrapped with code 110 and no data, so the single branch below
                    // handles both outcomes.
                    ZMResponse<Any>(errorMsg, 110, null)
                }
                // Runs after both paths, because the try expression always yields a response.
                dismissProgressDialog()
                if (response.success) {
                    toast("取消成功")
                    finish()
                } else {
                    toast(response.message)
                }
            }
        }
    }
}
