package app.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.annotation.VisibleForTesting
import com.zm.share.ShareType
import com.zm.share.model.AliPayRes
import com.zm.share.model.WxInfo
import com.zm.share.model.WxPayInfo
import com.zm.share.model.WxPayRes
import kotlinx.coroutines.CoroutineScope
import payplatform.PayPlatform

/**
 * The app's door to WeChat, QQ and Alipay: sign-in, sharing and payment.
 *
 * Those are outside apps and services that this build has no client of (their SDKs are not served),
 * so this is a stand-in that lets the app's code run: it keeps the ids it is set up with, checks what
 * it is handed, and answers as the services do when their app is not installed on the device: no
 * sign-in (a LoginEvent with platform id 0), no share, and payments unpaid. Only test code sets
 * [paymentsSucceed] to answer paid; a paid order is then recorded with the platform (PayPlatform),
 * where the shop's server checks it. Likewise only test code sets [wxAccount], the WeChat identity a
 * WeChat sign-in then gives.
 */
object ShareManager {

    /** Platform ids a LoginEvent carries: 0 none, 1 QQ, 2 WeChat. */
    const val PLATFORM_NONE = 0
    const val PLATFORM_WX = 2

    private var qqAppId = ""
    private var wxAppId = ""

    @VisibleForTesting
    var paymentsSucceed = false

    @VisibleForTesting
    var wxAccount: WxInfo? = null

    /** What the last share asked for; nothing is sent anywhere. */
    var lastShare: String? = null
        private set

    fun initQq(context: Context, appId: String, secret: String) {
        qqAppId = appId
    }

    fun initWx(context: Context, appId: String, secret: String) {
        wxAppId = appId
    }

    /** A WeChat callback intent (WXEntryActivity, WXPayEntryActivity); none arrive without WeChat. */
    fun handleWxIntent(intent: Intent?): Boolean = intent?.getStringExtra("_wxapi_command_type") != null

    /** QQ hands its results back through onActivityResult; true when this result was one of QQ's. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
        qqAppId.isNotEmpty() && requestCode == QQ_REQUEST_LOGIN && data != null

    /** WeChat sign-in: without WeChat on the device there is no account to sign in with, unless a test set [wxAccount]. */
    suspend fun loginWx(): LoginEvent =
        wxAccount?.let { LoginEvent(PLATFORM_WX, it, null, it.openId) } ?: LoginEvent(PLATFORM_NONE, null, null, null)

    fun share(activity: Activity, type: ShareType, title: String, desc: String, url: String, logo: Bitmap?) {
        lastShare = "$type|$title|$desc|$url"
    }

    fun payAlipayInfo(activity: Activity, payInfo: String): Boolean =
        payInfo.isNotEmpty() && paymentsSucceed && PayPlatform.pay(payInfo)

    fun payAliPayRes(activity: Activity, res: AliPayRes): Boolean = payAlipayInfo(activity, res.payInfo ?: "")

    fun payWx(activity: Activity, payInfo: WxPayRes?): Boolean = payWechat(payInfo)

    fun payWxInfo(info: WxPayInfo?, scope: CoroutineScope): Boolean = payWechat(info?.payInfo)

    private fun payWechat(payInfo: WxPayRes?): Boolean =
        payInfo != null && wxAppId.isNotEmpty() && !payInfo.prepayId.isNullOrEmpty() && paymentsSucceed &&
            PayPlatform.pay(payInfo.prepayId)

    private const val QQ_REQUEST_LOGIN = 11101
}
