/*
 * Shows a paged list of contribution-score records with totals above them. A lazily built list
 * helper asks for pages, and its lambda posts the page number, page size and the
 * CONTRIBUTION_SCORE type, then converts the reply on the IO dispatcher. Any thrown error becomes
 * a locally built response, so success and failure both reach the same two steps: the totals go to
 * MyScoreViewModel and the record list goes back to the helper. onBindingReady wires the binding,
 * title bar and navigation, attaches the adapter, and then resets the helper.
 */
package com.velviren.zlb.shop.business.mine

import android.content.Intent
import android.view.View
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
import com.velviren.zlb.shop.databinding.ActivityMyScoreBinding
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launchCoroutine
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.action.ActionEmptyMarker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class MyScoreActivity : BaseBindingTitleActivity<ActivityMyScoreBinding>(R.layout.activity_my_score),
    ActionEmptyMarker {
    private val viewModel by lazy {
        ViewModelProvider(this).get(MyScoreViewModel::class.java)
    }

    /**
     * The same list instance is passed to both the adapter and the list helper, so both work on
     * one set of records.
     */
    private val records = ArrayList<RiceRecordModel>()
    private val recordAdapter by lazy {
        RecordAdapter(records, 0)
    }

    /**
     * Built on first access, which happens in onBindingReady. The lambda runs for each page
     * request and gets the page number, page size and the helper that takes the result.
     */
    private val refreshList by lazy {
        bindActivityList<RiceRecordModel>(this, records, R.string.my_score_empty, R.mipmap.kong_gxz) {
                pageNumber, pageSize, list ->
            launchCoroutine {
                val response = try {
                    val params = hashMapOf<String, Any>(
                        "current" to pageNumber,
                        "size" to pageSize,
                        "type" to "CONTRIBUTION_SCORE"
                    )
                    val response = Api.coroutinesPost(MallUrls.userCenterDetail(), params, true, true)
                    val result = withContext(Dispatchers.IO) {
                        // The anonymous subclass records ValueDetailModel as its supertype's type
                        // argument, which stays readable at runtime, where a plain generic call's
                        // type would be erased.
                        object : ResponseConverter<ValueDetailModel>(response) {}.invoke(response)
                    }
                    // A code of 700 calls appDelegate.onTokenExpired(), and the result is still
                    // returned and used below.
                    if (result.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                    result
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    // HttpException and ConnectException share one message, and timeouts and JSON
                    // parse errors each get their own. Cancellation gets an empty message, and
                    // anything else uses its own message or the fixed fallback text.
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
                    // On failure the response is built from the mapped message, 110 and null, so
                    // the null-safe data reads below find nothing.
                    ZMResponse<ValueDetailModel>(message, 110, null)
                }

                // When data is null, updateValues leaves the current totals untouched.
                viewModel.updateValues(response.data)

                /*
                 * 更新列表数据
                 */
                list.updateData(response.data?.userBankDetailList)
            }
        }
    }

    override fun onBindingReady(binding: ActivityMyScoreBinding) {
        setTitle("贡献值明细")
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.callback, this)
        setRight(getString(R.string.my_score_ins), R.color.color_fe7)
        tvRight.setOnClickListener {
            openInstructions()
        }
        // The right-hand action is set up and then hidden, so this screen shows no instructions
        // entry in the title bar.
        tvRight.visibility = View.GONE
        // Contribution value is what dividend stock is exchanged from.
        findViewById<View>(R.id.exchange_stock).setOnClickListener { startActivity(Intent(this, ExchangeStockActivity::class.java)) }
        findViewById<View>(R.id.my_stock).setOnClickListener { startActivity(Intent(this, MyStockActivity::class.java)) }

        // The adapter is attached before reset() is called on the helper.
        refreshList.recyclerView.adapter = recordAdapter
        refreshList.reset()
    }

    fun openInstructions() {
        val title = getString(R.string.my_score_ins)
        // The instructions page address is the H5 base URL with id 9 appended as a query
        // parameter.
        WebActivity.start(this, title, "${MallUrls.queryH5()}?id=${9}")
    }

}
