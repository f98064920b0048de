/*
 * Shows one goods item, whose id comes from the "id" extra; it fetches the record, fills an image
 * and video pager, price, name, an HTML description and a shop card, and hands the record to
 * GoodsSpecVM for the spec dialog. Scrolling drives the title bar: its background fades in over
 * the first 60dp, and the highlighted tab switches once the scroll passes the detail title minus
 * the title bar height. The tab buttons scroll back to those same offsets. Both network calls run
 * the same wrapper, where code 700 triggers token expiry handling and any thrown error becomes a
 * code 110 response with a readable message.
 */
package com.velviren.zlb.shop.business.mili_mall

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.forEachIndexed
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.dip as dipToPx
import app.ext.formatNumber
import app.ext.formatNumber as formatPrice
import app.ext.invisible
import app.ext.runInLifeCycle as launchSafe
import app.ext.loadDataWithAutoFill
import app.ext.optString
import app.ui.ImageUtils.getScreenSize as screenWidth
import app.ext.toast
import app.ext.visible
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.PlayerManager
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.home.adapter.ImagePagerAdapter
import com.velviren.zlb.shop.business.message.ChatActivity
import com.velviren.zlb.shop.business.model.GoodsDetail
import com.velviren.zlb.shop.business.model.GoodsImage
import com.velviren.zlb.shop.common.AppActivity
import com.velviren.zlb.shop.config.loadUrl as loadImage
import com.velviren.zlb.shop.config.zmObserve as observeWith
import com.velviren.zlb.shop.dialog.GoodsSpecDialog
import com.velviren.zlb.shop.viewmodel.GoodsSpecVM
import kotlinx.android.synthetic.main.activity_mili_goods_detail.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class MiliGoodsDetailActivity :
    AppActivity(com.ralbefen.mall.R.layout.activity_mili_goods_detail) {

    companion object {

        /**
         * The id is stored under "id", the key goodsId reads lazily when the screen starts.
         */
        fun launch(activity: Activity, id: String) {
            activity.startActivity(
                Intent(activity, MiliGoodsDetailActivity::class.java).putExtra(
                    "id",
                    id
                )
            )
        }
    }

    /**
     * Stays null until a load succeeds, so the shop, contact and spec handlers do nothing or pass
     * an empty name before then.
     */
    private var goodsDetail: GoodsDetail? = null
    private var cartCount: Int = 0

    /**
     * Shared by the pager adapter and the page counter; a video entry, when present, is always
     * first.
     */
    private val goodsImages = arrayListOf<GoodsImage>()
    private val goodsSpecVM by lazy {
        ViewModelProvider(this).get(GoodsSpecVM::class.java)
    }

    private val goodsId by lazy { intent.getStringExtra("id") }
    private val titleBackground by lazy {
        titleLayout.background.mutate()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with request code 33 carries the page to show; a missing "position" falls back
        // to page 0.
        if (resultCode == Activity.RESULT_OK && requestCode == 33 && data != null) {
            val position = data.getIntExtra("position", 0)
            tvCount.text = "${position + 1}/${goodsImages.size}"
            // Setting the pager only when the page differs skips a redundant page change.
            if (rvImages.currentItem != position) {
                rvImages.currentItem = position
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        titleBarHelper.applyReset()
        // 设置透明度
        titleBarHelper.applyAlpha(false)
        titleBarHelper.applyView(titleLayout)
        titleBarHelper.applyBar()
        PlayerManager.init(this)
        titleLayout.background = titleBackground
        tvBack.setOnClickListener {
            onBackPressed()
        }

        tvShop.setOnClickListener {
            goodsDetail?.let {
                startActivity(
                    Intent(
                        this,
                        MiliShopHomeActivity::class.java
                    ).putExtra("id", it.merchantId)
                )
            }
        }

        // The pager's first child is its inner list; disabling overscroll on it removes the edge
        // glow.
        if (rvImages.childCount > 0) {
            rvImages.getChildAt(0)
                ?.overScrollMode = View.OVER_SCROLL_NEVER
        }

        val imageWidth = screenWidth(this)[0]
        // Height keeps a 500:376 ratio to screen width, e.g. 1080 px wide gives 1080 / 1.3298 ≈
        // 812 px.
        rvImages.layoutParams.height = ((imageWidth.toDouble() / (500.0 / 376.0))).toInt()
        rvImages.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                tvCount.text = "${position + 1}/${goodsImages.size}"
            }
        })
        mScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val index = if (scrollY < (tvItemTitle.top - titleLayout.measuredHeight)) 0 else 1
            updateTabs(index)
            // Alpha rises linearly with scroll, e.g. at a density where 60dp is 180 px, scrollY 90
            // gives 0.5; beyond 60dp it stays fully opaque.
            if (scrollY <= dipToPx(60)) {
                val alphaValue = if (scrollY == 0) {
                    0f
                } else {
                    val value: Float = scrollY.toFloat() / dipToPx(60)
                    if (value > 1) 1f else value
                }
                updateTitleAlpha(alphaValue)
            } else {
                updateTitleAlpha(1f)
            }
        })
        tvTabGoods.setOnClickListener {
            if (!it.isSelected) {
                // Alpha drops to 0 at once; the scroll listener then keeps it in step while the
                // smooth scroll runs.
                updateTitleAlpha(0f)
                scrollToSection(0)
            }
        }
        tvTabDetails.setOnClickListener {
            if (!it.isSelected) {
                scrollToSection(1)
                // Early steps of the smooth scroll still fall below the threshold and mark tab 0,
                // so tab 1 is marked again 100 ms later.
                it.postDelayed({ updateTabs(1) }, 100)
            }
        }

        rlShopInfo.setOnClickListener {
            goodsDetail?.let {
                startActivity(
                    Intent(
                        this,
                        MiliShopHomeActivity::class.java
                    ).putExtra("id", it.merchantId)
                )
            }
        }
        // 规格选择
        tvChoose.setOnClickListener {
            // Opens the spec dialog with an empty name if the record has not loaded yet.
            GoodsSpecDialog.show(supportFragmentManager, goodsDetail?.goodsName ?: "", 1)
        }
        tvBuyNow.setOnClickListener {
            GoodsSpecDialog.show(supportFragmentManager, goodsDetail?.goodsName ?: "", 1)
        }
        // 联系商家
        tvContact.setOnClickListener {
            // Runs only once merchant info is loaded; a null merchant id is passed as an empty
            // string.
            goodsDetail?.goodsMerchantInfo?.let {
                openImChat(it.id ?: "")
            }
        }
        updateTitleAlpha(0f)
        mDetailWebView.webViewClient = DetailWebViewClient()
        // The chosen spec name is cached so a later buy count change can show it again.
        goodsSpecVM.selectedSkuLive.observeWith(this) {
            it?.let {
                selectedSpec = it.grepName ?: ""
                tvChoose.text = selectedSpec
            }
        }
        goodsSpecVM.mBuyCount.observe(this) {
            it?.let {
                // Only positive counts are kept; zero or negative leaves cartCount and the label
                // unchanged.
                if (it > 0) {
                    cartCount = it
                    tvChoose.text = selectedSpec
                }
            }
        }
        // 开始拉取数据
        showProgressDialog()
        getGoodsInfo()
    }

    override fun onDestroy() {
        // The player is released before the activity's own teardown runs.
        PlayerManager.release()
        super.onDestroy()
    }

    /**
     * The URL is riceGoods() plus the raw id; the body is converted on the IO dispatcher and the
     * result is handled back in the launching scope.
     */
    private fun getGoodsInfo() {
        launchSafe {
            val response: ZMResponse<GoodsDetail> = try {
                val responseBody =
                    Api.coroutinesGet(MallUrls.riceGoods() + goodsId)
                val result =
                    withContext(Dispatchers.IO) {
                        object : ResponseConverter<GoodsDetail>(responseBody) {}.invoke(responseBody)
                    }
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                // Each failure is mapped to a message; cancellation gets an empty one.
                val message = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse(message, 110, null)
            }
            // Spec loading always starts after the detail request finishes, whether or not it
            // succeeded.
            goodsSpecVM.loadRiceGoodsSpec(goodsId)
            dismissProgressDialog()
            // A success with null data stores null and leaves the views unfilled.
            if (response.success) {
                goodsDetail = response.data
                response.data?.also {
                    goodsSpecVM.setGoods(it)
                    bindGoodsDetail(it)
                }
            } else this@MiliGoodsDetailActivity.toast(response.message)
        }
    }

    private var selectedSpec: String = ""

    /**
     * Rebuilds the media list from scratch, so binding twice does not duplicate entries.
     */
    private fun bindGoodsDetail(detail: GoodsDetail) {
        goodsImages.clear()
        // Type 1 marks the video entry and type 0 a picture, for ImagePagerAdapter.
        if (!detail.videoPath.isNullOrEmpty()) {
            goodsImages.add(GoodsImage().apply {
                type = 1
                url = detail.videoPath
            })
        }
        // A value with no comma gives one picture, and an empty string gives one entry with an
        // empty url.
        detail.introImage?.split(",")?.also {
            goodsImages.addAll(it.map {
                GoodsImage().apply {
                    this.type = 0
                    this.url = it
                }
            })
        }
        // A new adapter is created on each bind, over the same list instance.
        rvImages.adapter = ImagePagerAdapter(this, goodsImages)
        tvPrice.text = "${detail.price.formatPrice()}"
        tvName.text = detail.goodsName
        mDetailWebView.loadDataWithAutoFill(detail.introH5)
        detail.goodsMerchantInfo?.also {
            ivShopImage.loadImage(it.logo)
            tvShopName.text = it.merchantName
            tvScore.text = it.userScore.formatNumber("#0.0")
        }
    }

    /**
     * Offset 0 is the top of the page; otherwise the detail title ends up just under the title
     * bar.
     */
    private fun scrollToSection(index: Int) {
        mScrollView.smoothScrollTo(
            0,
            if (index == 0) 0 else tvItemTitle.top - titleLayout.measuredHeight
        )
    }

    /**
     * The child at the given index is selected and drawn bold; all others are cleared.
     */
    private fun updateTabs(index: Int) {
        llTabs.forEachIndexed { idx, view ->
            view.isSelected = (index == idx)
            if (view is TextView) {
                view.paint.isFakeBoldText = index == idx
                view.paint.isAntiAlias = true
            }
        }
    }

    /**
     * Above 0.5 the bar switches style; e.g. 0.5 gives a background alpha of 127 and an icon alpha
     * of 127, since the icons fade out as the bar fades in.
     */
    private fun updateTitleAlpha(alphaValue: Float) {
        // 设置透明度
        titleBarHelper.applyAlpha(alphaValue > 0.5F)
        titleBarHelper.applyBar()
        llTabs.alpha = alphaValue
        titleBackground.alpha = (255F * alphaValue).toInt()
        if (alphaValue == 0F) {
            // An invisible tab row receives no touches, so the tabs can't be tapped while the bar
            // is fully transparent.
            llTabs.invisible()
        } else {
            llTabs.visible()
        }
        val iconAlpha = ((1F - alphaValue) * 255F).toInt()
        tvBack.setIconAlpha(iconAlpha)
        tvShop.setIconAlpha(iconAlpha)
    }

    /**
     * Uses a mutated background so fading one icon leaves other views alone; the view is selected
     * only when fully faded, that is at title alpha 1.
     */
    private fun ImageView.setIconAlpha(iconAlpha: Int) {
        val drawable = background.mutate()
        drawable.alpha = iconAlpha
        isSelected = iconAlpha == 0
    }

    /**
     * Posts the merchant id and opens chat with the returned "imAccount" as the conversation id;
     * any failure shows one fixed toast, while a success without data does nothing.
     */
    private fun openImChat(merchantId: String) {
        launchSafe {
            val response: ZMResponse<JsonObject> = try {
                val responseBody = Api.coroutinesPost(
                    MallUrls.ringLetterInfoByUserId(),
                    mapOf("merchantId" to merchantId)
                )
                val result =
                    withContext(Dispatchers.IO) {
                        object : ResponseConverter<JsonObject>(responseBody) {}.invoke(responseBody)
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
            if (response.success) {
                response.data?.also {
                    val conversationId = it.optString("imAccount")
                    startActivity(
                        Intent(
                            this@MiliGoodsDetailActivity,
                            ChatActivity::class.java
                        ).putExtra("conversationId", conversationId)
                    )
                }
            } else this@MiliGoodsDetailActivity.toast("获取商家信息异常")
        }
    }

    class DetailWebViewClient : WebViewClient() {

        /**
         * Every link is loaded in this same WebView, and returning true means the click has been
         * handled here.
         */
        override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
            webView?.loadUrl(url.toString())
            return true
        }
    }
}
