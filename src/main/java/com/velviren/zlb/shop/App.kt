/*
 * Sets up the application's SDKs at startup and holds the app-wide login state. attachBaseContext
 * prepares the ad and mini-game SDKs and the per-process WebView directory, and onAppInit then
 * publishes the singleton and sets up networking, push, sharing and IM. doOnLogin fetches user
 * info with a login's token and, on success, fills the Api credentials, LiveData states, saved
 * auto-login and push alias. logout clears them, and reLogin replays the saved login, while
 * requireLogin and requireRealName run a block or open a screen based on those states.
 * EaseUserProvider resolves IM user names to nickname and avatar through a cache backed by a
 * network loader.
 */
package com.velviren.zlb.shop

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import ads.wrapper.AdManager
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.hdIO as subscribeIo
import app.ext.toast
import app.ui.ZMResult
import app.merchant.goods.AppPrefs
import app.core.shop.common.data.GoodsConfig
import app.merchant.goods.UserCache
import app.mall.api.Api
import app.mall.api.MallUrls
import app.extra.lib.setup.SdkInitializer
import app.login.ShareManager
import cn.jpush.android.api.JPushInterface
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.hyphenate.EMConnectionListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMOptions
import com.hyphenate.easeui.EaseIM
import com.hyphenate.easeui.domain.EaseAvatarOptions
import com.hyphenate.easeui.domain.EaseUser
import com.hyphenate.easeui.provider.EaseUserProfileProvider
import com.mgc.leto.game.base.Leto
import com.tencent.smtt.sdk.QbSdk
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.login.LoginActivity
import com.velviren.zlb.shop.business.login.RealNameActivity
import com.velviren.zlb.shop.business.model.IMAccountInfo
import com.velviren.zlb.shop.business.model.LoginModel
import com.velviren.zlb.shop.business.model.UserInfoModel
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.HashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.cache.core.CacheManager
import lib.cache.core.ModuleInitializer
import app.model.CachedContent
import app.repository.AbstractRepository
import app.location.CityDataLoader
import okhttp3.ResponseBody
import retrofit2.HttpException

class App : BaseApplication() {

    companion object {
        /**
         * Assigned at the start of onAppInit; reading it earlier throws, as it is lateinit.
         */
        lateinit var app: App
            private set
    }

    /**
     * Set with value inside doOnLogin, so doOnLogin must run on the main thread; logout uses
     * postValue instead.
     */
    val loginState = MutableLiveData(false)
    /**
     * Read only through isRealNameVerified; it is filled by doOnLogin and userInfo and reset by
     * logout.
     */
    private val realNameState = MutableLiveData(false)
    /**
     * Filled from the user's isFaceRecognition flag in doOnLogin.
     */
    private val faceRecognizedState = MutableLiveData(false)
    val loadingState = MutableLiveData(false)

    /**
     * Becomes true only when onAppInit finds the protocol agreed, in the same step that starts the
     * ad SDK; isAdSdkLoaded returns it.
     */
    var isDebugEnabled: Boolean = false
        private set

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        AdManager.prepare(this)
        SdkInitializer.setup(this, "", false)
        // WebView.setDataDirectorySuffix exists only from API 28, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getCurrentProcessName(this)
            // each process needs its own WebView data directory
            if (this.packageName != processName) {
                WebView.setDataDirectorySuffix(processName!!)
            }
        }
        // Starts the mini-game SDK with the app id supplied by GoodsConfig.
        Leto.init(
            this,
            GoodsConfig.getLetoAppId()
        )
    }

    override fun onAppInit() {
        app = this

        val map: MutableMap<String, Any> = HashMap()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        // These TBS settings are passed before any other SDK setup in onAppInit.
        QbSdk.initTbsSettings(map)

        // Until the protocol is agreed, the ad SDK stays unstarted and isDebugEnabled stays false.
        if (AppPrefs.isProtocolAgreed()) {
            AdManager.initSdk(this, GoodsConfig.getAdAppId(), "9266")
            isDebugEnabled = true
        }
        Api.initRetrofit()
        CityDataLoader.initLocationDb(this)
        ShareManager.initQq(this, AppPrefs.getQqAppId(), AppPrefs.getQqSecret())
        JPushInterface.setDebugMode(true)
        JPushInterface.init(this)
        // Logs this process id next to the push registration ID.
        val pid = android.os.Process.myPid()
        val addr = JPushInterface.getRegistrationID(this)
        Log.i("jiguang", "$pid pid = $addr")
        // The IM module init, avatar options, user provider and connection listener run only when
        // EaseIM reports a successful init.
        if (EaseIM.getInstance().init(this, EMOptions())) {
            ModuleInitializer.setup(this)
            EMClient.getInstance().setDebugMode(true)
            EaseIM.getInstance().setAvatarOptions(EaseAvatarOptions().apply {
                avatarShape = 1
            })
            // 设置环信数据提供者
            EaseIM.getInstance().setUserProvider(EaseUserProvider())
            // 设置连接监听
            EMClient.getInstance().addConnectionListener(object : EMConnectionListener {
                override fun onConnected() {}
                override fun onDisconnected(error: Int) {
                    // Code 216 is ignored, and codes not listed here fall through with no action.
                    when (error) {
                        216 -> {
                            // no action
                        }

                        206, 217 -> {
                            // account signed in on another device
                            logout()
                            // The toast goes through the Main dispatcher.
                            GlobalScope.launch(Dispatchers.Main) {
                                toast("当前账户在其他设备登录，如非本人操作，请及时修改密码")
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Token expiry reported by the base class, and by a code 700 reply in doOnLogin or userInfo,
     * ends in logout.
     */
    override fun onTokenExpired() {
        logout()
    }

    /** The ad SDK was set up in onAppInit (the protocol had been agreed before). */
    fun isAdSdkLoaded(): Boolean = isDebugEnabled

    /**
     * The server's settings are in (request signing follows them), so the saved login can be
     * renewed now.
     */
    fun onConfigLoaded() {
        reLogin()
    }

    /**
     * Sets the access token before requesting user info, and returns a ZMResult with success and a
     * message. A failed fetch or a locked account clears the access token again.
     */
    suspend fun doOnLogin(entity: LoginModel): ZMResult {
        Api.accessToken = entity.token
        val res = try {
            val body: ResponseBody = Api.coroutinesGet(
                MallUrls.userInfo(),
                mapOf("userId" to entity.id)
            )
            // The response body is converted to ZMResponse<UserInfoModel> on the IO dispatcher,
            // off the caller's main thread.
            val response = withContext(Dispatchers.IO) {
                object : ResponseConverter<UserInfoModel>(body) {}.invoke(body)
            }
            // On a first login isLoggedIn is still false, so the logout reached through
            // onTokenExpired changes nothing; data is then checked below.
            if (response.code == 700) {
                BaseApplication.CONTEXT.onTokenExpired()
            }
            response
        } catch (e: Throwable) {
            e.printStackTrace()
            ZMResponse<UserInfoModel>(
                when (e) {
                    is HttpException,
                    is ConnectException -> ""

                    is SocketTimeoutException -> "网络连接超时"

                    is JsonParseException,
                    is CancellationException -> ""

                    else -> e.message ?: "No Message Error"
                },
                110,
                null
            )
        }
        val userInfo = res.data
        return if (userInfo != null) {
            // A locked account gets a failure result, with login state and saved credentials left
            // unchanged.
            if (userInfo.isLock) {
                Api.accessToken = ""
                ZMResult(false,"您帐号已被锁定")
            } else {
                // refreshToken holds the user id, which userInfo later sends as userId and which
                // forms the push alias. For example, id 42 gives alias ZLB_42.
                Api.refreshToken = entity.id.toString()
                Api.signKey = entity.randomKey
                Api.setUnusedValue(userInfo.memberGradeId.toString())
                realNameState.value = userInfo.isRealName // 实名状态更新
                AppPrefs.setCertify(userInfo.isFaceRecognition == true)
                faceRecognizedState.value = userInfo.isFaceRecognition

                // Saving the login entity lets reLogin replay it later; logout saves null to stop
                // that.
                AppPrefs.setAutoLogin(entity)
                UserCache.userInfoLiveData.value =  userInfo
                val alias: String = "ZLB_" + Api.refreshToken
                JPushInterface.setAlias(this, 1, alias)
                Log.i("Page", "" + alias)
                // loginState turns true last, after user info and credentials are in place, so its
                // observers find them filled.
                loginState.value = true
                ZMResult(true,"")
            }
        }else {
            Api.accessToken = ""
            ZMResult(false,"获取用户信息失败")
        }
    }

    /**
     * Finds this process's name by matching its pid among the running app processes. Returns null
     * for a null context or when no entry matches.
     */
    fun getCurrentProcessName(context: Context?): String? {
        if (context == null) {
            return null
        }
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (info in activityManager.runningAppProcesses) {
            if (info.pid == android.os.Process.myPid()) {
                return info.processName
            }
        }
        return null
    }

    fun isLoggedIn(): Boolean {
        return loginState.value == true
    }

    fun isRealNameVerified(): Boolean {
        // Needs both a logged-in state and a true real-name flag; after logout both are posted
        // false.
        return realNameState.value == true && isLoggedIn()
    }

    /**
     * Runs block only when real-name verified; a logged-in user without it is sent to
     * RealNameActivity, others to LoginActivity.
     */
    fun requireRealName(ctx: Context, block: () -> Unit) {
        if (isRealNameVerified()) run(block)
        else if (isLoggedIn()) {
            ctx.startActivity(Intent(ctx, RealNameActivity::class.java))
        } else {
            ctx.startActivity(Intent(ctx, LoginActivity::class.java))
        }
    }

    fun requireLogin(ctx: Context, block: () -> Unit) {
        if (isLoggedIn()) run(block)
        else ctx.startActivity(Intent(ctx, LoginActivity::class.java))
    }

    fun logout() {
        // Does nothing when not logged in, so repeated calls are harmless; postValue lets the IM
        // listener call it from any thread.
        if (isLoggedIn()) {
            Api.accessToken = ""
            Api.refreshToken = ""
            Api.signKey = ""
            loginState.postValue(false)
            realNameState.postValue(false)
            UserCache.userInfoLiveData.postValue(null)
            AppPrefs.setAutoLogin(null)
            AppPrefs.setCertify(false)
            JPushInterface.deleteAlias(this, 1)
            EMClient.getInstance().logout(true)
        }
    }

    /**
     * With no saved login this does nothing. The saved entity goes through doOnLogin on the main
     * thread, and its ZMResult is discarded.
     */
    fun reLogin() {
        val entity = AppPrefs.getAutoLogin() //登录数据
        entity?.let { it ->
            GlobalScope.launch(Dispatchers.Main) {
                doOnLogin(it)
            }
        }
    }

    /**
     * Re-fetches the current user with Api.refreshToken as userId. Cache and real-name state
     * change only on success with data, but res.data is returned either way.
     */
    suspend fun userInfo(): UserInfoModel? {
        val res = try {
            val body: ResponseBody = Api.coroutinesGet(
                MallUrls.userInfo(),
                mapOf("userId" to Api.refreshToken)
            )
            val response = withContext(Dispatchers.IO) {
                object : ResponseConverter<UserInfoModel>(body) {}.invoke(body)
            }
            if (response.code == 700) {
                BaseApplication.CONTEXT.onTokenExpired()
            }
            response
        } catch (e: Throwable) {
            e.printStackTrace()
            ZMResponse<UserInfoModel>(
                when (e) {
                    is HttpException,
                    is ConnectException -> ""

                    is SocketTimeoutException -> "网络连接超时"

                    is JsonParseException,
                    is CancellationException -> ""

                    else -> e.message ?: "No Message Error"
                },
                110,
                null
            )
        }
        if (res.success && res.data != null) {
            UserCache.userInfoLiveData.value = res.data
            val value = UserCache.userInfoLiveData.value
            realNameState.value = value != null && value.isRealName
        }
        return res.data
    }

    // 环信用户信息提供者
    class EaseUserProvider : EaseUserProfileProvider {
        /**
         * The cache key is the username; a cached entry's title becomes the nickname and its text
         * the avatar.
         */
        override fun getUser(username: String?): Flowable<EaseUser> {
            return CacheManager.getInstance().fetch(
                username,
                CachedContent::class.java,
                IMAccountInfoLoader(username)
            ).subscribeIo().flatMap { e ->
                val user = EaseUser(username ?: "")
                user.nickname = e.title
                user.avatar = e.text
                Flowable.just(user)

            }
        }

        private class IMAccountInfoLoader constructor(private val imAccount: String?) :
            AbstractRepository<CachedContent>() {
            /**
             * Requests the IM account's info; a successful reply is stored with title set to the
             * nickname, text to the avatar and version 1. A failed reply becomes an error stream,
             * so getUser emits no user for it.
             */
            override fun load(dataId: String, old: Class<CachedContent>?): Flowable<CachedContent> {
                return Api.requestSingle(
                    MallUrls.ringLetterInfoByImAccount(),
                    mapOf("imAccount" to (imAccount ?: ""))
                ).flatMap { body ->
                    val response: ZMResponse<IMAccountInfo> = Gson().fromJson(
                        body.charStream(),
                        object : TypeToken<ZMResponse<IMAccountInfo?>?>() {}.type
                    )
                    if (response.success) {
                        val entity = CachedContent()
                        entity.discard(dataId)
                        entity.text = response.data?.userAvatar
                        entity.title = response.data?.nickName
                        entity.version = 1
                        Single.just(entity)
                    } else Single.error(Exception("获取用户信息出错"))
                }.toFlowable()
            }

        }

    }

}
