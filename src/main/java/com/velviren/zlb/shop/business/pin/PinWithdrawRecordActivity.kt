/*
 * Shows a paged list of group-buy withdrawal records together with a total amount passed in by the
 * caller. bindActivityList owns paging and calls the loader lambda with a page, a size and a list
 * handle. The loader fetches one page from MallUrls.pinWithdrawDetail() and converts it on the IO
 * dispatcher. Any exception is folded into a ZMResponse, so a single branch either hands the data
 * to the list or toasts the message. onBindingReady connects the view model and this activity to
 * the layout, attaches the adapter and restarts paging.
 */
package com.velviren.zlb.shop.business.pin

import androidx.lifecycle.ViewModelProvider
import app.shop.AppHolder
import app.ext.ResponseConverter
import app.ext.formatNumber
import app.ext.runInLifeCycle as launchCoroutine
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.action.stock.StockMarker
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.mine.adapter.RecordAdapter
import com.velviren.zlb.shop.business.mine.wallet.WithdrawRecordModel
import com.velviren.zlb.shop.business.model.RiceRecordModel
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.config.bindActivityList
import com.velviren.zlb.shop.databinding.ActivityWithdrawRecordBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class PinWithdrawRecordActivity :
    BaseBindingTitleActivity<ActivityWithdrawRecordBinding>(R.layout.activity_withdraw_record),
    StockMarker {

    private val withdrawModel by lazy {
        ViewModelProvider(this).get(WithdrawRecordModel::class.java)
    }

    private val records = ArrayList<RiceRecordModel>()
    private val recordAdapter by lazy {
        // The adapter shares the records list with listHelper, so data loaded by paging reaches
        // the adapter through that shared list.
        RecordAdapter(records, 5)
    }

    private val total by lazy {
        // This is 0.0 when the caller passes no "total" extra.
        intent.getDoubleExtra("total", 0.0)
    }

    private val listHelper by lazy {
        bindActivityList(
            this,
            records,
            R.string.withdraw_empty,
            R.mipmap.kong_dd
        ) { page, size, list ->
            launchCoroutine {
                // The try expression produces either the server's converted response or a
                // synthesized one, so the success check below handles both outcomes the same way.
                val response = try {
                    val body = Api.coroutinesGet(
                        MallUrls.pinWithdrawDetail(),
                        mapOf(
                            "current" to page,
                            "size" to size
                        )
                    )
                    // Parsing the response body runs off the main thread.
                    val result = withContext(Dispatchers.IO) {
                        object : ResponseConverter<List<RiceRecordModel>>(body) {}.invoke(body)
                    }
                    // Code 700 starts reLogin, but the response still continues to the success
                    // check below.
                    if (result.code == 700) {
                        AppHolder.getApp().reLogin()
                    }
                    result
                } catch (e: Throwable) {
                    e.printStackTrace()
                    // In Kotlin, coroutine cancellation is this same CancellationException type,
                    // so a cancelled request maps to an empty message.
                    val message = when (e) {
                        is HttpException, is ConnectException -> "网络连接异常"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }
                    // A caught exception becomes a response with code 110 and null data, carrying
                    // the mapped message.
                    ZMResponse<List<RiceRecordModel>>(message, 110, null)
                }
                if (response.success) {
                    // The list handle gets the page data, which may be null.
                    list.updateData(response.data)
                } else {
                    toast(response.message)
                }
            }
        }
    }

    override fun onBindingReady(binding: ActivityWithdrawRecordBinding) {
        setTitle(R.string.withdraw_record)
        // data binding variable ids
        binding.setVariable(BR.viewModel, withdrawModel)
        // Passing the activity as the callback lets the layout bind to its StockMarker members.
        binding.setVariable(BR.callback, this)

        listHelper.recyclerView.adapter = recordAdapter
        // The adapter is attached before reset() so that restarted paging fills a list that
        // already has its adapter.
        listHelper.reset()
        withdrawModel.totalAmount.value = total.formatNumber()
    }
}
