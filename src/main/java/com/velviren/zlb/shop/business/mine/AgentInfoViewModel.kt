/*
 * Holds the observable fields the agent-info screen binds to and refreshes them each time the
 * observing lifecycle resumes. updateUI first fills avatar, nickname and level from the locally
 * held user info. It then fetches agency data and turns every thrown error into a failure
 * response, so no error escapes. Only a successful response updates address and wellInfo, and a
 * failure leaves their earlier values.
 */
package com.velviren.zlb.shop.business.mine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.dp as dpToFloat
import app.ext.runInLifeCycle as launchSafely
import app.ext.ossResizeUrl
import app.mall.api.Api
import app.mall.api.MallUrls
import app.shop.AppHolder
import com.google.gson.JsonParseException
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.model.AgentModel
import com.velviren.zlb.shop.config.getAgentTypeName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import com.ralbefen.mall.R

class AgentInfoViewModel : ViewModel(), LifecycleObserver {

    val avatar = MutableLiveData<String>()
    val placeholderRes = R.mipmap.place_holder
    val nickname = MutableLiveData<CharSequence>()
    val address = MutableLiveData<CharSequence>()
    val levelText = MutableLiveData<CharSequence>()
    /**
     * Written both by the activity at setup and by updateUI after a successful fetch.
     */
    val wellInfo = MutableLiveData<CharSequence>()

    @Suppress("MemberVisibilityCanBePrivate")
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun updateUI() {
        launchSafely {

            // With no user info these three fields keep their current values. The 64 dp size is
            // converted once and used for both dimensions.
            AppHolder.getApp().userInfo()?.let {
                val itemSize = AppHolder.getApp().dpToFloat(64).toInt()
                avatar.value =
                    it.avatar.ossResizeUrl(itemSize, itemSize)
                nickname.value = it.nickname
                // A null agentLevel is looked up as level 0.
                levelText.value = getAgentTypeName(it.agentLevel ?: 0)
            }

            val response = try {
                val body = Api.coroutinesGet(MallUrls.agencyInfo())
                withContext(Dispatchers.IO) {
                    // The anonymous subclass keeps AgentModel in its superclass signature, where
                    // it stays readable at runtime. Parsing runs on the IO dispatcher.
                    object : ResponseConverter<AgentModel>(body) {}.invoke(body)
                }.also {
                    // A code of 700 triggers onTokenExpired, but the response is still returned
                    // and checked below.
                    if (it.code == 700) BaseApplication.CONTEXT.onTokenExpired()
                }
            } catch (e: Throwable) {
                e.printStackTrace()

                // On the JVM, coroutine cancellation throws
                // java.util.concurrent.CancellationException, so a cancelled fetch lands here with
                // an empty message. Every failure gets code 110 and null data.
                ZMResponse<AgentModel>(
                    when (e) {
                        is HttpException, is ConnectException -> "网络连接异常"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    },
                    110,
                    null
                )
            }
            if (response.success) {

                val data = response.data
                // The parts are joined with no separator, and a null part becomes empty. For
                // province "A", city null and county "C", this gives "AC".
                address.value =
                    StringBuilder().also {
                    it.append(data?.agentProvince ?: "")
                        .append(data?.agentCity ?: "")
                        .append(data?.agentCounty ?: "")
                }.toString()
                wellInfo.value = data?.wellInfo
            }
        }
    }
}
