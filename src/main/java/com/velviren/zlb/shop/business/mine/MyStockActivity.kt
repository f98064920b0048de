/*
 * Shows a paged list of bonus-share records, following the same request path as the score screen
 * but with the BONUS_SHARES type and different empty-state resources. The list helper's lambda
 * posts each page request, converts the reply on the IO dispatcher and turns any thrown error into
 * a local response. In both cases the data goes to MyStockViewModel.showValueDetail and the record
 * list goes to the helper. onBindingReady binds the view model and callback, sets up the title
 * bar, attaches the adapter and then resets the helper.
 */
package com.velviren.zlb.shop.business.mine

import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import retrofit2.HttpException as ApiException
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.mine.adapter.RecordAdapter
import com.velviren.zlb.shop.business.model.RiceRecordModel
import com.velviren.zlb.shop.business.model.ValueDetailModel
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.common.WebActivity
import com.velviren.zlb.shop.config.bindActivityList
import com.velviren.zlb.shop.databinding.ActivityMyStockBinding
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launchCoroutine
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.action.ActionStateMarker
import app.ui.ListRefreshHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class MyStockActivity : BaseBindingTitleActivity<ActivityMyStockBinding>(R.layout.activity_my_stock),
    ActionStateMarker {
    private val viewModel by lazy {
        ViewModelProvider(this).get(MyStockViewModel::class.java)
    }

    /**
     * The adapter and the list helper are handed the same list instance.
     */
    private val records = ArrayList<RiceRecordModel>()
    private val recordAdapter by lazy {
        RecordAdapter(records, 2)
    }

    /**
     * Created on first access in onBindingReady. The lambda receives the requested page number,
     * page size and the helper that takes the page.
     */
    private val refreshList: ListRefreshHelper<RiceRecordModel> by lazy {
        bindActivityList<RiceRecordModel>(this,
            records,
            R.string.my_stock_empty, R.mipmap.kong_fhg
        ) { pageNumber, pageSize, list ->
            launchCoroutine {
                val response = try {
                    val params = hashMapOf<String, Any>(
                        "current" to pageNumber,
                        "size" to pageSize,
                        "type" to "BONUS_SHARES"
                    )
                    val response = Api.coroutinesPost(MallUrls.userCenterDetail(), params, true, true)
                    val result = withContext(Dispatchers.IO) {
                        // Decoding runs on the IO dispatcher, and the anonymous subclass keeps
                        // ValueDetailModel available at runtime as its supertype's type argument.
                        object : ResponseConverter<ValueDetailModel>(response) {}.invoke(response)
                    }
                    // Code 700 triggers appDelegate.onTokenExpired(), but the result is still passed
                    // on to the view model and list.
                    if (result.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                    result
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    // Cancellation maps to an empty message. An unknown error falls back to its
                    // own message and, when that is null, to a fixed text.
                    val message = when (throwable) {
                        is ApiException, is ConnectException -> {
                            "网络连接异常"
                        }
                        is SocketTimeoutException -> {
                            "网络连接超时"
                        }
                        is JsonParseException -> {
                            "数据解析异常"
                        }
                        is CancellationException -> {
                            ""
                        }
                        else -> {
                            throwable.message ?: "No Message Error"
                        }
                    }
                    // The failure response is built locally from the message, 110 and null, so the
                    // data reads below yield null.
                    ZMResponse<ValueDetailModel>(message, 110, null)
                }

                viewModel.showValueDetail(response.data)

                // A failed or empty reply hands null to the helper.
                list.updateData(response.data?.userBankDetailList)
            }
        }
    }

    override fun onBindingReady(binding: ActivityMyStockBinding) {
        setTitle(R.string.my_stock_title)
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.callback, this)
        // Unlike the score screen, the instructions action stays visible here and opens
        // openInstructions.
        setRight(getString(R.string.my_stock_ins), R.color.color_fe7)
        tvRight.setOnClickListener {
            openInstructions()
        }

        // The adapter is attached first, and reset() is then called on the helper.
        refreshList.recyclerView.adapter = recordAdapter
        refreshList.reset()
    }

    fun openInstructions() {
        val title = getString(R.string.my_stock_ins)
        // The instructions page uses the H5 base URL with id 205 as its query parameter.
        WebActivity.start(this, title, "${MallUrls.queryH5()}?id=${205}")
    }
}
