/*
 * Edits a merchant's name and hands it back to the calling screen. The layout binds to the view
 * model and to this screen as its callback, and the name is seeded from the launching intent.
 * onConfirm posts the name with the intent's id inside a lifecycle coroutine and turns any thrown
 * error into a failed response. It then either finishes with RESULT_OK or toasts the message.
 */
package com.velviren.zlb.shop.business.merchant

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launchCoroutine
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.action.ActionRefreshListener
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.databinding.ActivityEditMerchantNicknameBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class EditMerchantNameActivity :
    BaseBindingTitleActivity<ActivityEditMerchantNicknameBinding>(R.layout.activity_edit_merchant_nickname),
    ActionRefreshListener {

    private val viewModel by lazy {
        ViewModelProvider(this).get(EditMerchantNameViewModel::class.java)
    }

    override fun onBindingReady(binding: ActivityEditMerchantNicknameBinding) {
        setTitle("店铺名称")
        lifecycle.addObserver(viewModel)
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.callback, this)
        // A missing "name" extra leaves the value null, which onConfirm later treats as an empty
        // name.
        viewModel.name.value = intent.getStringExtra("name")
    }

    override fun onRefresh() {
        viewModel.name.value = ""
    }

    override fun onConfirm() {
        // Without an "id" extra, the request is sent with 0.
        val id = intent.getIntExtra("id", 0)
        val name = viewModel.name.value?.toString().orEmpty()
        // Only an empty string is rejected; a name made of spaces passes and is sent as typed.
        if (name.isEmpty()) {
            this.toast("名称不能为空")
            return
        }
        launchCoroutine {
            showProgressDialog()
            val response = try {
                val body: ResponseBody = Api.coroutinesPost(
                    MallUrls.updateMerchantImage(),
                    mapOf(
                        "merchantName" to name,
                        "id" to id
                    )
                )
                // Parse the raw body off the calling thread
                withContext(Dispatchers.IO) {
                    object : ResponseConverter<Any>(body) {}.invoke(body)
                }.also {
                    // Code 700 triggers the app-wide token expiry handler, but the response is
                    // still returned and checked below.
                    if (it.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                // Each caught error becomes a response with code 110 and a readable message, so
                // the code below still dismisses the dialog and handles it in one branch; a
                // cancellation yields an empty message.
                ZMResponse<Any>(
                    when (throwable) {
                        is HttpException, is ConnectException -> "网络连接异常"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> throwable.message ?: "No Message Error"
                    },
                    110,
                    null
                )
            }
            dismissProgressDialog()
            if (response.success) {
                // The caller reads the edited name from the "name" extra of the result intent.
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("name", viewModel.name.value.toString())
                )
                finish()
            } else {
                this@EditMerchantNameActivity.toast(response.message)
            }
        }
    }

}
