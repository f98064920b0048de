/*
 * Shows paged account detail records on a common list layout. A list helper bound to the shared
 * records list calls back with a page position and size. The callback posts these to the bank
 * detail endpoint within the activity's lifecycle, converts the reply on the IO dispatcher and
 * hands its data to the helper. Any thrown error becomes a response with code 110, a mapped
 * message and no data, so the helper is updated on failure too.
 */
package com.velviren.zlb.shop.business.mine.wallet

import android.os.Bundle
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.mine.adapter.RecordAdapter
import com.velviren.zlb.shop.business.model.RiceRecordModel
import com.velviren.zlb.shop.common.BaseTitleActivity
import com.velviren.zlb.shop.config.bindActivityList
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launchInActivity
import app.mall.api.Api
import app.mall.api.MallUrls as ApiPaths
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class AccountDetailActivity : BaseTitleActivity(R.layout.view_common_list) {
    private val records = ArrayList<RiceRecordModel>()
    private val adapter by lazy { RecordAdapter(records, 3) }
    private val listHelper by lazy {
        bindActivityList(
            activity = this,
            list = records,
            textRes = R.string.my_wallet_empty_account_detail,
            iconRes = R.mipmap.kong_dd,
        ) { current, size, listHelper ->
            launchInActivity {
                // The try expression yields either the converted response or the fallback built in
                // the catch, so exactly one value reaches updateData.
                val response = try {
                    val response = Api.coroutinesPost(
                        url = ApiPaths.bankDetail(),
                        map = mapOf(
                            "current" to current,
                            "size" to size
                        )
                    )
                    val result = withContext(Dispatchers.IO) {
                        val converter = object : ResponseConverter<List<RiceRecordModel>>(response) {}
                        converter.invoke(response)
                    }
                    // A code of 700 triggers onTokenExpired, but the result is still returned and
                    // shown.
                    if (result.code == 700) BaseApplication.CONTEXT.onTokenExpired()
                    result
                } catch (e: Throwable) {
                    e.printStackTrace()
                    // The message depends on the exception type: cancellation gets an empty
                    // message, and other errors fall back to their own message or a fixed text.
                    val message = when (e) {
                        is HttpException, is ConnectException -> "网络连接异常"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }
                    ZMResponse<List<RiceRecordModel>>(message, 110, null)
                }
                // On the fallback path data is null, so the helper receives null.
                listHelper.updateData(response.data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.my_wallet_account_detail)

        // This first access creates listHelper, binding records with the empty-state text and
        // icon.
        listHelper.recyclerView.adapter = adapter

        listHelper.reset()
    }
}
