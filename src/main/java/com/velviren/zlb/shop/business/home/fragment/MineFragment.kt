/*
 * Drives the account tab: it binds a MineViewModel and itself as the layout's click callback, then
 * turns user taps into navigation, most of it behind a real-name check. Live data from the app's
 * login state and from an activity-scoped MessageVM keeps four order-count badges and the view
 * model current while the view is alive. Each resume refreshes the view model and re-queries the
 * merchant record to label the merchant entry. The reward-video entry starts AdActivity for result
 * 999, and onActivityResult shows either a reward dialog with a coin sound or a message dialog
 * that can open the rules page.
 */
package com.velviren.zlb.shop.business.home.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.media.SoundPool
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.hyphenate.chat.EMClient
import com.hyphenate.helpdesk.easeui.util.IntentBuilder
import com.hyphenate.helpdesk.model.ContentFactory
import com.ralbefen.mall.R
import com.velviren.core.base.BaseActivity
import com.velviren.core.base.binding.BaseBindingFragment
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.cart.ShopCartActivity
import com.velviren.zlb.shop.business.merchant.MerchantCenterActivity
import com.velviren.zlb.shop.business.mili_mall.MiliMallOrderActivity
import com.velviren.zlb.shop.business.mine.AgentInfoActivity
import com.velviren.zlb.shop.business.mine.FarmerPackageActivity
import com.velviren.zlb.shop.business.mine.InviteActivity
import com.velviren.zlb.shop.business.mine.LoveValueActivity
import com.velviren.zlb.shop.business.mine.MyCollectionsActivity
import com.velviren.zlb.shop.business.mine.MyLevelActivity
import com.velviren.zlb.shop.business.mine.MyRiceActivity
import com.velviren.zlb.shop.business.mine.MyScoreActivity
import com.velviren.zlb.shop.business.mine.MyTeamActivity
import com.velviren.zlb.shop.business.mine.ProfileActivity
import com.velviren.zlb.shop.business.mine.SettingsActivity
import com.velviren.zlb.shop.business.mine.TaskActivity
import com.velviren.zlb.shop.business.mine.add.AdActivity
import com.velviren.zlb.shop.business.luck.LuckRecordActivity
import com.velviren.zlb.shop.business.mine.address.AddressManageActivity
import com.velviren.zlb.shop.business.mine.wallet.MyWalletActivity
import com.velviren.zlb.shop.business.mine.merchant.RegisterShopActivity
import com.velviren.zlb.shop.business.mine.merchant.RegisterShopWebActivity
import com.velviren.zlb.shop.business.model.MerchantModel
import com.velviren.zlb.shop.business.pin.PinOrderListActivity
import com.velviren.zlb.shop.business.pin.PinWalletActivity
import com.velviren.zlb.shop.common.WebActivity
import com.velviren.zlb.shop.common.dialog.CommonDialogFragment
import com.velviren.zlb.shop.common.dialog.ReceiveRiceDialog
import com.velviren.zlb.shop.config.defaultBadge as createDefaultBadge
import com.velviren.zlb.shop.config.zmObserve as observeWith
import com.velviren.zlb.shop.config.checkPayPwdState as requirePayPassword
import com.velviren.zlb.shop.config.setBadge
import com.velviren.zlb.shop.databinding.FragmentMyNewBinding
import com.velviren.zlb.shop.viewmodel.MessageVM
import app.base.BaseApplication
import app.ext.dip
import app.ext.runInLifeCycle as launch
import app.ext.toast as toastFragment
import app.shop.AppHolder
import app.mall.api.Api
import app.mall.api.MallUrls
import app.media.control.MediaControls
import app.merchant.goods.UserCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlin.math.abs

/**
 * Implements MediaControls itself, so each override below is what a bound view invokes through the
 * callback variable set in initBinding.
 */
class MineFragment : BaseBindingFragment<FragmentMyNewBinding, MediaControls>(R.layout.fragment_my_new),
    MediaControls {
    /**
     * Scoped to this fragment, so its state lasts only as long as this fragment instance.
     */
    private val mineViewModel by lazy {
        ViewModelProvider(this)[MineViewModel::class.java]
    }
    /**
     * Scoped to the host activity, so the order tips it publishes are shared with any other
     * fragment of that activity that asks for MessageVM.
     */
    private val messageVM by lazy {
        ViewModelProvider(requireActivity())[MessageVM::class.java]
    }

    /**
     * All four badges are built with the same arguments and stay null when the fragment has no
     * context at first access, which is why every use goes through a safe call.
     */
    private val waitPayBadge by lazy { context?.createDefaultBadge(26, 6) }
    private val waitSendBadge by lazy { context?.createDefaultBadge(26, 6) }
    private val waitReceiveBadge by lazy { context?.createDefaultBadge(26, 6) }
    private val afterSaleBadge by lazy { context?.createDefaultBadge(26, 6) }

    /**
     * Its alpha follows the scroll offset set up in initBinding; nothing else in this class
     * changes it.
     */
    private val titleBackground by lazy { GradientDrawable() }

    /**
     * Labels the merchant entry from login state and the merchant record: logged out or any failed
     * request gives the sign-up text, and only a successful response with state 1 gives the
     * merchant-center text and icon.
     */
    private fun checkShop() {
        // The drawable is set before the request so the icon is in place while the label still
        // waits on the network.
        if (AppHolder.getApp().isLoggedIn()) {
            binding.tvMineMerchant.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.mipmap.mine_merchant,
                0, 0
            )
            // The coroutine is launched through runInLifeCycle, so the binding writes below run
            // after the suspend points.
            launch {
                showProgressDialog()
                // Every outcome is folded into one ZMResponse, so the code after the try never
                // sees an exception.
                val response: ZMResponse<MerchantModel> = try {
                    val response = Api.coroutinesGet(
                        MallUrls.merchantInfoSecond(),
                        mapOf<String, String>(
                            "userId" to Api.refreshToken
                        ),
                    )

                    // The body is read and parsed on the IO dispatcher, keeping the main thread
                    // free; a malformed body surfaces here as JsonParseException.
                    val data =
                        withContext(Dispatchers.IO) {
                            Gson().fromJson<ZMResponse<MerchantModel>>(
                                response.string(),
                                object : TypeToken<ZMResponse<MerchantModel>>() {}.type
                            )
                        }
                    // Code 700 triggers the application's token-expired handling, but the parsed
                    // response is still returned and checked below.
                    if (data.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                    data
                } catch (e: Throwable) {
                    e.printStackTrace()
                    // A thrown error becomes a synthesized response with code 110 and null data,
                    // carrying a message chosen by exception type.
                    ZMResponse(
                        when (e) {
                            is HttpException,
                            is ConnectException -> {
                                "网络连接异常"
                            }

                            is SocketTimeoutException -> {
                                "网络连接超时"
                            }

                            is JsonParseException -> {
                                "数据解析异常"
                            }

                            is CancellationException -> {
                                ""
                            }

                            else -> {
                                // Any other exception passes its own message through, with a fixed
                                // fallback when that message is null.
                                e.message ?: "No Message Error"
                            }
                        }, 110, null
                    )
                }
                // Dismissed on both paths, since the catch above has already turned every error
                // into a response.
                dismissProgressDialog()
                if (response.success) {
                    // A null data object or any state other than 1 takes the else branch.
                    when (response.data?.state) {

                        1 -> {
                            binding.tvMineMerchant.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                R.mipmap.mine_merchant,
                                0, 0
                            )
                            binding.tvMineMerchant.text = "商家中心"
                        }

                        else -> {
                            binding.tvMineMerchant.text = "商家入驻"
                        }
                    }
                } else {
                    // An unsuccessful response, including the synthesized error one, leaves the
                    // sign-up label rather than showing an error.
                    binding.tvMineMerchant.text = "商家入驻"
                }
            }
        } else {
            // Logged out, no request is made at all.
            binding.tvMineMerchant.text = "商家入驻"
        }
    }



    /**
     * Runs once per binding; the listeners and observers registered here are tied to
     * viewLifecycleOwner, so they stop with the view.
     */
    override fun initBinding(binding: FragmentMyNewBinding) {
        // data binding variables: 2 = view model, 1 = click handler
        binding.setVariable(BR.viewModel, mineViewModel)
        // Passing the fragment as the callback is what routes layout clicks to the override
        // methods below.
        binding.setVariable(BR.callback, this)
        //滑动联动头部
        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val cy = abs(scrollY).toFloat()
            // The fade distance is 44 dp converted to pixels; at 3x density that is 132 px.
            val alphaY = dip(44)
            // Capping at the fade distance keeps the ratio at 1 or below once the page has
            // scrolled past it.
            val alphaNum = cy.coerceAtMost(alphaY.toFloat())
            // Worked example at 3x density: scrollY 66 gives 66 / 132 = 0.5, so alpha becomes 127;
            // any scrollY of 132 or more gives 255.
            val alpha = alphaNum / alphaY
            titleBackground.alpha = (alpha * 255).toInt()
        }
        // Each badge is attached only if it could be created, which needs a context at first
        // access.
        waitPayBadge?.let { binding.tvWaitPay.setBadge(it) }
        waitSendBadge?.let { binding.tvWaitSend.setBadge(it) }
        waitReceiveBadge?.let { binding.tvWaitReceive.setBadge(it) }
        afterSaleBadge?.let { binding.tvAfterSale.setBadge(it) }
        // The daily vouchers are claimed by watching a video; the result comes back as request 999.
        binding.root.findViewById<View>(R.id.tv_mine_daily_rice).setOnClickListener {
            // The request code 999 is the one onActivityResult matches; AD_TYPE 3 is passed
            // through unchanged.
            startActivityForResult(Intent(requireContext(), AdActivity::class.java).putExtra("AD_TYPE", 3), 999)
        }
        // My lucky-draw records, which lead on to the draws.
        binding.root.findViewById<View>(R.id.tv_mine_luck).setOnClickListener { startActivity(Intent(requireContext(), LuckRecordActivity::class.java)) }

        // Fires on every login-state emission, but only a true value refreshes the view model;
        // false or null leaves the current UI as it is.
        AppHolder.getApp().loginState.observeWith(viewLifecycleOwner) {
            if (it == true) {
                mineViewModel.updateUI()
            }
        }
        // Each emission recomputes all badges from the full tip list rather than adjusting them
        // step by step.
        messageVM.orderTips. observeWith(viewLifecycleOwner) { tips ->
            var waitShip = 0
            // A null list skips the loop, so only the send badge is touched, and it is set to 0.
            tips?.forEach {
                // A missing count counts as 0.
                val num = it.count ?: 0
                // Tips whose state matches no branch are ignored.
                when (it.state) {
                    0 -> {
                        //待付款
                        waitPayBadge?.setNumber(num)
                        return@forEach
                    }

                    // States 1 and 2 are summed into one send badge; counts of 2 and 3 give 5.
                    1, 2 -> {
                        waitShip += num
                    }

                    // The count is set and then the badge is made invisible, and the same two
                    // calls follow for the after-sale and send badges.
                    3 -> {
                        //待收货
                        waitReceiveBadge?.setNumber(num)
                        waitReceiveBadge?.setVisible(false)
                        return@forEach
                    }

                    -1 -> {
                        //售后
                        afterSaleBadge?.setNumber(num)
                        afterSaleBadge?.setVisible(false)
                        return@forEach
                    }
                }
            }
            // Set after the loop because it needs the sum of all state 1 and 2 tips.
            waitSendBadge?.setNumber(waitShip)
            waitSendBadge?.setVisible(false)
        }
    }

    override fun initData() {
    }

    override fun initViews(view: View) {
    }

    override fun onEmptyInit() {
    }

    /**
     * Opens the help-desk chat only when the chat SDK reports an earlier login on this device;
     * otherwise it only shows a toast.
     */
    override fun startCustomerService() {
        val isLoginBefore: Boolean = EMClient.getInstance().isLoggedInBefore
        if (isLoginBefore) {
            // The visitor nickname is the current showId value of the view model, turned into
            // text.
            startActivity(IntentBuilder(AppHolder.getApp()).setServiceIMNumber("YOUR_SERVICE_IM_NUMBER").setTitleName("客服")
                    //关联设置用户信息
                .setVisitorInfo(
                    ContentFactory.createVisitorInfo(null)
                        .nickName("${mineViewModel.showId.value}")
                )
                .build())
        } else {
            toastFragment("当前账户在其他设备登录，如非本人操作，请及时修改密码")
        }
    }

    override fun openTaskCenter() {
        // requireRealName receives the action as a lambda and decides whether to run it, so no
        // navigation happens here directly.
        AppHolder.getApp().requireRealName(requireContext()) {
            startActivity(Intent(requireContext(), TaskActivity::class.java))
        }
    }

    override fun openProfile() {
        AppHolder.getApp().requireRealName(requireContext()) {
            startActivity(Intent(requireContext(), ProfileActivity::class.java))
        }
    }

    override fun openMyRice() {
        AppHolder.getApp().requireRealName(requireContext()) {
            startActivity(Intent(requireContext(), MyRiceActivity::class.java))
        }
    }

    override fun openMyTeam() {
        AppHolder.getApp().requireRealName(requireContext()) {
            startActivity(Intent(requireContext(), MyTeamActivity::class.java))
        }
    }

    override fun openMyLevel() {
        AppHolder.getApp().requireRealName(requireContext()) {
            startActivity(Intent(requireContext(), MyLevelActivity::class.java))
        }
    }

    /**
     * This and several other handlers start from the activity only when it is attached, so a
     * detached fragment does nothing instead of throwing.
     */
    override fun openMyCollections() {
        AppHolder.getApp().requireRealName(requireContext()) {
            activity?.let {
                startActivity(Intent(it, MyCollectionsActivity::class.java))
            }
        }
    }

    override fun openPinOrders() {
        AppHolder.getApp().requireRealName(requireContext()) {
            activity?.let {
                startActivity(Intent(it, PinOrderListActivity::class.java))
            }
        }
    }

    override fun openPinOrdersScore() {
        AppHolder.getApp().requireRealName(requireContext()) {
            startActivity(Intent(requireContext(), MyScoreActivity::class.java))
        }
    }

    /**
     * Two gates in order: real-name first, then the pay-password check, which runs only when the
     * host is a BaseActivity.
     */
    override fun openPinWallet() {
        AppHolder.getApp().requireRealName(requireContext()) {
            (activity as? BaseActivity)?.requirePayPassword {
                activity?.let {
                    startActivity(Intent(it, PinWalletActivity::class.java))
                }
            }
        }
    }

    override fun openMyWallet() {
        AppHolder.getApp().requireRealName(requireContext()) {
            startActivity(Intent(requireContext(), MyWalletActivity::class.java))
        }
    }

    /**
     * The one navigation here with no login or real-name gate.
     */
    override fun openLoveValue() {
        activity?.let {
            startActivity(Intent(it, LoveValueActivity::class.java))
        }
    }

    override fun openFarmerPackage() {
        AppHolder.getApp().requireRealName(requireContext()) {
            startActivity(Intent(requireContext(), FarmerPackageActivity::class.java))
        }
    }

    /**
     * Uses the cached user info: a null cache does nothing, and a user who is not a city agent
     * gets a toast before any real-name check.
     */
    override fun openAgentInfo() {
        UserCache.userInfoLiveData.value?.let {
            if (!it.isCityAgent) {
                toastFragment("您还不是代理")
                return
            }
            AppHolder.getApp().requireRealName(requireContext()) {
                startActivity(Intent(requireContext(), AgentInfoActivity::class.java))
            }
        }
    }

    override fun openInvite() {
        AppHolder.getApp().requireRealName(requireContext()) {
            startActivity(Intent(requireContext(), InviteActivity::class.java))
        }
    }

    override fun openShopCart() {
        AppHolder.getApp().requireRealName(requireContext()) {
            startActivity(Intent(requireContext(), ShopCartActivity::class.java))
        }
    }

    /**
     * Passes tag false to the address screen.
     */
    override fun openAddressManage() {
        AppHolder.getApp().requireRealName(requireContext()) {
            startActivity(
                Intent(
                    requireContext(),
                    AddressManageActivity::class.java
                ).putExtra("tag", false)
            )
        }
    }

    /**
     * Opens the order list with no state extra; the pending-order handlers below differ only in
     * the state string they pass.
     */
    override fun openPendingAllOrders() {
        AppHolder.getApp().requireRealName(requireContext()) {
            // a null state is not passed on as an extra
            activity?.let {
                startActivity(Intent(it, MiliMallOrderActivity::class.java))
            }
        }
    }

    /**
     * Passes state "1" as a String, not an Int; the next three handlers pass "0", "4" and "2".
     */
    override fun openPendingPayOrders() {
        AppHolder.getApp().requireRealName(requireContext()) {
            activity?.let {
                startActivity(Intent(it, MiliMallOrderActivity::class.java).putExtra("state", "1"))
            }
        }
    }

    override fun openPendingOrders() {
        AppHolder.getApp().requireRealName(requireContext()) {
            activity?.let {
                startActivity(Intent(it, MiliMallOrderActivity::class.java).putExtra("state", "0"))
            }
        }
    }

    override fun openPendingSendOrders() {
        AppHolder.getApp().requireRealName(requireContext()) {
            activity?.let {
                startActivity(Intent(it, MiliMallOrderActivity::class.java).putExtra("state", "4"))
            }
        }
    }

    override fun openPendingReceiveOrders() {
        AppHolder.getApp().requireRealName(requireContext()) {
            activity?.let {
                startActivity(Intent(it, MiliMallOrderActivity::class.java).putExtra("state", "2"))
            }
        }
    }

    /**
     * Needs only a login, not real-name verification.
     */
    override fun openSettings() {
        AppHolder.getApp().requireLogin(requireContext()) {
            startActivity(Intent(requireContext(), SettingsActivity::class.java))
        }
    }

    /**
     * Sends the same merchant query as checkShop, but here the merchant state picks a screen to
     * open.
     */
    override fun openShopRegister() {
        AppHolder.getApp().requireRealName(requireContext()) {
            // The request, IO-dispatcher parsing, code-700 handling and error folding match
            // checkShop step by step.
            launch {
                showProgressDialog()
                val response: ZMResponse<MerchantModel> = try {
                    val response = Api.coroutinesGet(
                        MallUrls.merchantInfoSecond(),
                        mapOf("userId" to Api.refreshToken),
                    )

                    val data =
                        withContext(Dispatchers.IO) {
                            Gson().fromJson<ZMResponse<MerchantModel>>(
                                response.string(),
                                object : TypeToken<ZMResponse<MerchantModel>>() {}.type
                            )
                        }
                    if (data.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                    data
                } catch (e: Throwable) {
                    e.printStackTrace()
                    ZMResponse(
                        when (e) {
                            is HttpException,
                            is ConnectException -> {
                                "网络连接异常"
                            }

                            is SocketTimeoutException -> {
                                "网络连接超时"
                            }

                            is JsonParseException -> {
                                "数据解析异常"
                            }

                            is CancellationException -> {
                                ""
                            }

                            else -> {
                                e.message ?: "No Message Error"
                            }
                        }, 110, null
                    )
                }
                dismissProgressDialog()
                // On failure the folded message is shown; for a cancelled request that message is
                // empty.
                if (response.success) {
                    val merchant = response.data
                    // A successful response with no merchant data means no record, which opens the
                    // web sign-up screen.
                    if (merchant == null) {
                        startActivity(
                            Intent(
                                requireContext(),
                                RegisterShopWebActivity::class.java
                            )
                        )
                    } else {
                        // States with no branch here do nothing.
                        when (merchant.state) {
                            // States 0 and 3 both reopen the native form with state 1 and the
                            // existing record serialized to JSON under oldData.
                            0 -> {
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        RegisterShopActivity::class.java
                                    ).putExtra("state", 1).putExtra("oldData", Gson().toJson(merchant))
                                )
                            }

                            // State 1 is the only one that opens the merchant center; it is also
                            // the state checkShop uses for the merchant-center label.
                            1 -> {
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        MerchantCenterActivity::class.java
                                    )
                                )
                            }

                            // States 2 and 4 only show a toast and open nothing.
                            2 -> {
                                toastFragment("您的商户已被临时冻结")
                            }

                            3 -> {
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        RegisterShopActivity::class.java
                                    ).putExtra("state", 1).putExtra("oldData", Gson().toJson(merchant))
                                )
                            }

                            4 -> {
                                toastFragment("您的商户已被永久冻结")
                            }

                            // State 5 opens the same form as 0 and 3, but passes state 2.
                            5 -> {
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        RegisterShopActivity::class.java
                                    ).putExtra("state", 2).putExtra("oldData", Gson().toJson(merchant)))
                            }
                        }
                    }
                } else {
                    toastFragment(response.message)
                }
            }
        }
    }

    /**
     * This and the next two handlers show the same toast text.
     */
    override fun showComingSoonMessage() {
        toastFragment("暂未开放，敬请期待")
    }

    override fun showComingSoonNotice() {
        toastFragment("暂未开放，敬请期待")
    }

    override fun showComingSoonHint() {
        toastFragment("暂未开放，敬请期待")
    }

    /**
     * Kept as a Lazy object so onDestroy can ask whether the pool exists without creating one just
     * to release it.
     */
    private val soundPoolLazy = lazy {
        SoundPool.Builder().build()
    }
    /**
     * The first access builds the pool, which happens only when a reward dialog is shown.
     */
    private val soundPool by soundPoolLazy

    /**
     * Handles only RESULT_OK with request 999; every other result falls through after the super
     * call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 999) {
            // Nullable: with no result intent, success is null and the failure branch runs.
            val success = data?.getBooleanExtra("success", false)
            // Defaults to empty text when the intent or the extra is missing.
            val message = data?.getStringExtra("message") ?: ""
            when (success) {
                true -> {
                    // A missing amount becomes 0.0 on both the intent default and the null
                    // fallback below.
                    val amount = data?.getDoubleExtra("amount", 0.00)
                    ReceiveRiceDialog().apply {
                        setAmount(amount ?: 0.00)
                        // A coin sound is loaded into the shared pool each time a reward dialog is
                        // built, and the returned sound ID goes to the dialog with the pool.
                        setSound(
                            soundPool,
                            soundPool.load(this@MineFragment.requireContext(), R.raw.coin, 1)
                        )
                    }.show(parentFragmentManager, "Received")
                }

                else -> {
                    // Launched because CommonDialogFragment.show is awaited for its Boolean result
                    // before any navigation.
                    launch {
                        // The rules page opens only when show returns true.
                        if (CommonDialogFragment.show(
                                parentFragmentManager,
                                "ReceiveRice",
                                { titleTv, contentTv, leftBt, rightBt ->
                                    contentTv.text = message
                                    rightBt.text = "奖励规则"
                                }
                            )) {
                            WebActivity.start(
                                requireContext(),
                                "奖励规则",
                                MallUrls.queryH5() + "?id=206"
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The pool is released only if it was created, and before super.onDestroy.
     */
    override fun onDestroy() {
        if (soundPoolLazy.isInitialized()) {
            soundPool.release()
        }
        super.onDestroy()
    }

    /**
     * Runs on every return to this tab, so the view model and merchant label are refreshed even
     * without a login-state change.
     */
    override fun onResume() {
        super.onResume()
        mineViewModel.updateUI()
        // Each resume sends a new merchant request and shows the progress dialog again.
        checkShop()
    }
}
