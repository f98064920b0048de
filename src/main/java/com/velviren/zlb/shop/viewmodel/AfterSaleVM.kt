/*
 * Keeps the after-sale reasons and the express companies, each as a mutable ArrayList mirrored
 * into a LiveData. Reasons come from a fixed local set, and companies come from a network GET
 * whose errors become a failure response. The select methods change single-selection flags in
 * place. They then republish the same list instance, so observers receive the mutated objects.
 */
package com.velviren.zlb.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launchRequest
import app.mall.api.Api
import app.mall.api.MallUrls
import com.google.gson.JsonParseException
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.model.ExpressCompany
import com.velviren.zlb.shop.business.model.ReasonItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * 售后业务 ViewModel，负责加载申请售后的原因列表及选中状态
 */
class AfterSaleVM : ViewModel() {

    val reasons: ArrayList<ReasonItem> = arrayListOf()

    val reasonsLiveData: MutableLiveData<List<ReasonItem>> = MutableLiveData()


    val expressCompanies: ArrayList<ExpressCompany> = arrayListOf()

    val expressCompaniesLiveData: MutableLiveData<List<ExpressCompany>> = MutableLiveData()

    /**
     * 选择物流
     */
    fun selectExpressCompany(position: Int) {
        // Clears every existing flag first, so at most one company is selected after this call.
        expressCompanies.forEach {
            if (it.isSelected) it.isSelected = false
        }
        // position must be a valid index into the loaded list, otherwise this throws
        // IndexOutOfBoundsException. Setting value must happen on the main thread.
        expressCompanies[position].isSelected = true
        expressCompaniesLiveData.value = expressCompanies
    }

    /**
     * 加载物流公司数据
     */
    fun initExpressCompany() {
        launchRequest {
            // The try block yields the converted response and reports token expiry on code 700.
            // The catch block yields a code 110 response with a mapped message instead.
            val result = try {
                val body = Api.coroutinesGet(MallUrls.expressCompany())
                withContext(Dispatchers.IO) {
                    object : ResponseConverter<List<ExpressCompany>>(body) {}.invoke(body)
                }.apply {
                    if (code == 700) BaseApplication.CONTEXT.onTokenExpired()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                val msg = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse(msg, 110, null)
            }
            if (result.success) {
                result.data?.let {
                    // Appends to whatever the list already holds. Null data leaves the list
                    // unchanged, but the LiveData is still republished.
                    expressCompanies.addAll(it)
                }
                expressCompaniesLiveData.value = expressCompanies
            }
        }
    }

    /**
     * 选择原因
     */
    fun selectReason(position: Int) {
        reasons.forEach {
            if (it.isSelected) it.isSelected = false
        }
        reasons[position].isSelected = true
        reasonsLiveData.value = reasons
    }

    /**
     * 加载原因数据
     */
    fun loadReasons() {
        // Each call appends all six entries again, in display order.
        reasons.add(ReasonItem("多拍、错拍、不想要了"))
        reasons.add(ReasonItem("不喜欢、效果不好"))
        reasons.add(ReasonItem("货物与描述不符"))
        reasons.add(ReasonItem("收到商品少件、破损或污渍"))
        reasons.add(ReasonItem("商家发错货"))
        reasons.add(ReasonItem("其他"))
        reasonsLiveData.value = reasons
    }
}
