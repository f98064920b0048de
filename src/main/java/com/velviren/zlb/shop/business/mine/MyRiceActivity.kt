/*
 * Shows the rice-grain voucher screen, with a balance header and a paged record list. Each page
 * request posts to the user-center detail endpoint with type RICE_GRAINS and parses the body off
 * the main thread. The parsed detail goes both to MyRiceViewModel, which feeds the data-bound
 * balance and freeze fields, and to the list. Any failure becomes a response with code 110 and no
 * data. The two ActionPickListener callbacks are bound as the layout callback and open other
 * screens.
 */
package com.velviren.zlb.shop.business.mine

import android.content.Intent
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launchSafely
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.action.ActionPickListener
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.mili_mall.MiLiMallActivity
import com.velviren.zlb.shop.business.mine.adapter.RecordAdapter
import com.velviren.zlb.shop.business.model.RiceRecordModel
import com.velviren.zlb.shop.business.model.ValueDetailModel
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.common.WebActivity
import com.velviren.zlb.shop.config.bindActivityList
import com.velviren.zlb.shop.databinding.ActivityMyRiceBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * 我的助农券
 */
class MyRiceActivity : BaseBindingTitleActivity<ActivityMyRiceBinding>(R.layout.activity_my_rice),
    ActionPickListener {

    /**
     * Scoped to this activity, so the values outlive configuration changes and feed the data-bound
     * layout.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(MyRiceViewModel::class.java) }
    /**
     * The same list instance is given to both the adapter and bindActivityList.
     */
    private val records = arrayListOf<RiceRecordModel>()
    private val recordAdapter by lazy {
        RecordAdapter(records, 1)
    }
    private val recordList by lazy {
        // The lambda receives the requested page, the page size and a list handle, and runs one
        // request per call inside launchSafely.
        bindActivityList(this, records, R.string.my_rice_no_rice, R.mipmap.kong_jifen) { page, pageSize, list ->
            launchSafely {
                val m: ZMResponse<ValueDetailModel> = try {
                    val body: ResponseBody = Api.coroutinesPost(
                        MallUrls.userCenterDetail(),
                        mapOf(
                            "current" to page,
                            "size" to pageSize,
                            "type" to "RICE_GRAINS"
                        ),
                        true,
                        true
                    )
                    val result = withContext(Dispatchers.IO) {
                        object : ResponseConverter<ValueDetailModel>(body) {}.invoke(body)
                    }
                    // 700: the login has expired
                    if (result.code == 700) {
                        // The expired-login hook fires, but the result is still returned and
                        // applied below.
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                    result
                } catch (e: Throwable) {
                    e.printStackTrace()
                    // Cancellation maps to an empty message, and any other unmatched error falls
                    // back to its own message.
                    val message = when (e) {
                        is HttpException, is ConnectException -> "网络连接异常"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }
                    // Because data is null, updateDetail leaves the shown values unchanged.
                    ZMResponse(message, 110, null)
                }
                viewModel.updateDetail(m.data)
                // Rows come from userBankDetailList, or null when the detail is missing.
                list.updateData(m.data?.userBankDetailList)
            }
        }
    }

    override fun onBindingReady(binding: ActivityMyRiceBinding) {
        setTitle("助农券")
        // data binding variables: view model and click handler
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.callback, this)
        setRight(getString(R.string.my_rice_ins), R.color.color_fe7)
        tvRight.setOnClickListener {
            openInstructions()
        }
        // The instructions link is set up but kept hidden.
        tvRight.isVisible = false

        //隐藏兑换按钮
        val exchangeButton = this.findViewById<AppCompatTextView>(com.velviren.zlb.shop.R.id.exchangeBt)
        exchangeButton.isVisible = false

        //设置默认值
        viewModel.total.value = "0.00"
        viewModel.regFreeze.value = "0"
        viewModel.marginFreeze.value = "0"
        viewModel.exchangeFreeze.value = "0"

        recordList.recyclerView.adapter = recordAdapter
        recordList.reset()
    }

    fun openInstructions() {
        val title = getString(R.string.my_rice_ins)
        // The page address is queryH5() with id=8 appended as a query string.
        WebActivity.start(this, title, MallUrls.queryH5() + "?id=8")
    }

    /**
     * Bound as the layout callback, picking opens the exchange-score screen.
     */
    override fun onPick() {
        startActivity(Intent(this, ExchangeScoreActivity::class.java))
    }

    /**
     * Clearing only opens the mall screen.
     */
    override fun onClear() {
        startActivity(Intent(this, MiLiMallActivity::class.java))
    }
}
