/*
 * Checks the server for a newer app version and, from the result, may open an update screen, a
 * newcomer dialog or a notice dialog. The version request and JSON conversion run in a try block,
 * and any failure becomes a response carrying a message instead of throwing. String flags in
 * AppPrefs record what has already been shown. These flags and the early returns decide which
 * prompt appears, and at most one dialog flow runs per call.
 */
package app.update

import android.content.Intent
import com.google.gson.JsonParseException
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.getVersionCode
import app.ext.isNotEmptyString
import app.ext.toast
import com.velviren.core.network.ZMResponse
import app.shop.AppHolder
import app.mall.api.Api
import app.mall.api.MallUrls
import com.velviren.zlb.shop.business.login.LoginActivity
import com.velviren.zlb.shop.business.login.RealNameActivity
import com.velviren.zlb.shop.business.login.RealNameFaceActivity
import com.velviren.zlb.shop.business.mine.FarmerPackageActivity
import com.velviren.zlb.shop.common.AppActivity
import com.velviren.zlb.shop.common.WebActivity
import com.velviren.zlb.shop.common.dialog.NewerDialogFragment
import com.velviren.zlb.shop.common.dialog.NoticeDialog
import com.velviren.zlb.shop.common.update.model.VersionInfo
import app.merchant.goods.AppPrefs
import app.merchant.goods.UserCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

object UpdateHelper {
    /**
     * Must be called from a coroutine because it suspends on the network request and the dialogs.
     * isAlert controls whether the "already latest" and failure messages are toasted to the user.
     */
    suspend fun checkUpdate(activity: AppActivity, goRealName: Boolean = false, isAlert: Boolean = false) {
        val data = try {
            val body: ResponseBody = Api.coroutinesGet(MallUrls.appVersion(), mapOf(
                "type" to "0",
                "userId" to (UserCache.userInfoLiveData.value?.id ?: "")
            ))
            // Only the body conversion is moved to the IO dispatcher. The request call itself runs
            // on the caller's context.
            val response = withContext(Dispatchers.IO) {
                object : ResponseConverter<VersionInfo>(body) {}.invoke(body)
            }
            // Code 700 triggers the token-expired handling, but the response is still returned and
            // processed below.
            if (response.code == 700) {
                BaseApplication.CONTEXT.onTokenExpired()
            }
            response
        } catch (e: Throwable) {
            e.printStackTrace()
            // Network and timeout errors get fixed Chinese messages. Cancellation maps to an empty
            // message so nothing meaningful is toasted for it.
            val msg = when (e) {
                is HttpException, is ConnectException
                -> {
                    // 网络异常
                    "网络连接异常"
                }
                is SocketTimeoutException -> {
                    "网络连接超时"
                }
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> {
                    e.message ?: "No Message Error"
                }
            }

            // Builds a failure response with code 110 and null data, so control always reaches the
            // success check below rather than propagating the exception.
            ZMResponse<VersionInfo>(msg,110,null)
        }

        val versionCode = activity.getVersionCode()

        if (data.success) {

            val v  = data.data
            // A null versionId counts as 0, so it is never newer than the installed build. For
            // example, server 12 against installed 11 enters this branch.
            if (v != null && (v.versionId ?: 0) > versionCode) {
                // A forced update resets the ShowVersion flag to "0" and always opens
                // UpdateActivity, whatever the other flags say.
                if (v.isForceUpdate != null && v.isForceUpdate == 1) {
                    AppPrefs.setShowVersion("0")
                    val intent = Intent(activity, UpdateActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    intent.putExtra("data", v)
                    activity.startActivity(intent)
                } else if (AppPrefs.getShowVersion() == "0" && AppPrefs.getShowIsVersion() == "0") {
                    // The optional update is offered only while both flags are "0". Setting
                    // ShowIsVersion to "1" first means it appears once until something resets that
                    // flag.
                    AppPrefs.setShowIsVersion("1")
                    val intent = Intent(activity, UpdateActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    intent.putExtra("data", v)
                    activity.startActivity(intent)
                }
            } else if (isAlert) {
                activity.toast("当前已是最新版")
            }



            // The newcomer dialog needs isRealName "NO" and ShowNews still "0". It is marked shown
            // before display, so it appears at most once.
            if (v?.isRealName == "NO" && AppPrefs.getShowNews() == "0" ){
                // The dialog is allowed only when the installed build equals the server version or
                // ShowVersion is "1".
                if ( AppPrefs.getShowVersion() == "1" || (v?.versionId ?: 0) == versionCode.toInt()){
                    AppPrefs.setShowNews("1")
                    val accepted = NewerDialogFragment.show(
                        activity.supportFragmentManager,
                        "AlertDialog"
                    ) { sure, icon ->
                    }
                    // Routes to the first missing step: login, then real-name verification, then
                    // face certification. A user who has all three goes to FarmerPackageActivity.
                    if (accepted ){
                        if (AppHolder.getApp().isLoggedIn()&&AppHolder.getApp().isRealNameVerified()&&AppPrefs.isCertify()){
                            val intent = Intent(activity, FarmerPackageActivity::class.java)
                            activity.startActivity(intent)
                        }else if (!AppHolder.getApp().isLoggedIn()){
                            val intent = Intent(activity, LoginActivity::class.java)
                            activity.startActivity(intent)
                        }else if (!AppHolder.getApp().isRealNameVerified()){
                            val intent = Intent(activity, RealNameActivity::class.java)
                            activity.startActivity(intent)
                        }else if (!AppPrefs.isCertify()){
                            val intent = Intent(activity, RealNameFaceActivity::class.java)
                            activity.startActivity(intent)
                        }
                    }
                    // Returns whether or not the dialog was accepted, so the notice check is
                    // skipped in this call.
                    return
                }
            }




            // A notice shows only when its noticeUpdateTime differs from the stored click time, a
            // noteId exists, the app is current or ShowVersion is "1", and ShowIsVersion is "0".
            if (AppPrefs.getClickTime()!=v?.noticeUpdateTime) {
                if (v?.noteId.isNotEmptyString()) {
                if ((v?.versionId ?: 0)==versionCode.toInt() || AppPrefs.getShowVersion()=="1"){
                    if (AppPrefs.getShowIsVersion() == "0") {
                        val isDialogShow = NoticeDialog.show(
                            activity.supportFragmentManager,
                            callback = { title, content, sure ->
                                title.text = "公告"
                                content.text = v?.notice
                                sure.text = "查看公告"
                            }
                        )
                        if (isDialogShow) {
                            // The time is saved only on confirmation, so a dismissed notice is
                            // offered again on the next check.
                            AppPrefs.setClickTime(v?.noticeUpdateTime)
                            val intent = Intent(activity, WebActivity::class.java)
                            listOf(
                                "WebTitle" to "公告详情",
                                "WebUrl" to MallUrls.noticeDetail() + v?.noteId
                            ).forEach { (name, value) -> intent.putExtra(name, value) }
                            activity.startActivity(intent)
                        }
                        // 处理完就直接返回
                        return
                    }

                }

                }
            }

        } else {
            // Failures are silent unless isAlert is set. The message here is the mapped exception
            // text or the server's message.
            if (isAlert) activity.toast(data.message)
        }
    }
}
