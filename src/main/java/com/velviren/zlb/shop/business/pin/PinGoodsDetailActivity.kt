/*
 * Shows one group-buy goods item, identified by the "id" intent extra, and lets the user join,
 * share, or turn automatic joining on and off. fetchData pages through the detail endpoint and
 * hands each result to bindGoodsDetail, which fills the media pager, avatar row, order list,
 * recommendation grid and HTML description. The page counter is shared by refresh, load-more and
 * binding. Auto-join state lives in autoInfo, which checkAutoPinInfo loads and refreshAutoPinState
 * redraws after every open, close or purchase. Join actions need a bound detail, and the companion
 * bridges let helper classes reach this screen's private state and actions.
 */
package com.velviren.zlb.shop.business.pin

import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseApplication
import app.ext.dip as dipToPx
import app.ext.formatDecimal as formatNumber
import app.ext.gone
import app.ext.runInLifeCycle as launch
import app.ext.parseDate as parseDateTime
import app.ui.ImageUtils
import app.ext.setImage
import app.ext.ossResizeUrl as sizedImageUrl
import app.ext.buildSpannable as spannable
import app.ext.toast
import app.ext.visible
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.PlayerManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.ralbefen.mall.R
import com.velviren.core.base.BaseActivity
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.MainActivity
import com.velviren.zlb.shop.business.home.adapter.ImagePagerAdapter
import com.velviren.zlb.shop.business.model.GoodsImage
import com.velviren.zlb.shop.business.model.PinAutoInfo
import com.velviren.zlb.shop.business.model.PinGoods
import com.velviren.zlb.shop.business.model.PinGoodsDetail
import com.velviren.zlb.shop.business.model.PinInfo
import com.velviren.zlb.shop.business.model.PinUser
import com.velviren.zlb.shop.business.pin.adapter.PinUserHeadAdapter
import com.velviren.zlb.shop.business.pin.dialog.PinTipsDialog
import com.velviren.zlb.shop.common.WebActivity
import com.velviren.zlb.shop.config.buildGradientText
import com.velviren.zlb.shop.config.formatNumberShort
import com.velviren.zlb.shop.config.loadDataAutoFill as loadHtmlContent
import com.velviren.zlb.shop.dialog.SharePinGoodsDialog
import kotlinx.android.synthetic.main.activity_pin_goods_detail.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * 拼团详情
 */
class PinGoodsDetailActivity : BaseActivity(R.layout.activity_pin_goods_detail) {

    /**
     * Mutated once so that alpha changes from setTitleAlpha apply only to this title bar's
     * background, not to other views sharing the same drawable state. It is lazy, so it is first
     * read from setTitleAlpha inside onCreate.
     */
    private val titleBackground: Drawable by lazy {
        titleLayout.background.mutate()
    }
    /**
     * Avatars of people already in the group, rebuilt from the comma-separated avatars field on
     * every successful fetch.
     */
    private val pinUsers = ArrayList<PinUser>()
    private val userHeadAdapter by lazy {
        PinUserHeadAdapter(
            pinUsers,
            R.layout.item_list_pin_home_user2,
            9
        )
    }
    /**
     * Null when the launching intent has no "id" extra. It is sent as goodsId to every endpoint
     * this screen calls.
     */
    val goodsId by lazy { intent.getStringExtra("id") }
    /**
     * Backing list for pinOrderAdapter. bindGoodsDetail replaces its contents with virtualGroups
     * each time, and bridgeGetPinOrders hands out this same list.
     */
    private val pinOrders = ArrayList<PinInfo>()
    private val pinOrderAdapter by lazy {
        PinOrderAdapterLambda(this)()
    }
    /**
     * Accumulates across load-more pages and is cleared only when page 1 is bound.
     */
    private val recommendGoods = ArrayList<PinGoods>()
    private val recommendAdapter by lazy {
        object :
            BaseQuickAdapter<PinGoods, BaseViewHolder>(
                R.layout.item_grid_recommend_pin_goods,
                recommendGoods
            ) {
            /**
             * The strike-through is set once per created holder, so convert does not repeat it on
             * every rebind.
             */
            override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
                super.onItemViewHolderCreated(viewHolder, viewType)
                val originPrice = viewHolder.getView<TextView>(R.id.tvOriginPrice)
                originPrice.paintFlags = originPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            /**
             * The name is prefixed with the gradient people-count text. Prices go through
             * formatNumber and the sale count through formatNumberShort.
             */
            override fun convert(holder: BaseViewHolder, item: PinGoods) {
                val itemHolder = holder.setText(
                    R.id.tvName, buildGradientText(item.getPeopleCount(), context).append(item.name)
                )
                    .setText(
                        R.id.tvPrice,
                        "¥".spannable(RecommendPaddingApplier)
                            .append(formatNumber(item.price))
                    )
                // Requests a resized 300 by 300 image URL for the grid cell.
                itemHolder.setImage(R.id.ivImage, item.img.sizedImageUrl(300, 300))
                itemHolder.setText(R.id.tvOriginPrice, "¥${formatNumber(item.originPrice)}")
                    .setText(R.id.tvDownPrice, "直降${formatNumber(item.getDownPrice())}")
                    .setText(R.id.tvSaleCount, "已拼成${item.nowCount.formatNumberShort()}人")

            }
        }
    }
    /**
     * Backing list for the media pager and its "n/total" counter. A video, when present, is added
     * before the banners.
     */
    private val goodsImages = ArrayList<GoodsImage>()
    /**
     * Null until checkAutoPinInfo succeeds with data. While it is null, the auto-join and buy
     * buttons ignore taps.
     */
    private var autoInfo: PinAutoInfo? = null
    /**
     * The 1-based recommendation page, shared by refresh, load-more, fetchData and
     * bindGoodsDetail. fetchData sends it as "current" with a size of 20.
     */
    private var page = 1
    /**
     * The last bound detail. loadPage and showShareDialog do nothing until it is set.
     */
    private var detail: PinGoodsDetail? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts with applyAlpha(false), the same state setTitleAlpha uses for any value up to
        // 0.5.
        titleBarHelper.apply {
            applyReset()
            applyAlpha(false)
            applyView(titleLayout)
            applyBar()
        }
        tvBack.setOnClickListener { finish() }
        tvShare.setOnClickListener { showShareDialog() }
        // Opens the rules page in WebActivity, built from the H5 base URL with a fixed id query.
        tvRule.setOnClickListener {
            WebActivity.start(
                this, "拼团规则",
                MallUrls.queryH5() + "?id=300"
            )
        }
        tvOriginPrice.paintFlags = tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // Paired with PlayerManager.release in onDestroy.
        PlayerManager.init(this)
        rvUsers.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvUsers.adapter = userHeadAdapter
        rvRecommend.layoutManager = GridLayoutManager(this, 2)
        rvRecommend.adapter = recommendAdapter
        rvPinOrders.layoutManager = LinearLayoutManager(this)
        rvPinOrders.adapter = pinOrderAdapter
        // The pager height is the first value from getScreenSize divided by a fixed ratio; for
        // 1080 this gives 812.
        rvImages.layoutParams.height = (ImageUtils.getScreenSize(this)[0] / 1.3297872340425532).toInt()
        rvImages.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps the counter 1-based, so the third of five items shows "3/5".
                tvCount.text = "${position + 1}/${goodsImages.size}"
            }
        })
        // Opens another instance of this screen for the tapped goods, stacked on top of this one.
        recommendAdapter.setOnItemClickListener { _, _, position ->
            val bean = recommendGoods[position]
            startActivity(Intent(this, PinGoodsDetailActivity::class.java).putExtra("id", bean.id))
        }
        pinOrderAdapter.setOnItemChildClickListener { _, view, _ ->
            when (view.id) {
                // Only the tvAction child reacts, and it goes through the same loadPage(0) call as
                // the buy button.
                R.id.tvAction -> loadPage(0)
            }
        }
        tvDetailShow.setOnClickListener {
            // The selection state doubles as the expanded flag that the delayed check in
            // bindGoodsDetail reads.
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                tvDetailShow.text = "收起"
                infoScroll.visible()
            } else {
                tvDetailShow.text = "展开"
                infoScroll.gone()
            }
        }
        tvGoHome.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java).apply {
                // With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
                // activities above it are finished. This screen also finishes itself.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            })
            finish()
        }
        tvAutoPin.setOnClickListener {
            // There are three cases: without authorisation it offers the purchase dialog, when
            // already open it asks to close, and otherwise it asks to open and shows the estimated
            // cost.
            val bean = autoInfo ?: return@setOnClickListener
            if (bean.isAuth != true) {
                showOpenAutoPinDialog(bean)
                return@setOnClickListener
            }
            if (bean.isOpen == true) {
                // Here the left button confirms and closes; the right one is labelled cancel and
                // gets no listener here.
                PinTipsDialog.show(supportFragmentManager, null) { _, content, left, right ->
                    content.text = "确认要关闭自动拼团权限吗？"
                    left.text = "确认"
                    left.setOnClickListener {
                        // Closes the hosting dialog first. When the view is not inside a
                        // DialogFragment, the lookup yields null and nothing is dismissed.
                        it.dismissDialog()?.dismissAllowingStateLoss()
                        closeAuto()
                    }
                    right.text = "取消"
                }
            } else {
                // The button order is reversed here, so the right button confirms and opens.
                // totalAsset is divided by 100 before formatting, and a null totalAsset stays
                // null.
                PinTipsDialog.show(supportFragmentManager, null) { _, content, left, right ->
                    content.text = "您有自动拼团权限\n开启使用后将从您的佣金账户内扣除\n"
                        .spannable(SectionPaddingApplier)
                        .append(
                            "预计花费${
                                formatNumber(
                                    bean.totalAsset?.div(
                                        100
                                    )
                                )
                            }元"
                        )
                    left.text = "取消"
                    right.text = "确认"
                    right.setOnClickListener {
                        it.dismissDialog()?.dismissAllowingStateLoss()
                        openAutoPin()
                    }
                }
            }
        }
        // If the user is already in a group, this shares instead of joining again; otherwise it
        // hands off to loadPage(0).
        tvBuyNow.setOnClickListener {
            val bean = autoInfo ?: return@setOnClickListener
            if (bean.isInPin == true) {
                showShareDialog()
            } else {
                loadPage(0)
            }
        }
        //滚动
        mScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY <= dipToPx(60)) {
                // Maps the first dip(60) of scroll onto 0..1, and beyond that the title stays
                // fully opaque. With dip(60) at 180 px, a scrollY of 90 gives 0.5.
                val value = when {
                    scrollY == 0 -> 0f
                    else -> {
                        val value = scrollY.toFloat() / dipToPx(60)
                        if (value > 1) 1f else value
                    }
                }
                setTitleAlpha(value)
            } else {
                setTitleAlpha(1f)
            }
        })
        // Pull-to-refresh restarts from page 1, which makes bindGoodsDetail rebuild the pager and
        // clear the recommendations.
        mRefreshLayout.setOnRefreshListener {
            page = 1
            fetchData()
        }
        mRefreshLayout.setOnLoadMoreListener {
            // Load-more advances the page first. fetchData and bindGoodsDetail step it back when
            // the page fails or comes back empty.
            page++
            fetchData()
        }
        // Starts fully transparent to match a scrollY of 0.
        setTitleAlpha(0f)
        mDetailWebView.webViewClient = PinWebViewClient()
        // fetchData dismisses this once the first response or error arrives.
        showProgressDialog()
        fetchData()
        // Loaded separately from fetchData; it fills autoInfo and the two bottom buttons.
        refreshAutoPinState()
    }

    override fun onDestroy() {
        // Releases the player set up in onCreate before the activity tears down.
        PlayerManager.release()
        super.onDestroy()
    }

    /**
     * type is passed to PinDetailLoader unchanged, and every call in this screen passes 0.
     */
    private fun loadPage(type: Int = 0) {
        // With no detail yet there is nothing to act on, so the call is dropped without feedback.
        val current = detail ?: return
        launch {
            PinDetailLoader(current, this@PinGoodsDetailActivity, type).load()
        }
    }

    /**
     * Shares the last bound detail through the "data" argument. Nothing happens before the first
     * successful fetch.
     */
    private fun showShareDialog() {
        val data = detail ?: return
        val dialog = SharePinGoodsDialog()
        dialog.arguments = bundleOf(
            "data" to data
        )
        dialog.show(supportFragmentManager, "share")
    }

    /**
     * Turns on auto-join for goodsId on the server, then re-reads the state so the buttons reflect
     * it.
     */
    private fun openAutoPin() {
        showProgressDialog(cancelable = false)
        launch {
            val response: ZMResponse<Any> = try {
                val body = Api.coroutinesGet(
                    MallUrls.pinStartAuto(),
                    mapOf("goodsId" to goodsId)
                )
                val result = withContext(Dispatchers.IO) {
                    // The TypeToken keeps the generic ZMResponse<Any> type that Gson needs to
                    // build the envelope. Reading the body and parsing both run on the IO
                    // dispatcher.
                    Gson().fromJson<ZMResponse<Any>>(
                        body.string(),
                        object : TypeToken<ZMResponse<Any>>() {}.type
                    )
                }
                // Code 700 triggers onTokenExpired, but the response is still returned and handled
                // like any other.
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                // Maps failures to user-facing text, and cancellation maps to an empty message.
                val message = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                // Wraps the failure in a response with code 110 and no data, so success and
                // failure share the code below.
                ZMResponse(message, 110, null)
            }
            // Dismissed on both paths before the result is handled.
            dismissProgressDialog()
            if (response.success) {
                refreshAutoPinState()
            } else {
                toast(response.message)
            }
        }
    }

    /**
     * Mirrors openAutoPin against the end endpoint, with the same parsing, code 700 handling and
     * error mapping.
     */
    private fun closeAuto() {
        showProgressDialog(cancelable = false)
        launch {
            val response: ZMResponse<Any> = try {
                val body = Api.coroutinesGet(
                    MallUrls.pinEndAuto(),
                    mapOf("goodsId" to goodsId)
                )
                val result = withContext(Dispatchers.IO) {
                    Gson().fromJson<ZMResponse<Any>>(
                        body.string(),
                        object : TypeToken<ZMResponse<Any>>() {}.type
                    )
                }
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                val message = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse(message, 110, null)
            }
            dismissProgressDialog()
            if (response.success) {
                refreshAutoPinState()
            } else {
                toast(response.message)
            }
        }
    }

    /**
     * Loads one page of the detail for goodsId. The same response carries the goods data and that
     * page's recommendations.
     */
    private fun fetchData() {
        launch {
            val response: ZMResponse<PinGoodsDetail> = try {
                val body = Api.coroutinesGet(
                    MallUrls.pinGoodsDetail(),
                    mapOf("goodsId" to goodsId, "current" to page, "size" to 20)
                )
                val result = withContext(Dispatchers.IO) {
                    Gson().fromJson<ZMResponse<PinGoodsDetail>>(
                        body.string(),
                        object : TypeToken<ZMResponse<PinGoodsDetail>>() {}.type
                    )
                }
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                val message = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse(message, 110, null)
            }
            dismissProgressDialog()
            // Both are finished whichever gesture started the request.
            mRefreshLayout.finishRefresh()
            mRefreshLayout.finishLoadMore()
            if (response.success) {
                // A successful response with null data binds nothing.
                response.data?.apply {
                    bindGoodsDetail(this)
                }
            } else {
                // Undoes the load-more increment so the next load-more asks for the same page.
                // Page 1 is never decremented here.
                if (page > 1) {
                    page--
                }
                toast(response.message)
            }
        }
    }


    /**
     * The parameter is named it, so inside the banners and avatars lambdas it is shadowed by each
     * split string.
     */
    private fun bindGoodsDetail(it: PinGoodsDetail) {
        detail = it
        // The media list and its pager adapter are rebuilt only on page 1; later pages leave the
        // pager untouched.
        if (page == 1) {
            goodsImages.clear()
            // For example, a video plus banners "a.jpg,b.jpg" yields three items, type 1 first and
            // then two of type 0, and the counter shows "1/3".
            if (!it.videoPath.isNullOrEmpty()) {
                goodsImages.add(GoodsImage().apply {
                    type = 1
                    url = it.videoPath
                })
            }
            it.banners?.split(",")?.map {
                GoodsImage().apply {
                    type = 0
                    url = it
                }
            }?.apply {
                goodsImages.addAll(this)
            }
            if (goodsImages.isNotEmpty()) {
                tvCount.text = "1/${goodsImages.size}"
            }
            rvImages.adapter = ImagePagerAdapter(this, goodsImages)
        }
        // Avatars and orders are replaced on every page, so load-more also refreshes them with the
        // latest values.
        pinUsers.clear()
        it.avatars?.split(",")?.map {
            PinUser().apply {
                avatar = it
            }
        }?.apply {
            pinUsers.addAll(this)
        }
        userHeadAdapter.notifyDataSetChanged()
        tvPrice.text = formatNumber(it.price)
        tvOriginPrice.text = "¥${formatNumber(it.originPrice)}"
        tvPinType.text = "${it.pinCount}人团"
        tvDownPrice.text = "直降${formatNumber(it.getDownPrice())}元"
        tvName.text = it.goodsName
        tvSaleCount.text = "已拼成${formatNumber(it.joinCount?.toDouble())}件"
        tvAlreadyPin.text = "已拼${formatNumber(it.areaSuccessCount?.toDouble())}次"
        tvFailTips.text = "未拼中全额退¥${formatNumber(it.price)}"

        pinOrders.clear()
        it.virtualGroups?.apply {
            pinOrders.addAll(this)
        }
        pinOrderAdapter.notifyDataSetChanged()

        tvPinOrderCount.text = "${it.nowCount}人拼团中，快来一起拼"
        if (page == 1) {
            recommendGoods.clear()
        }
        // An empty recommendation page steps the page back, so on page 2 the next load-more asks
        // for page 2 again. On page 1 it drops to 0, and the next load-more requests page 1, which
        // resets the media and recommendations.
        if (it.recommendGoods.isNullOrEmpty()) {
            page--
        } else {
            // The !! holds because the null-or-empty case is handled above.
            recommendGoods.addAll(it.recommendGoods!!)
        }
        recommendAdapter.notifyDataSetChanged()
        // The description HTML is loaded into the web view inside infoScroll while infoScroll is
        // still visible.
        mDetailWebView.loadHtmlContent(it.goodsMark, "text/html; charset=utf-8", "utf-8")
        // One second after loading, this collapses the description unless the user has expanded
        // it. The isDestroyed check avoids touching the views of a finished activity.
        mDetailWebView.postDelayed({
            if (isDestroyed) {
                return@postDelayed
            }
            if (!tvDetailShow.isSelected) {
                infoScroll.gone()
            }
        }, 1000)
    }

    /**
     * value runs from 0 to 1. The title style switches above 0.5 and the background alpha follows
     * linearly, so 0.5 gives 127.
     */
    private fun setTitleAlpha(value: Float) {
        titleBarHelper.apply {
            applyAlpha(value > 0.5f)
            applyBar()
        }
        titleBackground.alpha = (value * 255).toInt()
    }

    /**
     * Re-queries the auto-join info, then redraws tvAutoPin and tvBuyNow from autoInfo whether or
     * not the query succeeded. A failed query redraws from the previous autoInfo.
     */
    private fun refreshAutoPinState() {
        checkAutoPinInfo {
            val bean = autoInfo ?: return@checkAutoPinInfo
            tvAutoPin.visible()
            if (bean.isOpen == true) {
                // The open state shows a two-line label with the expiry formatted as month/day.
                tvAutoPin.text = "自动拼团中\n" + "有效期至${bean.expiration.parseDateTime()?.toString("M/dd")}"
                tvAutoPin.textSize = 14f
                tvAutoPin.setBackgroundResource(R.drawable.shape_999_30r)
            } else {
                tvAutoPin.textSize = 16f
                tvAutoPin.setBackgroundResource(R.drawable.shape_fe6_ff9_30r)
                tvAutoPin.text = "自动拼团"
            }
            // The buy button text follows isInPin, matching the branch its click listener takes.
            tvBuyNow.run {
                if (autoInfo?.isInPin == true) {
                    textSize = 14f
                    text = "拼团中\n分享好友参与"
                } else {
                    textSize = 16f
                    text = "一键拼团"
                }
            }
        }
    }

    /**
     * Request code 7 is the purchase screen started from showOpenAutoPinDialog, and only RESULT_OK
     * triggers a refresh.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 7) {
                refreshAutoPinState()
            }
        }
    }

    /**
     * Offers unlocking for c.rice coupons or c.price. c is also passed on to PayAutoPinActivity as
     * "data".
     */
    private fun showOpenAutoPinDialog(c: PinAutoInfo) {
        launch {
            // awaitChoice suspends until the dialog closes. Only a true result opens the purchase
            // screen.
            val b = PinTipsDialog.awaitChoice(supportFragmentManager) { _, content, left, right ->
                content.text = "您还没有自动拼团权限\n"
                    .spannable(SectionPaddingApplier)
                    .append(
                        "使用${
                            formatNumber(c.rice)
                        }个助农券或${
                            formatNumber(c.price)
                        }元即可开通自动权限"
                    )
                left.text = "确认离开"
                right.text = "立即兑换"
            }
            if (b) {
                // Request code 7 must match the check in onActivityResult.
                startActivityForResult(
                    Intent(
                        this@PinGoodsDetailActivity,
                        PayAutoPinActivity::class.java
                    ).putExtra("data", c), 7
                )
            }
        }
    }

    /**
     * callback receives whether the request succeeded. The info itself is stored in autoInfo
     * rather than passed, and no progress dialog is shown.
     */
    private fun checkAutoPinInfo(callback: ((Boolean) -> Unit)?) {
        launch {
            val params = mapOf(
                "goodsId" to goodsId
            )
            val response: ZMResponse<PinAutoInfo> = try {
                val body = Api.coroutinesGet(MallUrls.pinAutoInfo(), params)
                val result = withContext(Dispatchers.IO) {
                    Gson().fromJson<ZMResponse<PinAutoInfo>>(
                        body.string(),
                        object : TypeToken<ZMResponse<PinAutoInfo>>() {}.type
                    )
                }
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                val message = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse(message, 110, null)
            }
            // A failed request or null data leaves the previous autoInfo in place.
            if (response.success) {
                response.data?.apply {
                    autoInfo = this
                }
            } else {
                toast(response.message)
            }
            // Invoked on both paths, after autoInfo has been updated.
            callback?.invoke(response.success)
        }
    }

    /** Starts auto-joining this goods' groups (PinDetailLoader, when a free join is left). */
    fun autoPin() = openAutoPin()

    /** The dialog that shows this button, for buttons whose clicks the binder takes over. */
    private fun View.dismissDialog(): DialogFragment? =
        runCatching { FragmentManager.findFragment<DialogFragment>(this) }.getOrNull()

    /** Reach this screen's state from the helpers that work for it. */
    companion object {
        // Returns the live list the order adapter shows, not a copy, so changes need
        // notifyDataSetChanged on that adapter.
        fun bridgeGetPinOrders(activity: PinGoodsDetailActivity) = activity.pinOrders

        // May be null before the first successful check.
        fun bridgeGetAutoInfo(activity: PinGoodsDetailActivity) = activity.autoInfo

        // callback gets only the success flag, so read the new state from bridgeGetAutoInfo
        // afterwards.
        fun bridgeCheckAutoPin(activity: PinGoodsDetailActivity, callback: (Boolean) -> Unit) =
            activity.checkAutoPinInfo(callback)

        fun bridgeShowOpenAutoPinDialog(activity: PinGoodsDetailActivity, info: PinAutoInfo) =
            activity.showOpenAutoPinDialog(info)

        // Asks for no confirmation; the in-screen flow confirms through PinTipsDialog first.
        fun bridgeCloseAuto(activity: PinGoodsDetailActivity) = activity.closeAuto()

        // Does nothing until a detail has been bound.
        fun bridgeLoadPage(activity: PinGoodsDetailActivity, type: Int) = activity.loadPage(type)
    }
}
