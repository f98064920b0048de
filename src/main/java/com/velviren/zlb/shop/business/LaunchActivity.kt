/*
 * Runs the launch screen: it shows a launch image, reads the encryption flag and the current
 * protocol value from the server, asks for privacy-protocol consent when needed, may show a guide,
 * and then plays a splash ad before opening MainActivity. The coroutine in onCreate sets the order
 * of these steps. A failed request never stops it, because each failure becomes a code-110
 * response. The ad can be started from three places: the end of that coroutine, the permission
 * callback and the permission-settings result. Only the first of these loads, because
 * adLoadStarted guards it. resumedOnce links the ad's close to whether the activity is in the
 * foreground.
 */
package com.velviren.zlb.shop.business

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.widget.FrameLayout
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.base.BaseActivity
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.model.AuthModel
import com.velviren.zlb.shop.common.fragment.DataProtectionFragment
import com.velviren.zlb.shop.common.fragment.GuideFragment
import com.velviren.zlb.shop.common.fragment.LaunchScreenFragment
import retrofit2.HttpException as ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ads.wrapper.AdManager
import ads.wrapper.BannerAdCallback
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.gone
import app.ext.runInLifeCycle as launchMain
import app.ext.toast
import app.ext.toast as toastRes
import app.shop.AppHolder
import app.core.shop.common.data.GoodsConfig as AdConfig
import app.merchant.goods.AppPrefs
import app.mall.api.Api
import app.mall.api.MallUrls
import com.hjq.permissions.OnPermissionCallback as PermissionCallback
import com.hjq.permissions.XXPermissions as PermissionRequester
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class LaunchActivity : BaseActivity(R.layout.activity_launch) {

    /**
     * onResume sets this and onPause clears it, so it is true only while the activity is in the
     * foreground. proceedAfterResume also sets it when the ad closes in the background.
     */
    private var resumedOnce = false

    /**
     * Set in onCreate to true only when no version guide is pending. The permission callbacks
     * check it, so they cannot start the ad while the guide is showing.
     */
    private var canLoadAd = false

    /**
     * Set only when the ad closes or the retries run out. It does not change when the ad is shown.
     * The timeout and onError read it to tell whether the ad path has already ended.
     */
    private var adShown = false

    private var adRetryCount = 0

    /**
     * Set on the first call of loadAdWithTimeout. Any later call from the coroutine or the
     * permission paths returns at once, so only one request and one timer are started.
     */
    private var adLoadStarted = false

    private val adContainer by lazy { findViewById<FrameLayout>(R.id.ad_container) }

    /**
     * Holds the protocol value used in the consent check. It starts as "" and onCreate replaces it
     * with the server value or the stored one.
     */
    private var adConfigCode: String? = ""

    /**
     * If the ad closes while the activity is in the foreground, resumedOnce is true and the app
     * navigates now. If the ad closes after onPause, resumedOnce is false, so it is only set here,
     * and the next onResume sees true and navigates.
     */
    private fun proceedAfterResume() {
        if (resumedOnce) {
            navigateToMain()
        } else {
            resumedOnce = true
        }
    }

    private fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private fun loadAdWithTimeout() {
        if (adLoadStarted) return
        adLoadStarted = true
        requestSplashAd()

        // 设置超时跳转
        adContainer.postDelayed({
            // After 10000 ms this navigates unless the ad has already closed or the retries are
            // spent. An ad that is still on screen at that point is left behind.
            if (!adShown) {
                // 10秒后广告流程仍未结束，跳转主页面
                navigateToMain()
            }
        }, 10000)
    }

    private fun requestSplashAd() {
        if (isDestroyed) {
            return
        }
        AdManager.showBannerAd(
            this, AdConfig.splashAdId,
            adContainer,
            object : BannerAdCallback {
                override fun onAdShow() {
                }

                override fun onError(code: Int, message: String?) {
                    if (adShown) return
                    // The counter starts at 0. Errors 1 to 6 each add one and retry after 500 ms.
                    // The 7th error finds 6, marks the flow ended and navigates, so there are at
                    // most 7 attempts.
                    if (adRetryCount == 6) {
                        adShown = true
                        navigateToMain()
                    } else {
                        adRetryCount++
                        // 重试加载广告
                        adContainer.postDelayed({
                            requestSplashAd()
                        }, 500)
                    }
                }

                override fun onClose() {
                    adShown = true
                    proceedAfterResume() // 关闭广告后尝试跳转主页面
                }

                override fun onAdClicked() {
                }

            }
        )
    }

    /**
     * 权限请求
     */
    private fun requestPermissions() {
        //申请权限
        val permissionDialog = PermissionRequester.with(this)
        // onRequestPermissionsResult checks these same five permissions.
        permissionDialog.permission(Manifest.permission.READ_EXTERNAL_STORAGE)
        permissionDialog.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissionDialog.permission(Manifest.permission.ACCESS_FINE_LOCATION)
        permissionDialog.permission(Manifest.permission.CAMERA)
        permissionDialog.permission(Manifest.permission.READ_PHONE_STATE)
        permissionDialog.request(object : PermissionCallback {
            override fun onDenied(permissions: List<String>, boolean: Boolean) {
                // When the callback flag is true, the app opens the system permission screen for
                // the denied permissions. Otherwise it only shows a toast and no ad starts.
                if (boolean) {
                    PermissionRequester.startPermissionActivity(this@LaunchActivity, permissions)
                } else {
                    this@LaunchActivity.toast("获取权限失败")
                }
            }

            override fun onGranted(permissions: List<String>, boolean: Boolean) {
                // The ad starts only when the flag is true. A partial grant shows a toast and
                // leaves the ad unstarted.
                if (boolean) {
                    if (canLoadAd) {
                        loadAdWithTimeout()
                    }
                } else {
                    this@LaunchActivity.toast("获取部分权限成功，但部分权限未正常授予")
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //默认设置非版本更新
        AppPrefs.setShowIsVersion("0")

        val barHelper = titleBarHelper
        barHelper.applyReset()
        barHelper.applyAlpha(true)
        barHelper.applyBar()
        // commitAllowingStateLoss keeps this from throwing if the activity state has already been
        // saved.
        supportFragmentManager.beginTransaction()
            .add(R.id.container, LaunchScreenFragment.newInstance(R.mipmap.launch_image))
            .commitAllowingStateLoss()
        launchMain {
            // Any failure other than coroutine cancellation becomes a code-110 response, so the
            // launch flow continues; cancellation is rethrown.
            val zmResponse: ZMResponse<AuthModel> = try {
                val body = Api.coroutinesGet(MallUrls.querySet())
                val response = withContext(Dispatchers.IO) {
                    object : ResponseConverter<AuthModel>(body) {}.invoke(body)
                }
                // Code 700 calls the token-expired handler. The response is still returned and
                // checked for success below.
                if (response.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                val message = when (e) {
                    is ApiException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> throw e
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse(message, 110, null)
            }
            // On failure the encryption flag keeps its current value. It is set before
            // reLogin so that the app sees it.
            if (zmResponse.success) {
                Api.encryptEnabled = zmResponse.data?.signOpen == true
            }

            // Runs whatever the result of the settings request was.
            AppHolder.getApp().reLogin()

            val protocolResponse: ZMResponse<String> = try {
                val body = Api.coroutinesGet(MallUrls.updateProtocol())
                val response = withContext(Dispatchers.IO) {
                    object : ResponseConverter<String>(body) {}.invoke(body)
                }
                if (response.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                val message = when (e) {
                    is ApiException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> throw e
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse(message, 110, null)
            }
            if (protocolResponse.success) {
                // If this request fails, the stored protocol code is used, so the comparison
                // below sees no change.
                adConfigCode = protocolResponse.data
            } else {
                adConfigCode = AppPrefs.getPreviousProtocol()
            }

            // 未同意过协议或协议有变更时需要弹出隐私协议
            val showProtocol: Boolean
            // Example: the stored value is "A" and consent was given. If the server returns "B",
            // the consent screen shows again and "B" is stored. If the request failed,
            // adConfigCode equals the stored value, so only the earlier consent decides.
            if (AppPrefs.isProtocolAgreed() && AppPrefs.getPreviousProtocol() == adConfigCode) {
                showProtocol = false
            } else {
                // The new value is stored before the user answers. If the user declines, the
                // agreed flag is cleared, so the next launch asks again.
                AppPrefs.setPreviousProtocol(adConfigCode ?: "")
                showProtocol = true
            }
            // Worked out before the guide step. When the guide finishes, the app goes straight to
            // MainActivity, so no ad loads on that launch.
            canLoadAd = !AppPrefs.checkVersionGuide()
            if (showProtocol) {
                // A false result ends the launch: the app shows a toast, clears consent, finishes
                // the activity and skips every later step.
                if (!DataProtectionFragment.show(supportFragmentManager)) {
                    toastRes(R.string.protocol_disagree)
                    AppPrefs.setProtocolAgreed(false)
                    finish()
                    return@launchMain
                }
                AppPrefs.setProtocolAgreed(true)
            }
            // The SDK starts here only when the application has not already loaded it. In that
            // case the permission callbacks may also start the ad, which loads only once.
            if (!AppHolder.getApp().isDebugEnabled) {
                Log.d("Page", "Application need load ad sdk in Launch")
                AdManager.initSdk(AppHolder.getApp(), AdConfig.adAppId, "9147")
                requestPermissions()
            }

            // The ad container is hidden while the guide shows. If show returns false, the flow
            // goes on to the ad check below, where canLoadAd is false.
            if (AppPrefs.checkVersionGuide()) {
                adContainer.gone()
                val isFinish = GuideFragment.show(
                    supportFragmentManager, R.id.container,
                    arrayOf(R.mipmap.page1, R.mipmap.page2, R.mipmap.page3)
                )
                if (isFinish) {
                    AppPrefs.setNeedGuide(false)
                    navigateToMain()
                    return@launchMain
                }
            }
            if (canLoadAd) {
                startAdFlow()
            }
        }
    }

    /**
     * 广告流程
     */
    private fun startAdFlow() {
        loadAdWithTimeout() // 开始加载广告
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 禁止返回键和Home键
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // Returning true consumes the key, so Back does not finish the launch screen.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        resumedOnce = false // 标记已离开前台
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 请求码 1025 的权限结果
        if (requestCode == 1025) {
            // The ad starts only if all five permissions from requestPermissions are now granted
            // and canLoadAd allows it.
            if (PermissionRequester.isGranted(
                    this@LaunchActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                && PermissionRequester.isGranted(
                    this@LaunchActivity, Manifest.permission.CAMERA
                )
                && PermissionRequester.isGranted(
                    this@LaunchActivity, Manifest.permission.ACCESS_FINE_LOCATION
                )
                && PermissionRequester.isGranted(
                    this@LaunchActivity, Manifest.permission.READ_PHONE_STATE
                )
                && PermissionRequester.isGranted(
                    this@LaunchActivity, Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                if (canLoadAd) {
                    loadAdWithTimeout()
                }
            } else {
                this@LaunchActivity.toast("用户没有在权限设置页授予权限")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A true value here means onClose ran while the activity was paused. proceedAfterResume
        // then sees true and opens MainActivity.
        if (resumedOnce) {
            proceedAfterResume()
        }
        resumedOnce = true
    }

}
