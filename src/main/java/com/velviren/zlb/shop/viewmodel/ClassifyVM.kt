/*
 * Loads shop category lists from the mall API and publishes them through LiveData for observers.
 * Each loader runs in a coroutine started by launchSafe, fetches a URL, converts the body into a
 * typed ZMResponse on the IO dispatcher, calls reLogin when the code is 700, and goes through
 * catching so that errors come back as failed responses. The first-level loader fetches a config
 * first, because its signOpen flag sets Api.encryptEnabled before the category request runs. Both
 * loaders set loading to 1 once their request ends and update their list only on success.
 */
package com.velviren.zlb.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import app.shop.AppHolder
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launchSafe
import app.mall.api.Api
import app.mall.api.MallUrls
import com.google.gson.JsonParseException
import com.velviren.core.base.BaseRxViewModel
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.model.AuthModel
import com.velviren.zlb.shop.business.model.ClassifyModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class ClassifyVM : BaseRxViewModel() {

    /**
     * Only ever set to 1 here, after a request finishes, whether it succeeded or failed; nothing
     * in this class resets it.
     */
    val loading = MutableLiveData<Int>()

    //一级分类
    val firstClassifies = MutableLiveData<List<ClassifyModel>?>()

    //全部分类
    val allClassifies = MutableLiveData<List<ClassifyModel>?>()

    /**
     * 执行请求，异常时打印并转换为 code 110 的失败响应
     */
    private inline fun <T> catching(block: () -> ZMResponse<T>): ZMResponse<T> =
        try {
            // Because catching is inline, the block can call suspending functions such as
            // coroutinesGet and withContext inside the launched coroutine.
            block()
        } catch (e: Throwable) {
            e.printStackTrace()
            // Any thrown error becomes a code 110 response instead of propagating, so callers only
            // need to check success; HttpException and ConnectException share one message, and cancellation
            // gets an empty message.
            val message = when (e) {
                is HttpException, is ConnectException -> "网络连接异常"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            ZMResponse(message, 110, null)
        }

    fun loadAllClassify() {
        launchSafe {
            val response = catching {
                Api.coroutinesGet(MallUrls.classifyAll()).let {
                    withContext(Dispatchers.IO) {
                        object : ResponseConverter<List<ClassifyModel>>(it) {}.invoke(it)
                    }.apply {
                        // A code 700 response triggers reLogin but is still returned, so the
                        // success check below decides whether its data is published.
                        if (code == 700) {
                            AppHolder.getApp().reLogin()
                        }
                    }
                }
            }
            // Set after catching returns, so observers are notified on failures too.
            loading.value = 1

            if (response.success) {
                // On failure the previous list stays; on success a null data is published as null.
                allClassifies.value = response.data
            }
        }
    }

    /**
     * 先取配置信息，再加载一级分类
     */
    fun loadAllFirstClassify() {
        launchSafe {

            //先取配置
            val configResponse = catching {
                Api.coroutinesGet(MallUrls.querySet()).let {
                    withContext(Dispatchers.IO) {
                        object : ResponseConverter<AuthModel>(it) {}.invoke(it)
                    }.apply {
                        if (code == 700) {
                            AppHolder.getApp().reLogin()
                        }
                    }
                }
            }

            //按配置中的 signOpen 设置
            if (configResponse.success) {
                val data = configResponse.data
                // A null config body or a null signOpen gives false, so encryption is on only when
                // the flag is exactly true.
                val openState = data?.signOpen == true
                // Set before the category request so that request uses it; if the config call
                // fails, the earlier setting stays.
                Api.encryptEnabled = openState
            }

            //请求接口
            val response = catching {
                Api.coroutinesGet(MallUrls.firstClassify()).let {
                    withContext(Dispatchers.IO) {
                        object : ResponseConverter<List<ClassifyModel>>(it) {}.invoke(it)
                    }.apply {
                        if (code == 700) {
                            AppHolder.getApp().reLogin()
                        }
                    }
                }
            }
            loading.value = 1

            if (response.success) {
                // Same rule as allClassifies: this is written only on success, and it may be null.
                firstClassifies.value = response.data
            }
        }
    }

}
