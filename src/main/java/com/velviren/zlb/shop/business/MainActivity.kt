/*
 * Hosts the app's four-tab main screen, a non-swipeable ViewPager2 driven only by the bottom
 * navigation, which keeps every tab but home behind login, real-name and face checks. On creation
 * it also starts AMap location to save the user's area and area code, and it watches the login
 * state to log in to or out of the EaseIM chat account, registering an account first when the
 * cached user has none. MessageVM unread counts plus IM unread messages drive the message-tab
 * badge. Jump data in intents, at creation and through onNewIntent, opens in-app targets or
 * goods-detail deep links, and the chat message listener is re-registered on each resume while
 * logged in and removed on destroy.
 */
package com.velviren.zlb.shop.business

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.TooltipCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.hyphenate.EMCallBack
import com.hyphenate.chat.ChatClient
import com.hyphenate.chat.ChatManager
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.Message
import com.hyphenate.easeui.EaseIM
import com.hyphenate.util.EasyUtils
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.R as ShopR
import com.velviren.zlb.shop.business.home.GoodsDetailActivity
import com.velviren.zlb.shop.business.home.fragment.FarmerPackageFragment
import com.velviren.zlb.shop.business.home.fragment.HomeFragment
import com.velviren.zlb.shop.business.home.fragment.MineFragment
import com.velviren.zlb.shop.business.login.LoginActivity
import com.velviren.zlb.shop.business.login.RealNameActivity
import com.velviren.zlb.shop.business.login.RealNameFaceActivity
import com.velviren.zlb.shop.business.message.fragment.ConversationFragment
import com.velviren.zlb.shop.business.model.AppMsg
import com.velviren.zlb.shop.business.model.JumpModel
import com.velviren.zlb.shop.business.pin.PinGoodsDetailActivity
import com.velviren.zlb.shop.common.AppActivity
import com.velviren.zlb.shop.config.inAppJump
import com.velviren.zlb.shop.config.zmObserve as observeWith
import com.velviren.zlb.shop.viewmodel.ClassifyVM
import com.velviren.zlb.shop.viewmodel.MessageVM
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.debugLog
import app.ext.dip as dipToPx
import app.ext.getColor as getResColor
import app.ext.runInLifeCycle as launchCoroutine
import app.ext.optString
import app.ext.zmParse as parseJson
import app.ext.toast
import app.shop.AppHolder
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.AppPrefs
import app.merchant.goods.UserCache
import app.update.UpdateHelper
import retrofit2.HttpException as ApiException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainActivity : AppActivity(R.layout.activity_main) {

    /**
     * Starts at 0, so the first back press always falls into the toast branch of onBackPressed,
     * because the elapsed time is huge.
     */
    private var lastBackPressTime = 0L
    /**
     * Order matters: the index of each id is the pager position that createFragment maps, indexOf
     * turns a selected menu item into a page, and the size sets both the item count and the
     * offscreen limit.
     */
    private val tabIds = arrayOf(
        R.id.tab_home,
        R.id.tab_msg, R.id.tab_cart, R.id.tab_mine
    )
    private val pagerAdapter by lazy {
        object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabIds.size
            /**
             * Positions run 0 to 3, so the else branch serves position 3, the mine tab.
             */
            override fun createFragment(pos: Int): Fragment = when (pos) {
                0 -> HomeFragment()
                1 -> ConversationFragment()
                2 -> FarmerPackageFragment()
                else -> MineFragment()
            }
        }
    }

    /**
     * Forwards incoming chat messages to the notifier only while the app is in the foreground;
     * command, sent and status callbacks are ignored.
     */
    private val chatMessageListener = object : ChatManager.MessageListener {
        override fun onMessage(messages: List<Message>) {
            if (EasyUtils.isAppRunningForeground(this@MainActivity)) {
                EaseIM.getInstance().kefuNotifier.onNewMesg(messages)
            }
        }

        override fun onCmdMessage(messages: List<Message>) {

        }

        override fun onMessageSent() {

        }

        override fun onMessageStatusUpdate() {

        }
    }

    private val classifyVm by lazy { ViewModelProvider(this).get(ClassifyVM::class.java) }
    private val messageVm by lazy { ViewModelProvider(this).get(MessageVM::class.java) }

    //定位服务
    var locationClient: AMapLocationClient? = null
        private set
    var locationOption: AMapLocationClientOption? = null

    /**
     * On the first successful fix the client is stopped, so the 15-second repeating mode set in
     * initLocation yields one saved result. A failure only toasts and leaves the client running.
     */
    private val locationListener = object : AMapLocationListener {
        override fun onLocationChanged(amap: AMapLocation?) {
            if (amap != null) {
                // In the AMap SDK an error code of 0 means the fix succeeded.
                if (amap.errorCode == 0) {
                    //定位成功回调信息，设置相关消息
                    locationClient!!.stopLocation()
                    // The three names are joined with no separator, for example province, city and
                    // district strings concatenated into one area string.
                    AppPrefs.setCityArea("${amap.province}${amap.city}${amap.district}")
                    //保存编码
                    AppPrefs.setCityCode(amap.adCode)
                } else {
                    //定位失败
                    toast("未获取到定位信息")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Location starts before any view setup, so the listener may fire while the rest of
        // onCreate is still running on later frames.
        initLocation()
        titleBarHelper.apply {
            applyReset()
            applyAlpha(true)
            applyBar()
        }

        findViewById<ViewPager2>(ShopR.id.mViewPager).apply {
            adapter = pagerAdapter
            // With swiping off, pages change only through the navigation listener below, so the
            // login and verification gate cannot be bypassed.
            isUserInputEnabled = false
            // A limit equal to the tab count (4) keeps all four fragments alive once created.
            offscreenPageLimit = tabIds.size
        }
        findViewById<BottomNavigationView>(ShopR.id.bottomNavigation).apply{
            // Set before the listener is attached, so the initial home selection never runs the
            // gate.
            selectedItemId = R.id.tab_home
            // The condition amounts to: a non-home tab and any one of the three checks failing.
            // The branch then opens the screen for the first failing check only. For example, a
            // logged-in user who is not real-name verified tapping the mine tab (position 3) gets
            // RealNameActivity.
            setOnNavigationItemSelectedListener{item->
                val targetPos = tabIds.indexOf(item.itemId)
                // 首页以外需要登录、实名和人脸校验
                if (targetPos != 0 && !AppHolder.getApp().isLoggedIn() ||
                    targetPos != 0 && !AppHolder.getApp().isRealNameVerified() ||
                    targetPos != 0 && !AppPrefs.isCertify()
                ) {
                    if (!AppHolder.getApp().isLoggedIn()) {
                        this@MainActivity.startActivity(Intent(this@MainActivity, LoginActivity::class.java))
                    } else if (!AppHolder.getApp().isRealNameVerified()) {
                        // 实名校验
                        this@MainActivity.startActivity(Intent(this@MainActivity, RealNameActivity::class.java))
                    } else if (!AppPrefs.isCertify()) {
                        // 人脸校验
                        this@MainActivity.startActivity(Intent(this@MainActivity, RealNameFaceActivity::class.java))
                    }
                    // Returning false rejects the selection, so the highlighted item and the pager
                    // stay on the previous tab.
                    false
                } else {
                    this@MainActivity.findViewById<ViewPager2>(ShopR.id.mViewPager)
                        .setCurrentItem(targetPos, false)
                    // Selecting an item can rebuild item views, so the tooltip removal is applied
                    // again after a short delay.
                    disableTooltipsDelayed()
                    true
                }
            }
        }
        // On logout the badge is cleared and home is selected again, which passes through the gate
        // as position 0 and moves the pager back. On login the badge is reset before fresh counts
        // arrive, then messages reload and the IM account is checked.
        AppHolder.getApp().loginState.observeWith(this) { isLogin ->
            // 监听登录状态变化
            if(isLogin == false){
                //退出清除未读
                hideMessageBadge()
                //退出返回到首页
                this.findViewById<BottomNavigationView>(ShopR.id.bottomNavigation).selectedItemId = R.id.tab_home
                logoutIm()
            }else{
                hideMessageBadge()
                messageVm.refreshAll()
                checkImAccount()
            }
        }
        disableTooltips()

        // Only the value 1 dismisses the progress dialog; other values are ignored here.
        classifyVm.loading.observeWith(this){
            if (it == 1){
                dismissProgressDialog()
            }
        }
        // A null summary leaves the badge untouched. Null notice or system counts count as 0; for
        // example noticeNum 2, systemNum null and 5 IM unread give a badge of 7.
        messageVm.unreadMsg.observeWith(this){msg->
            //消息未读数
            if (msg != null){
                val imUnreadMsg = EMClient.getInstance().chatManager()
                //未读消息数
                val allMsgCount = imUnreadMsg.unreadMessageCount

                val total = (msg.noticeNum?:0) + (msg.systemNum?:0) + allMsgCount
                if (total > 0){
                    val bottomNavigation = findViewById<BottomNavigationView>(ShopR.id.bottomNavigation)
                    bottomNavigation.getOrCreateBadge(R.id.tab_msg).apply {
                        setNumber(total)
                        // With three characters the badge shows numbers up to 99 and anything
                        // larger as "99+".
                        setMaxCharacterCount(3)
                        setBadgeTextColor(Color.WHITE)
                        setBackgroundColor(getResColor(R.color.color_FF5347))
                        setBadgeGravity(Gravity.TOP or Gravity.END)
                        setVerticalOffset(this@MainActivity.dipToPx(4))
                        setVisible(true)
                    }
                }else{
                    hideMessageBadge()
                }
            }
        }
        initViews()
        //一级
        classifyVm.loadAllFirstClassify()
        // 解析传入的跳转数据
        handleJumpIntent(intent)
    }

    /**
     * getOrCreateBadge creates the badge if none exists yet, so this is safe to call before any
     * count was shown; hiding also clears the stored number.
     */
    fun hideMessageBadge() {
        val messageId = R.id.tab_msg
        this@MainActivity.findViewById<BottomNavigationView>(ShopR.id.bottomNavigation).getOrCreateBadge(messageId)
            .apply {
                setVisible(false)
                clearNumber()
            }
    }

    /** 初始化定位 */
    fun initLocation(){
        // The client runs in high-accuracy mode, repeating every 15000 ms with address lookup,
        // until the listener stops it after the first good fix.
        locationClient = AMapLocationClient(this)
        locationClient!!.setLocationListener(locationListener)
        //初始化定位参数
        locationOption = AMapLocationClientOption()
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //设置是否返回地址信息
        locationOption!!.isNeedAddress = true
        //设置是否只定位一次
        locationOption!!.isOnceLocation = false
        //设置是否强制刷新WIFI
        locationOption!!.isWifiActiveScan = true
        //设置是否允许模拟位置
        locationOption!!.isMockEnable = false
        //设置定位间隔,单位毫秒
        locationOption!!.interval = 15000
        //单次定位最新模式
        locationOption!!.isOnceLocationLatest = false
        //设置是否扫描WIFI
        locationOption!!.isWifiScan = true
        //设置是否开启定位缓存机制
        locationOption!!.isLocationCacheEnable = true
        //给定位客户端对象设置定位参数
        locationClient!!.setLocationOption(locationOption)
        //启动定位
        locationClient!!.startLocation()
    }

    /**
     * On success it loads groups and conversations into the chat client; a failure is only logged,
     * with no retry.
     */
    private class LoginCallback : EMCallBack {

        override fun onSuccess() {
            // 登录成功，加载群组和会话
            debugLog("----登录成功---")
            EMClient.getInstance().groupManager().loadAllGroups()
            EMClient.getInstance().chatManager().loadAllConversations()
        }

        override fun onProgress(progress: Int, status: String?) {

        }

        override fun onError(code: Int, error: String?) {
            //登录失败
            debugLog("----登录onError--->$code,-->$error")
        }
    }

    /**
     * Reads the cached user info, with missing fields becoming empty strings. An empty IM account
     * triggers a registration request that sends Api.refreshToken as userId with the nickname,
     * then logs in with the account and password the server returns. Otherwise it logs in with the
     * cached credentials.
     */
    private fun checkImAccount() {
        val userInfo = UserCache.userInfoLiveData.value
        val imAccount = userInfo?.imAccount?:""
        val imPassword = userInfo?.imPassword?:""
        debugLog("---http-->--->${imAccount}")
        if (imAccount.isEmpty()){
            val nickname = userInfo?.nickname ?: ""
            // 没有IM账号时先注册，成功后登录
            launchCoroutine {
                val result: ZMResponse<JsonObject> = try {
                    val body = Api.coroutinesGet(
                        MallUrls.ringLetterRegister(),
                        mapOf("userId" to Api.refreshToken, "nickname" to nickname)
                    )
                    // The response body is converted on the IO dispatcher, away from the main
                    // thread.
                    val response = withContext(Dispatchers.IO) {
                        object : ResponseConverter<JsonObject>(body) {}.invoke(body)
                    }
                    // Code 700 calls onTokenExpired, and the response is still returned for the
                    // success check.
                    if (response.code == 700){
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                    response
                } catch (it: Throwable) {
                    it.printStackTrace()
                    // Each exception type maps to a message, and cancellation maps to an empty
                    // one. The message is wrapped in a response with code 110 and null data and is
                    // not displayed in this method.
                    val message: String = when (it) {
                        is ApiException,
                        is ConnectException -> "网络连接异常"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> it.message ?: "No Message Error"
                    }
                    ZMResponse<JsonObject>(message, 110, null)
                }
                if (result.success) {
                    val data = result.data
                    // A successful response without data ends here without an IM login.
                    if (data != null) {
                        loginIm(data.optString("imAccount"), data.optString("imPassword"))
                    }
                }
            }
        }else{
            //登录EaseIM
            loginIm(imAccount, imPassword)
        }
    }

    /**
     * 登录EaseIM
     */
    fun loginIm(imAccount:String, imPassword:String){
        // Each call creates a fresh LoginCallback, whose results only reach the log.
        EMClient.getInstance().login(imAccount, imPassword, LoginCallback())
    }

    /**
     * 退出EaseIM
     */
    fun logoutIm(){
        EMClient.getInstance().logout(true)
    }

    /**
     * 动态移除所有子 View 的提示属性
     */
    private fun disableTooltips() {
        // Walks the navigation view's direct children to find the menu view, then strips
        // long-press and tooltip behaviour from each item view inside it.
        val navigationView = this.findViewById<BottomNavigationView>(ShopR.id.bottomNavigation)
        for (i in 0 until navigationView.childCount) {
            val child = navigationView.getChildAt(i)
            if (child is BottomNavigationMenuView) {
                for (j in 0 until child.childCount) {
                    val menuItemView = child.getChildAt(j)
                    // 1. 禁用原生的长按行为
                    menuItemView.isLongClickable = false
                    // 2. 消耗掉长按事件，确保不触发系统的 Tooltip 逻辑
                    menuItemView.setOnLongClickListener(LongClickConsumer)
                    // 使用 TooltipCompat 强制移除该 View 的 Tooltip 文本
                    // 这样可以防止 Android 系统绘制提示框
                    TooltipCompat.setTooltipText(menuItemView, "")
                }
            }
        }
    }

    /**
     * 辅助方法：延迟执行移除任务
     */
    private fun disableTooltipsDelayed() {
        // 仅低版本需要处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) return

        // 延迟300毫秒，确保所有 Item 已经被 Inflate 出来
        this.findViewById<BottomNavigationView>(ShopR.id.bottomNavigation).postDelayed({
            disableTooltips()
        }, 300)
    }

    /**
     * The elapsed time is whole seconds by integer division, so the toast appears only when at
     * least 3000 ms have passed. For example, a second press 2500 ms later gives 2, which is not
     * above 2, so the app exits.
     */
    override fun onBackPressed() {
        val currentTimeMillis = System.currentTimeMillis()
        if ((currentTimeMillis - lastBackPressTime) / 1000 > 2) {
            lastBackPressTime = currentTimeMillis
            toast("在2秒内再次点击返回将退出App")
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the location client, which may still be running if no successful fix arrived.
        locationClient?.onDestroy()
        ChatClient.getInstance().chat.removeMessageListener(chatMessageListener)
    }

    override fun onResume() {
        super.onResume()
        // Runs the update check on every resume, not only at launch.
        launchCoroutine {
            UpdateHelper.checkUpdate(this@MainActivity)
        }
        if (AppHolder.getApp().isLoggedIn()){
            messageVm.refreshAll()
            // While logged in, the message listener is registered on resume, replacing any earlier
            // registration. New messages reach the notifier only while the app is in the foreground.
            ChatClient.getInstance().chat.removeMessageListener(chatMessageListener)
            ChatClient.getInstance().chat.addMessageListener(chatMessageListener)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // 解析新的Intent数据
        handleJumpIntent(intent)
    }

    /**
     * 处理跳转Intent
     */
    private fun handleJumpIntent(intent: Intent?) {
        // A JumpData extra takes priority: its action field is itself a JSON string, parsed into
        // AppMsg and handed to inAppJump. Without it, a data URI's t parameter chooses the target:
        // "1" opens goods detail with gid and uid, either of which may be null, "2" opens
        // group-buy detail adding the id only when present, and any other value does nothing.
        val actionStr = intent?.getStringExtra("JumpData")
        if (!actionStr.isNullOrEmpty()){
            val action = actionStr.parseJson(JumpModel::class.java).action
            if (action != null) {
                inAppJump(this, action.parseJson(AppMsg::class.java))
            }
        }else if (intent != null){
            // 通过链接参数打开商品详情
            val uri = intent.data
            uri?.let {
                val t = it.getQueryParameter("t")
                if (!t.isNullOrEmpty()){
                    when(t){
                        "1"->{
                            val gid = it.getQueryParameter("gid")
                            val uid = it.getQueryParameter("uid")
                            startActivity(Intent(this, GoodsDetailActivity::class.java).putExtra("id", gid).putExtra("userId", uid))
                        }
                        "2"->{
                            val gid = it.getQueryParameter("gid")
                            val pinIntent = Intent(this, PinGoodsDetailActivity::class.java)
                            if (gid != null) {
                                pinIntent.putExtra("id", gid)
                            }
                            startActivity(pinIntent)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returning true consumes the long press, so no tooltip or other long-click handling follows.
     */
    private object LongClickConsumer : View.OnLongClickListener {
        override fun onLongClick(v: View?) = true
    }
}
