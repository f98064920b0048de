/*
 * Shows a merchant's store page: a header with the logo, name and score, and below it a two-column
 * staggered grid of that merchant's goods that loads more items one page at a time. onCreate sets
 * up the title bar, load-more, the filter bar, item clicks and search. It then shows one progress
 * dialog and starts the merchant request and the first goods request. Both requests fetch, convert
 * the result on the IO dispatcher, and turn any exception into a failed ZMResponse with code 110
 * before updating the UI. page, filterType and sortType describe the current query, and the goods
 * list that backs the adapter is written both by loadShopGoods and by the view model observer.
 */
package com.velviren.zlb.shop.business.mili_mall

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.mili_mall.adapter.MiliGoodsAdapter
import com.velviren.zlb.shop.business.model.Goods
import com.velviren.zlb.shop.business.model.MerchantInfo
import com.velviren.zlb.shop.common.AppActivity
import com.velviren.zlb.shop.config.loadUrl as loadImage
import com.velviren.zlb.shop.config.zmObserve as observeWith
import com.velviren.zlb.shop.viewmodel.GoodsListVM
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.formatNumber
import app.ext.runInLifeCycle as launchRequest
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import kotlinx.android.synthetic.main.activity_shop_home.*
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 店铺首页
 */
class MiliShopHomeActivity : AppActivity(R.layout.activity_shop_home) {

    /**
     * Nullable; it is appended to the merchant URL and sent as the merchantId parameter.
     */
    private val shopId by lazy { intent.getStringExtra("id") }
    /**
     * One-based. Load-more increments it before the request, and a failed or empty response rolls
     * it back.
     */
    private var page = 1

    /**
     * Backing list for goodsAdapter. Every change is followed by notifyDataSetChanged.
     */
    private val goods = ArrayList<Goods>()
    private val goodsAdapter: MiliGoodsAdapter by lazy { MiliGoodsAdapter(goods) }
    private val viewModel: GoodsListVM by lazy { ViewModelProvider(this).get(GoodsListVM::class.java) }
    /**
     * Sent as "type". Tapping a different filter resets sortType to 1.
     */
    private var filterType = 0
    private var sortType = 1

    /**
     * 商家信息
     */
    private fun loadMerchantInfo() {
        launchRequest {
            val response: ZMResponse<MerchantInfo> = try {
                val url = MallUrls.merchant() + shopId
                val requestResult = Api.coroutinesGet(url)
                withContext(Dispatchers.IO) {
                    // The anonymous subclass keeps the generic type argument in its superclass
                    // declaration, where it can be read at runtime.
                    object : ResponseConverter<MerchantInfo>(requestResult) {}.invoke(requestResult)
                }.also {
                    // Code 700 triggers onTokenExpired, but the response is still returned and
                    // handled below.
                    if (it.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                // Every failure becomes a response with code 110 and null data. A cancellation
                // gets an empty message.
                ZMResponse(
                    when (e) {
                        is HttpException, is ConnectException -> "网络连接异常"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> {
                            e.message ?: "No Message Error"
                        }
                    }, 110, null
                )
            }
            // A failed merchant request changes nothing on screen, but the dialog is still
            // dismissed.
            if (response.success) {
                response.data?.also { bindMerchantInfo(it) }
            }
            dismissProgressDialog()
        }
    }

    /**
     * 加载店铺商品
     */
    private fun loadShopGoods() {
        launchRequest {
            val response: ZMResponse<List<Goods>> = try {
                val url = MallUrls.riceGoodsList()
                val requestResult = Api.coroutinesGet(url,
                    mutableMapOf(
                        "merchantId" to shopId,
                        "type" to filterType,
                        "sortType" to sortType,
                        "current" to page,
                        "size" to 20
                    )
                )
                withContext(Dispatchers.IO) {
                    object : ResponseConverter<List<Goods>>(requestResult) {}.invoke(requestResult)
                }.also {
                    if (it.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                ZMResponse(
                    when (e) {
                        is HttpException, is ConnectException -> "网络连接异常"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> {
                            e.message ?: "No Message Error"
                        }
                    }, 110, null
                )
            }
            dismissProgressDialog()
            if (response.success) {
                // Page 1 means a new query, so the old items are cleared and the no-more-data flag
                // is reset so that load-more works again.
                if (page == 1) {
                    mRefreshLayout.resetNoMoreData()
                    goods.clear()
                    goodsAdapter.notifyDataSetChanged()
                }
                if (response.data.isNullOrEmpty()) {
                    // Rolling back makes the next load-more ask for the same page again. For
                    // example, if page 3 comes back empty, page becomes 2, and the next swipe
                    // requests 3 again.
                    if (page > 1)page--
                    mRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    response.data?.also { goods.addAll(it) }
                    goodsAdapter.notifyDataSetChanged()
                    mRefreshLayout.finishLoadMore()
                }
            } else {
                // The toast shows the mapped message, which is empty for a cancelled request.
                if (page > 1) page--
                mRefreshLayout.finishLoadMore()
                this@MiliShopHomeActivity.toast(response.message)
            }

        }
    }

    private fun bindMerchantInfo(info: MerchantInfo) {
        ivShopImage.loadImage(info.logo)
        tvShopName.text = info.merchantName
        // The "#0.0" pattern is used for the score.
        tvScore.text = info.userScore.formatNumber("#0.0")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBarHelper.apply {
            applyView(flTitle)
            applyReset()
            applyAlpha(true)
            applyBar()
        }
        tvLeft.setOnClickListener { onBackPressed() }
        // Pull-to-refresh is off, so only the filter bar resets page to 1.
        mRefreshLayout.setEnableRefresh(false)
        mRefreshLayout.setOnLoadMoreListener {
            page++
            loadShopGoods()
        }
        // Choosing a new type resets sort and page. Tapping type 3 again re-reads the price sort
        // from the filter layout. Tapping any other type again does nothing.
        filterLayout.onClick = { _, type ->
            if (filterType != type) {
                filterType = type
                sortType = 1
                page = 1
                loadShopGoods()
            } else if (type == 3) {
                filterType = type
                sortType = filterLayout.getPriceSort()
                page = 1
                loadShopGoods()
            }
        }

        mRvList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mRvList.adapter = goodsAdapter
        // An item with no id opens the detail screen with an empty string.
        goodsAdapter.setOnItemClickListener { _, _, position ->
            startActivity(
                Intent(this, MiliGoodsDetailActivity::class.java).putExtra("id", goods[position].id ?: "")
            )
        }
        //开始搜索
        tvContent.setOnClickListener {
            // The search screen gets the shop id under the key "mid".
            startActivity(Intent(this, MiliSearchActivity::class.java).putExtra("mid",shopId))
        }

        // View model results replace the whole list, so the view model's data must hold every page
        // loaded so far.
        viewModel.goodsLiveData.observeWith(this) {
            // Null values are ignored. A non-null list replaces everything shown, including pages
            // that loadShopGoods already appended.
            it?.also {
                goods.clear()
                goods.addAll(it)
                goodsAdapter.notifyDataSetChanged()
            }
        }

        // The view model is given the merchant id for its own loads.
        viewModel.setFilterParams(dealers = shopId)
        // Only one dialog is shown, but both loads dismiss it, so it closes when the first request
        // finishes.
        showProgressDialog()
        loadMerchantInfo()
        loadShopGoods()
    }
}
