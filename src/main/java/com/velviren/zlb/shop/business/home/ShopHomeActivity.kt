/*
 * Shows a shop's home screen: a merchant header fetched directly from the network and a two-column
 * grid of the shop's goods driven by GoodsListVM. The shop id from the "id" extra is set as the
 * dealers filter before the first goods load. Pull-to-refresh, filter taps and the first load all
 * go through the view model. Its goodsLiveData refills the list shared with the adapter, and its
 * loadingLiveData drives the refresh indicator. The progress dialog shown in onCreate is dismissed
 * only when the merchant request finishes.
 */
package com.velviren.zlb.shop.business.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.JsonParseException
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.tri.refresh.ZMSmartRefreshLayout
import com.velviren.zlb.shop.R
import com.velviren.zlb.shop.business.home.adapter.RecommendGoodsAdapter
import com.velviren.zlb.shop.business.model.Goods
import com.velviren.zlb.shop.business.model.MerchantInfo
import com.velviren.zlb.shop.common.AppActivity
import com.velviren.zlb.shop.config.loadUrl
import com.velviren.zlb.shop.config.zmObserve as observeWith
import com.velviren.zlb.shop.view.GoodsFilterLayout
import com.velviren.zlb.shop.viewmodel.BannerVM
import com.velviren.zlb.shop.viewmodel.GoodsListVM
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.formatNumber
import app.ext.gone
import app.ext.isNotEmptyString
import app.ext.runInLifeCycle as launchRequest
import app.ext.visible
import app.mall.api.Api
import app.mall.api.MallUrls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * 店铺首页 商家详情信息
 */
class ShopHomeActivity : AppActivity(com.ralbefen.mall.R.layout.activity_shop_home) {

    /**
     * Read lazily from the "id" extra; start() stores "" for a null id, but a launch that sets no
     * extra leaves this null.
     */
    private val shopId by lazy { intent.getStringExtra("id") }
    /**
     * The adapter holds this same list instance, so new data is copied into it in place and the
     * adapter is notified, rather than the list being replaced.
     */
    private val goodsList = arrayListOf<Goods>()
    private val recommendAdapter by lazy { RecommendGoodsAdapter(goodsList) }

    private val goodsListVM by lazy { ViewModelProvider(this).get(GoodsListVM::class.java) }
    private val bannerVM by lazy { ViewModelProvider(this).get(BannerVM::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBarHelper.run {
            applyView(findViewById(R.id.flTitle))
            applyReset()
            applyAlpha(true)
            applyBar()
        }
        findViewById<TextView>(R.id.tvLeft).setOnClickListener { onBackPressed() }

        // Load-more is turned off, so refreshing reloads the whole list through the view model
        // with whatever filter is currently set.
        findViewById<ZMSmartRefreshLayout>(R.id.mRefreshLayout).run {
            setEnableLoadMore(false)
            setOnRefreshListener {
                launchRequest {
                    goodsListVM.loadData()
                }
            }
        }
        // A filter tap clears the refresh layout's no-more-data state, then passes the chosen type
        // together with the current price sort to the view model.
        findViewById<GoodsFilterLayout>(R.id.filterLayout).onClick = { _, type ->
            findViewById<ZMSmartRefreshLayout>(R.id.mRefreshLayout).resetNoMoreData()
            goodsListVM.changeFilter(type, findViewById<GoodsFilterLayout>(R.id.filterLayout).getPriceSort())
        }

        findViewById<RecyclerView>(R.id.mRvList).run {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = recommendAdapter
            // The position indexes goodsList directly, which works because the adapter shows that
            // same list; a null goods id is sent as "".
            recommendAdapter.setOnItemClickListener { _, _, position ->
                val item = goodsList[position]
                val intent = Intent(this@ShopHomeActivity, GoodsDetailActivity::class.java)
                intent.putExtra("id", item.id ?: "")
                startActivity(intent)
            }
        }

        //进入商品搜索
        findViewById<TextView>(R.id.tvContent).setOnClickListener {
            val intent = Intent(this,SearchActivity::class.java)
            // The "mid" extra is added only when shopId is non-null.
            shopId?.let { intent.putExtra("mid", it) }
            startActivity(intent)
        }

        // Null emissions are ignored, so the previously shown goods stay on screen.
        goodsListVM.goodsLiveData.observeWith(this) {
            if (it != null) {
                goodsList.clear()
                goodsList.addAll(it)
                recommendAdapter.notifyDataSetChanged()
            }
        }

        // True starts the refresh animation and false stops it; null changes nothing.
        goodsListVM.loadingLiveData.observeWith(this) {
            if (it != null) {
                if (it) {
                    findViewById<ZMSmartRefreshLayout>(R.id.mRefreshLayout).autoRefresh()
                } else {
                    findViewById<ZMSmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
                }
            }
        }

        // This must run before loadShopGoods so that the first goods request already carries the
        // shop filter.
        goodsListVM.setFilterParams(dealers = shopId)
        // Only loadMerchantInfo dismisses this dialog; the goods load does not.
        showProgressDialog()
        loadMerchantInfo()
        loadShopGoods()

        bannerVM.getBanner()
    }

    private fun loadMerchantInfo() {
        launchRequest {
            // Every Throwable is turned into a ZMResponse with code 110 and null data, so success
            // and failure continue along the same path below.
            val result: ZMResponse<MerchantInfo> = try {
                val body = Api.coroutinesGet(MallUrls.merchant() + shopId)
                // parse the response body off the main thread
                val response = withContext(Dispatchers.IO) {
                    object : ResponseConverter<MerchantInfo>(body) {}.invoke(body)
                }
                // Code 700 tells the application the token has expired, but the response is still
                // returned and checked for success.
                if (response.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                // The message depends on the exception type; cancellation gives an empty message,
                // and unknown errors use e.message or a fixed fallback.
                val message = when (e) {
                    is HttpException, is ConnectException -> "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38"
                    is SocketTimeoutException -> "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6"
                    is JsonParseException -> "\u6570\u636e\u89e3\u6790\u5f02\u5e38"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse(message, 110, null)
            }
            // On failure the header keeps its layout defaults, and no message is shown here.
            if (result.success) {
                result.data?.let { data -> bindMerchantInfo(data) }
            }
            // Reached after both a successful response and a caught exception.
            dismissProgressDialog()
        }
    }

    private fun loadShopGoods() {
        launchRequest {
            goodsListVM.loadData()
        }
    }

    private fun bindMerchantInfo(data: MerchantInfo) {
        findViewById<ImageView>(R.id.ivShopImage).loadUrl(data.logo)
        findViewById<TextView>(R.id.tvShopName).text = data.merchantName
        findViewById<TextView>(R.id.tvScore).text = data.userScore.formatNumber("#0.0")
        // The banner is shown and loaded at 600 by 600 only when headPicture is non-empty;
        // otherwise it is set to gone so it takes no space.
        if (data.headPicture.isNotEmptyString()) {
            findViewById<ShapeableImageView>(R.id.ivAdImage).visible()
            findViewById<ShapeableImageView>(R.id.ivAdImage).loadUrl(
                data.headPicture,
                600,
                600
            )
        } else {
            findViewById<ShapeableImageView>(R.id.ivAdImage).gone()
        }
    }

    companion object {
        /**
         * A null id is stored as "", so shopId then sees an empty string rather than null.
         */
        fun start(activity: Activity, id: String?) {
            val intent = Intent(activity, ShopHomeActivity::class.java)
            intent.putExtra("id", id ?: "")
            activity.startActivity(intent)
        }
    }
}
