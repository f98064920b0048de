/*
 * Displays a paged list of merchant withdrawal records together with a withdrawal total. A lazily
 * created ListRefreshHelper, built by bindActivityList over the shared records list, invokes the
 * page lambda with a page number and size; each invocation fetches one page and hands its records
 * to listUpdater. When the page number is 1, a second concurrent request fetches the total and
 * writes it into the view model's totalAmount, which the layout reads through data binding.
 * onBindingReady wires the view model, adapter and helper before calling reset().
 */
package com.velviren.zlb.shop.business.merchant

import androidx.lifecycle.ViewModelProvider
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.formatNumber as formatMoney
import app.ext.runInLifeCycle as launchTask
import app.ui.ListRefreshHelper
import app.mall.api.Api
import app.mall.api.MallUrls
import app.order.detail.OrderMarker
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.merchant.adapter.MerchantWithdrawRecordAdapter
import com.velviren.zlb.shop.business.model.MerchantWithdrawRecord
import com.velviren.zlb.shop.business.model.MerchantWithdrawRecordParent
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.config.bindActivityList
import com.velviren.zlb.shop.databinding.AcitivityMerchantWithdrawRecordBinding
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MerchantWithdrawRecordActivity :
    BaseBindingTitleActivity<AcitivityMerchantWithdrawRecordBinding>(R.layout.acitivity_merchant_withdraw_record),
    OrderMarker {
    /**
     * Obtained from ViewModelProvider, so totalAmount is scoped to this activity's ViewModelStore
     * rather than recreated on each page load.
     */
    private val viewModel: MerchantWithdrawRecordViewModel by lazy {
        ViewModelProvider(this)[MerchantWithdrawRecordViewModel::class.java]
    }

    /**
     * The same list instance is given to the adapter and to bindActivityList, so both work on one
     * collection.
     */
    private val records: ArrayList<MerchantWithdrawRecord> = arrayListOf()
    private val adapter: MerchantWithdrawRecordAdapter by lazy {
        MerchantWithdrawRecordAdapter(records)
    }

    private val pageLoader: ListRefreshHelper<MerchantWithdrawRecord> by lazy {
        bindActivityList(
            this, records, R.string.withdraw_empty, R.mipmap.kong_dd
        ) { current, size, listUpdater ->
            launchTask {
                // Any Throwable, cancellation included, is caught and mapped to a ZMResponse with
                // code 110 and null data; the message is chosen by exception type and is empty for
                // CancellationException.
                val result: ZMResponse<MerchantWithdrawRecordParent> = try {
                    val body = Api.coroutinesGet(
                        MallUrls.merchantWithdrawalPage(),
                        mapOf("current" to current, "size" to size)
                    )
                    // Only the conversion of the already fetched body runs on the IO dispatcher.
                    val response = withContext(Dispatchers.IO) {
                        object : ResponseConverter<MerchantWithdrawRecordParent>(body) {}.invoke(body)
                    }
                    // A code of 700 calls onTokenExpired, yet the response is still returned and
                    // its data is still used below.
                    if (response.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                    response
                } catch (e: Throwable) {
                    e.printStackTrace()
                    val message = when (e) {
                        is HttpException, is ConnectException -> "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38"
                        is SocketTimeoutException -> "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6"
                        is JsonParseException -> "\u6570\u636e\u89e3\u6790\u5f02\u5e38"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }
                    ZMResponse<MerchantWithdrawRecordParent>(message, 110, null)
                }
                // On failure data is null, so updateData receives null rather than an empty list.
                listUpdater.updateData(result.data?.records)
            }
            // The total is requested only alongside the first page; loading page 2 or later leaves
            // it untouched.
            if (current == 1) {
                launchTask {
                    val result: ZMResponse<MerchantWithdrawRecordParent> = try {
                        val body = Api.coroutinesGet(
                            MallUrls.countMerchantWithdrawal(),
                            mapOf()
                        )
                        val response = withContext(Dispatchers.IO) {
                            object : ResponseConverter<MerchantWithdrawRecordParent>(body) {}.invoke(body)
                        }
                        if (response.code == 700) {
                            BaseApplication.CONTEXT.onTokenExpired()
                        }
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        val message = when (e) {
                            is HttpException, is ConnectException -> "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38"
                            is SocketTimeoutException -> "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6"
                            is JsonParseException -> "\u6570\u636e\u89e3\u6790\u5f02\u5e38"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        ZMResponse<MerchantWithdrawRecordParent>(message, 110, null)
                    }
                    // Unlike the page request, the total is applied only when success is true and
                    // data is non-null; otherwise totalAmount keeps its last value, initially "0".
                    if (result.success && result.data != null) {
                        viewModel.totalAmount.value = result.data?.withdrawalTotalAmount?.formatMoney()
                    }
                }
            }
        }
    }

    override fun onBindingReady(binding: AcitivityMerchantWithdrawRecordBinding) {
        setTitle(R.string.withdraw_record)
        // data-binding variable ids of the layout
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.callback, this)
        pageLoader.recyclerView.adapter = adapter
        // Runs after the adapter is attached to the helper's recyclerView and the binding
        // variables are set.
        pageLoader.reset()
    }
}
