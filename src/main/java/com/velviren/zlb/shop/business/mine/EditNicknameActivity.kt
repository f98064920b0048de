/*
 * Edits the user's nickname. The activity binds EditNicknameVM and itself into the layout, and
 * registers the view model as a lifecycle observer so that every resume refills the field from the
 * stored user info. onRefresh clears the field. onConfirm checks the text, posts it to editUser,
 * and finishes the screen on success or shows the error message.
 */
package com.velviren.zlb.shop.business.mine

import androidx.lifecycle.ViewModelProvider
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launch
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.action.ActionRefreshListener
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.databinding.ActivityEditNicknameBinding
import retrofit2.HttpException as ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class EditNicknameActivity :
    BaseBindingTitleActivity<ActivityEditNicknameBinding>(R.layout.activity_edit_nickname),
    ActionRefreshListener {

    /**
     * ViewModelProvider(this) scopes the instance to this activity, so the same object survives
     * configuration changes.
     */
    private val viewModel: EditNicknameVM by lazy {
        ViewModelProvider(this).get(EditNicknameVM::class.java)
    }

    override fun onBindingReady(binding: ActivityEditNicknameBinding) {
        setTitle(R.string.profile_nickname)
        // Without this observer the view model's ON_RESUME handler never runs, and the field is
        // never filled.
        lifecycle.addObserver(viewModel)

        // Data binding variable ids: 2 is the view model, 1 is this activity
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.callback, this)
    }

    override fun onRefresh() {
        // This clears the field instead of reloading the stored nickname.
        viewModel.nicknameLiveData.value = ""
    }

    override fun onConfirm() {
        // A null value is treated as empty text, which fails this empty check.
        val nickname = viewModel.nicknameLiveData.value?.toString().orEmpty()
        // Only empty text is rejected; whitespace-only text is sent as typed.
        if (nickname.isEmpty()) {
            this.toast("请填写昵称")
            return
        }
        launch {
            // The dialog appears only after validation passes, so empty input shows just the
            // toast.
            showProgressDialog()
            val okResponse = try {

                val body = Api.coroutinesPost(
                    MallUrls.editUser(),
                    mapOf("userId" to Api.refreshToken, "nickname" to nickname)
                )
                withContext(Dispatchers.IO) {
                    object : ResponseConverter<Any>(body) {}.invoke(body)
                }.apply {
                    if (code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()

                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                val msg = when (e) {
                    is ApiException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                // Errors become a response here, so the success check below handles them and the
                // screen stays open.
                ZMResponse<Any>(msg, 110, null)
            }
            dismissProgressDialog()
            if (okResponse.success) {
                // The activity closes only after the server reports success.
                finish()
            } else {
                this@EditNicknameActivity.toast(okResponse.message)
            }
        }

    }

}
