/*
 * Lets a merchant choose an express company and enter a waybill number, then posts the shipment to
 * a URL passed in the launching intent. The company list is fetched once and cached in
 * companyList. The picker dialog writes the chosen name into the view model's LiveData, and onSend
 * reads it back together with the waybill number. Both network paths convert the response on the
 * IO dispatcher and call onTokenExpired for code 700. They turn any exception into a local
 * ZMResponse, so success and failure go through the same check.
 */
package com.velviren.zlb.shop.business.merchant

import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.merchant.dialog.ListSelectDialog
import com.velviren.zlb.shop.business.model.ExpressCompany
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.databinding.ActivitySendGoodsBinding
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launchCoroutine
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import app.order.detail.OrderRefreshListener
import retrofit2.HttpException as ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class MerchantSendActivity:BaseBindingTitleActivity<ActivitySendGoodsBinding>(R.layout.activity_send_goods),
    OrderRefreshListener {

    private val viewModelLazy by lazy {
        ViewModelProvider(this).get(MerchantSendViewModel::class.java)
    }
    /**
     * Cache of companies from the first successful fetch; while it stays empty, every tap fetches
     * again.
     */
    private val companyList = ArrayList<ExpressCompany>()

    override fun onBindingReady(binding: ActivitySendGoodsBinding) {
        setTitle("立即发货")
        // Exposes the shared view model and this activity as the binding's viewModel and callback
        // variables.
        binding.setVariable(BR.viewModel, getViewModel())
        binding.setVariable(BR.callback, this)
    }

    override fun onCompany() {
        if (companyList.isEmpty()){
            launchCoroutine {
                showProgressDialog()
                val response: ZMResponse<List<ExpressCompany>> = try {
                    val body = Api.coroutinesGet(MallUrls.expressCompany())
                    val result = withContext(Dispatchers.IO) {
                        object : ResponseConverter<List<ExpressCompany>>(body) {}.invoke(body)
                    }
                    // Code 700 only triggers the token-expired handler; the result is still
                    // returned and goes through the success check below.
                    if (result.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                    result
                } catch (e: Throwable) {
                    // failures are turned into a local error response
                    e.printStackTrace()
                    // Cancellation maps to an empty message, so the toast below gets empty text.
                    val message = when (e) {
                        is ApiException, is ConnectException -> "网络连接异常"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }
                    // Code 110 marks a locally built failure response with no data.
                    ZMResponse(message, 110, null)
                }
                // Dismissed before branching, so the progress dialog closes on every outcome.
                dismissProgressDialog()
                if(response.success){
                    response.data?.let {
                        companyList.addAll(it)
                    }
                    openCompanyPicker()
                }else{
                    toast(response.message)
                }
            }
        }else{
            openCompanyPicker()
        }
    }

    private fun openCompanyPicker(){
        val businessList = ArrayList<String>()
        companyList.forEach {
            // Null names become empty strings so list positions stay aligned with companyList,
            // which the dialog's index reads back.
            businessList.add(it.name ?: "")
        }
        ListSelectDialog.show(supportFragmentManager,ArrayList(businessList)){
            val goodsClass = companyList[it]
            // Only the name is stored, and it is the value later sent as expressCompany.
            getViewModel().companyName.value = goodsClass.name
        }
    }

    override fun onSend() {
        // Without a "url" extra the tap does nothing and shows no message.
        val url = intent.getStringExtra("url") ?: return
        val companyName = getViewModel().companyName.value
        val waybillNo = getViewModel().waybillNo.value

        // Company is checked before waybill, so only the first missing field is reported and no
        // request is made.
        if (companyName.isNullOrEmpty()){
            toast("请选择快递公司")
            return
        }
        if (waybillNo.isNullOrEmpty()){
            toast("请填写运单号")
            return
        }
        launchCoroutine {
            showProgressDialog()
            val response: ZMResponse<Any> = try {
                // String templates turn the CharSequence values into Strings; orderNo comes from
                // the "id" extra.
                val map = mapOf(
                    "expressCompany" to "$companyName",
                    "waybillNo" to "$waybillNo",
                    "orderNo" to intent.getStringExtra("id").toString()
                )
                val body = Api.coroutinesPost(url, map)
                val result = withContext(Dispatchers.IO) {
                    object : ResponseConverter<Any>(body) {}.invoke(body)
                }
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            } catch (e: Throwable) {
                // failures are turned into a local error response
                e.printStackTrace()
                val message = when (e) {
                    is ApiException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse(message, 110, null)
            }
            dismissProgressDialog()
            if (response.success){
                toast("发货成功!")
                // On success the screen closes.
                finish()
            }else{
                toast(response.message)
            }
        }
    }

    /**
     * The view model is scoped to this activity through ViewModelProvider and survives
     * configuration changes.
     */
    private fun getViewModel() = viewModelLazy

}
