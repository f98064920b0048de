/*
 * Shows a paged list of pin bank detail records in a screen titled through setTitle. The list
 * helper from bindActivityList owns paging: for each page it runs the loader below, which fetches
 * from MallUrls.pinBankDetails() with current and size parameters and parses the body off the main
 * thread. Any exception becomes a failed ZMResponse, so every outcome reaches one path. That path
 * either hands the data to the helper or shows the message as a toast.
 */
package com.velviren.zlb.shop.business.pin

import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.mine.adapter.RecordAdapter
import com.velviren.zlb.shop.business.mine.wallet.WithdrawRecordModel
import com.velviren.zlb.shop.business.model.RiceRecordModel
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.config.bindActivityList
import com.velviren.zlb.shop.databinding.ActivityPinAccountRecordBinding
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launchCoroutine
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.action.stock.StockMarker
import app.ui.ListRefreshHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class PinAccountRecordActivity : BaseBindingTitleActivity<ActivityPinAccountRecordBinding>(R
        .layout.activity_pin_account_record), StockMarker {
    /**
     * Scoped to this activity through ViewModelProvider; here it is used only as the layout's
     * model variable.
     */
    private val withdrawModel: WithdrawRecordModel by lazy {
        ViewModelProvider(this).get<WithdrawRecordModel>(WithdrawRecordModel::class.java)
    }
    /**
     * The same list instance goes to both the adapter and the refresh helper, so rows the helper
     * writes are the rows the adapter shows.
     */
    private val records =ArrayList<RiceRecordModel>()
    private val adapter: RecordAdapter by lazy {
        RecordAdapter(records,6)
    }
    private val refreshHelper: ListRefreshHelper<RiceRecordModel> by lazy {
        bindActivityList(this, records, R.string.my_wallet_empty_account_detail, R.mipmap.kong_dd){page, size, list ->
            launchCoroutine {
                val res: ZMResponse<List<RiceRecordModel>> = try {
                    val body = Api.coroutinesGet(MallUrls.pinBankDetails(),
                        mapOf("current" to page,"size" to size)
                    )
                    // The anonymous subclass carries the full List<RiceRecordModel> type argument
                    // in its class signature, and parsing runs on the IO dispatcher.
                    val response = withContext(Dispatchers.IO) {
                        object : ResponseConverter<List<RiceRecordModel>>() {}.invoke(body)
                    }
                    // After onTokenExpired the response is still returned, so it goes through the
                    // success check below like any other result.
                    if (response.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                    response
                } catch (e: Throwable) {
                    e.printStackTrace()
                    // Map the failure to a user-facing message with error code 110
                    val message = if (e is HttpException || e is ConnectException) {
                        "网络连接异常"
                    } else if (e is SocketTimeoutException) {
                        "网络连接超时"
                    } else if (e is JsonParseException) {
                        "数据解析异常"
                    } else if (e is CancellationException) {
                        ""
                    } else {
                        e.message ?: "No Message Error"
                    }
                    ZMResponse(message, 110, null)
                }
                // On failure the list is left unchanged and only the message is toasted.
                if (res.success) {
                    list.updateData(res.data)
                } else {
                    this.toast(res.message)
                }
            }
        }
    }





    override fun onBindingReady(binding: ActivityPinAccountRecordBinding) {
        setTitle("账户明细")
        binding.setVariable(BR.model,withdrawModel)
        binding.setVariable(BR.callback,this@PinAccountRecordActivity)
        // This first access creates the helper. The adapter is set on its recyclerView before
        // reset() is called.
        refreshHelper.recyclerView.adapter = adapter
        refreshHelper.reset()
    }
}
