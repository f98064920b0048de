/*
 * Loads the signed-in user's profile and three counters into LiveData fields for a view to bind
 * to. updateUI first copies the locally held user info, if there is any, into display fields:
 * level text, grade icon, badge and colour, and a resized avatar URL. It then fetches the bank
 * card endpoint and, when the response succeeds, overwrites the three formatted counters. Any
 * exception from that request becomes a ZMResponse with code 110 and a message chosen by exception
 * type, so a failure leaves the counters as they were. hasAgentLevelText follows agentLevelText
 * through IsNotEmptyFunction.
 */
package com.velviren.zlb.shop.business.home.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.model.ValueModel
import com.velviren.zlb.shop.config.getLevelBadgeBg as agentBadgeResId
import com.velviren.zlb.shop.config.getAgentTitle
import com.velviren.zlb.shop.config.getAgentTypeName
import com.velviren.zlb.shop.config.getLevelColor
import com.velviren.zlb.shop.config.getMineAgentBg
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.dp as dpToFloat
import app.ext.formatNumber
import app.ext.runInLifeCycle as launchTask
import app.ext.ossResizeUrl
import app.shop.AppHolder
import app.mall.api.Api
import app.mall.api.MallUrls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class MineViewModel : ViewModel() {

    fun updateUI() {
        launchTask {
            AppHolder.getApp().userInfo()?.let { userInfo ->
                nickname.value = userInfo.nickname
                agentLevel.value = userInfo.agentLevel
                agentLevelText.value = getAgentTypeName(userInfo.agentLevel ?: 0)
                showId.value = AppHolder.getApp().getString(R.string.show_id, userInfo.showId)
                credit.value = AppHolder.getApp().getString(
                    R.string.credit, userInfo.creditNum.formatNumber()
                )
                // Any loveLevel other than 2 to 5, such as 0 or 7, falls back to the LV1 text.
                val levelText = when(userInfo.loveLevel.toInt()){
                    2 -> "爱心等级:LV2"
                    3 -> "爱心等级:LV3"
                    4 -> "爱心等级:LV4"
                    5 -> "爱心等级:LV5"
                    else -> "爱心等级:LV1"
                }
                loveLevelText.value = levelText
                // A null memberGradeId falls back to grade 2, the same grade the icon, badge and
                // background fields start with, so all three stay consistent.
                val memberGradeId = userInfo.memberGradeId ?: 2
                val agentTitle = getAgentTitle(memberGradeId)
                memberGradeIcon.value = getMineAgentBg(memberGradeId)
                memberGradeBadge.value = agentBadgeResId(level = memberGradeId)
                memberGradeBackground.value = getLevelColor(memberGradeId)
                spokesperson.value =
                    AppHolder.getApp().getString(R.string.spokesperson, agentTitle)
                // Width and height come from the same 64 conversion, so the resized avatar request
                // is always square.
                val width = AppHolder.getApp().dpToFloat(64).toInt()
                val height = AppHolder.getApp().dpToFloat(64).toInt()
                avatarUrl.value = userInfo.avatar.ossResizeUrl(width, height)
            }

            // Request failures become a failed response with code 110
            val response: ZMResponse<ValueModel> = try {
                val body = Api.coroutinesGet(MallUrls.bankCard())
                // Conversion of the body runs on the IO dispatcher rather than on the calling
                // context.
                val result = withContext(Dispatchers.IO) {
                    object : ResponseConverter<ValueModel>(body) {}.invoke(body)
                }
                // A code 700 result is still returned after onTokenExpired runs, so the success
                // check below still decides whether the counters change.
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                // Conditions are checked in order, and the first match wins. Coroutine
                // cancellation is also caught here because it is a
                // java.util.concurrent.CancellationException, and it yields an empty message.
                val message = when {
                    e is HttpException || e is ConnectException -> "网络连接异常"
                    e is SocketTimeoutException -> "网络连接超时"
                    e is JsonParseException -> "数据解析异常"
                    e is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse<ValueModel>(message, 110, null)
            }
            // A successful response with null data or null fields sets the counters to null rather
            // than keeping "0".
            if (response.success) {
                contributionScore.value = response.data?.contributionScore?.formatNumber()
                riceGrains.value = response.data?.riceGrains?.formatNumber()
                active.value = response.data?.active?.formatNumber()
            }
        }
    }

    val avatarUrl = MutableLiveData<String>()
    val avatarPlaceholder = R.mipmap.default_avatar
    val nickname = MutableLiveData<CharSequence>()
    val agentLevelText = MutableLiveData<CharSequence>()
    val showId = MutableLiveData<CharSequence>()
    val credit = MutableLiveData<CharSequence>()

    val loveLevelText = MutableLiveData<CharSequence>()                     // 爱心等级

    val spokesperson = MutableLiveData<CharSequence>()

    /**
     * The counters show "0" until a successful bank card response replaces them.
     */
    val riceGrains = MutableLiveData<CharSequence>("0")
    val contributionScore = MutableLiveData<CharSequence>("0")
    val active = MutableLiveData<CharSequence>("0")
    /**
     * These grade 2 defaults match the fallback used for a null memberGradeId in updateUI.
     */
    val memberGradeIcon = MutableLiveData<Int>(getMineAgentBg(2))
    val memberGradeBadge = MutableLiveData<Int>(agentBadgeResId(level = 2))
    val memberGradeBackground = MutableLiveData<Int>(getLevelColor(2))

    /**
     * This has no value until agentLevelText is set, and then emits true for any non-empty text.
     */
    val hasAgentLevelText: LiveData<Boolean> = Transformations.map(agentLevelText, IsNotEmptyFunction)
    val agentLevel = MutableLiveData<Int>()

}
