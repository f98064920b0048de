/*
 * Shows a paged list of withdrawal records with a total amount. bindActivityList receives the
 * shared records list and a loader lambda. For each request the lambda gets current, size and a
 * list handle, posts current and size to the withdrawal list endpoint and parses the reply on the
 * IO dispatcher. It then publishes the total to WithdrawRecordModel and passes the page to the
 * list handle. onBindingReady binds the view model and this activity into the layout, attaches the
 * adapter, and only then calls reset.
 */
package com.velviren.zlb.shop.business.mine.wallet

import androidx.lifecycle.ViewModelProvider
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.formatDecimal
import app.ext.runInLifeCycle as launchInScope
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.action.stock.StockMarker
import com.google.gson.JsonParseException
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.mine.adapter.RecordAdapter
import com.velviren.zlb.shop.business.model.RiceRecordModel
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.config.bindActivityList
import com.velviren.zlb.shop.databinding.ActivityWithdrawRecordBinding
import com.ralbefen.mall.R
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException

class WithdrawRecordActivity :
    BaseBindingTitleActivity<ActivityWithdrawRecordBinding>(R.layout.activity_withdraw_record),
    StockMarker {

    private val recordModel: WithdrawRecordModel by lazy {
        ViewModelProvider(this).get(WithdrawRecordModel::class.java)
    }

    /**
     * The same list instance backs both the adapter and bindActivityList.
     */
    private val records = arrayListOf<RiceRecordModel>()
    private val adapter: RecordAdapter by lazy {
        RecordAdapter(records, 4)
    }

    private val recordList by lazy {
        bindActivityList(
            this,
            records,
            R.string.withdraw_empty,
            R.mipmap.kong_dd
        ) { current, size, list ->
            launchInScope {
                // The name is fully qualified because this package's own WithdrawRecordModel view
                // model has the same simple name.
                val response: ZMResponse<com.velviren.zlb.shop.business.model.WithdrawRecordModel> = try {
                    val params = mapOf(
                        "current" to current,
                        "size" to size
                    )
                    val body: ResponseBody = Api.coroutinesPost(
                        MallUrls.withdrawalList(),
                        params
                    )
                    val result = withContext(Dispatchers.IO) {
                        object : ResponseConverter<com.velviren.zlb.shop.business.model.WithdrawRecordModel>(body) {}.invoke(body)
                    }
                    // 700: the session is no longer valid
                    if (result.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                    result
                } catch (e: Throwable) {
                    // Cancellation is rethrown so the coroutine stops, instead of being reported
                    // as a network error.
                    if (e is CancellationException) throw e
                    e.printStackTrace()
                    val message = when (e) {
                        is HttpException, is ConnectException -> "网络连接异常"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }
                    ZMResponse(message, 110, null)
                }

                // No success check is made here: on a failure the response built above has null
                // data, so the total and the list both receive null.
                val data = response.data

                recordModel.totalAmount.value = formatDecimal(data?.totalAmount)
                list.updateData(data?.list)
            }
        }
    }

    override fun onBindingReady(binding: ActivityWithdrawRecordBinding) {
        setTitle(R.string.withdraw_record)
        binding.setVariable(BR.viewModel, recordModel)
        binding.setVariable(BR.callback, this)

        // Reading recordList here creates it lazily, and the adapter is attached before reset is
        // called.
        recordList.recyclerView.adapter = adapter

        recordList.reset()
    }
}
