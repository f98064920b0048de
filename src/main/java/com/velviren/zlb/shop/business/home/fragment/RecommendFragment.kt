/*
 * Runs the recommend tab of the home screen: a banner carousel, a horizontal strip of hot goods, a
 * paged two-column grid of guess-you-like goods, shortcut entries that open other screens,
 * external pages or a game center, and a watch-an-ad reward task. initData wires the views, click
 * handlers and LiveData observers, then starts the first banner, hot-goods and guess-like loads.
 * Pull-to-refresh, load-more and the category filter call the same loaders again. Each loader runs
 * in a lifecycle-bound coroutine and converts the response on the IO dispatcher. It turns a thrown
 * error into a local response with code 110, then updates a list field that an adapter renders in
 * place.
 */
package com.velviren.zlb.shop.business.home.fragment

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonParseException
import com.mgc.leto.game.base.Leto
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.listener.OnBannerListener
import com.velviren.core.base.BaseFragment
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.tri.refresh.ZMSmartRefreshLayout
import com.velviren.zlb.shop.R
import com.velviren.zlb.shop.business.home.HotRecommendListActivity
import com.velviren.zlb.shop.business.home.adapter.HomeRecommendGoodsAdapter
import com.velviren.zlb.shop.business.home.adapter.MyBannerAdapter
import com.velviren.zlb.shop.business.home.adapter.RecommendHotGoodsAdapter
import com.velviren.zlb.shop.business.mili_mall.MiLiMallActivity
import com.velviren.zlb.shop.business.mili_mall.MiliGoodsDetailActivity
import com.velviren.zlb.shop.business.model.AdModel
import com.velviren.zlb.shop.business.model.AdTaskModel
import com.velviren.zlb.shop.business.model.Goods
import com.velviren.zlb.shop.config.zmObserve as observeWith
import com.velviren.zlb.shop.config.openBannerTarget
import com.velviren.zlb.shop.config.buildSignedToken
import com.velviren.zlb.shop.view.BannerIndicator2
import com.velviren.zlb.shop.view.GoodsFilterMoreLayout
import com.velviren.zlb.shop.viewmodel.BannerVM
import com.velviren.zlb.shop.viewmodel.HotGoodsVM
import ads.wrapper.AdCloseCallback
import ads.wrapper.AdManager
import app.shop.AppHolder
import app.mall.api.Api
import app.mall.api.MallUrls
import app.core.shop.common.data.GoodsConfig as MerchantGoods
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.dip as dipToPx
import app.ext.formatDecimal
import app.ext.runInLifeCycle as launch
import app.ext.toast as toastFragment
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @描述: 功能描述 - 推荐
 */
class RecommendFragment : BaseFragment(com.ralbefen.mall.R.layout.fragment_recommend) {

    /*** 页码，商品分类type,商品排序Type*/
    private var page = 1
    /**
     * Category id sent as "type" to the guess-like request. Only the filter layout changes it, and
     * switching to a different id also resets sortType to 1.
     */
    private var goodsType = 0
    /**
     * Sort sent as "sortType". It starts at 1 and takes the filter's price sort only when id 3 is
     * tapped while already selected.
     */
    private var sortType = 1

    /*** 猜你喜欢商品*/
    private val guessLikeGoods = arrayListOf<Goods>()
    /**
     * The adapter is built on guessLikeGoods itself, so the grid changes only by mutating that
     * list and then calling notifyDataSetChanged. The item click handler indexes the same list by
     * adapter position.
     */
    private val goodsAdapter: HomeRecommendGoodsAdapter by lazy {
        HomeRecommendGoodsAdapter(guessLikeGoods)
    }


    /**
     * The lazy body first runs from initData, after construction, so recommendHotGoods is already
     * set even though it is declared below.
     */
    private val hotGoodsAdapter: RecommendHotGoodsAdapter by lazy {
        RecommendHotGoodsAdapter(recommendHotGoods )
    }

    /**
     * Backing list of the hot strip. getHotGoods replaces it whole, and the hot item click handler
     * reads it by position.
     */
    private val recommendHotGoods = arrayListOf<Goods>()

    /**
     * ViewModelProvider scoped to this fragment returns the same HotGoodsVM instance for as long
     * as the fragment's ViewModelStore lives.
     */
    private val hotGoodsVM: HotGoodsVM by lazy {
        ViewModelProvider(this@RecommendFragment)[HotGoodsVM::class.java]
    }
    /**
     * Its bannersLiveData feeds the banner observer in initData, and getBanner starts the load.
     */
    private val bannerVM: BannerVM by lazy {
        ViewModelProvider(this@RecommendFragment)[BannerVM::class.java]
    }
    /**
     * Shared by MyBannerAdapter and the banner click listener, which reads it by position. The
     * observer refills it in place, so the adapter keeps pointing at the same list.
     */
    private val banners: ArrayList<AdModel> = arrayListOf()
    /**
     * Receives a copy of each non-null list posted by hotGoodsVM. The hot strip renders
     * recommendHotGoods, not this list.
     */
    private val hotGoods: ArrayList<Goods> = arrayListOf()
    override fun initViews(view: View) {

    }

    /**
     * Uses requireView throughout, so it must run once the fragment's view exists. The three loads
     * at the end start only after every listener and observer is attached.
     */
    override fun initData() {
        // 初始化轮播图
        val bannerView: Banner<AdModel, MyBannerAdapter> = requireView().findViewById(R.id.mBannerView)
        bannerView.run {
            setAdapter(MyBannerAdapter(banners))
            setIndicator(BannerIndicator2(requireContext()))
            // The literal exceeds Int.MAX_VALUE, so Kotlin types it as Long, and toInt keeps the
            // 32 bits as a color int.
            setIndicatorNormalColor(0x96FFFFFF.toInt())
            setIndicatorWidth(dipToPx(6), dipToPx(6))
            setIndicatorHeight(dipToPx(6))
            setIndicatorMargins(IndicatorConfig.Margins(dipToPx(6)))
            setIndicatorSelectedColorRes(com.ralbefen.mall.R.color.color_FFFFFF)
            setIndicatorGravity(IndicatorConfig.Direction.CENTER)
        }

        // 初始化表格商品列表
        val rv_list: RecyclerView = requireView().findViewById(R.id.mRvList)
        // Two columns, so the guess-like items fill the grid two per row.
        rv_list.layoutManager = GridLayoutManager(context, 2)
        rv_list.adapter = goodsAdapter

        // 初始化热销商品列表
        val recycler_hot: RecyclerView = requireView().findViewById(R.id.recycler_hot)
        recycler_hot.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recycler_hot.adapter = hotGoodsAdapter

        // 点击事件
        requireView().findViewById<TextView>(R.id.rl_xiaoshuo_tv).setOnClickListener {
            toastFragment("暂未开放，敬请期待")
        }
        requireView().findViewById<TextView>(R.id.rl_rw_tv).setOnClickListener {
            // doSeeNews runs only from the callback that requireRealName receives.
            AppHolder.getApp().requireRealName(requireContext()) { doSeeNews() }
        }

        requireView().findViewById<TextView>(R.id.tv_farmer_mall).setOnClickListener {
            requireActivity().startActivity(Intent(requireActivity(), MiLiMallActivity::class.java))
        }
        // 阅读广告
        requireView().findViewById<TextView>(R.id.tvTask).setOnClickListener {
            // Shows a splash ad for the task ad space code. Nothing is requested or rewarded after
            // it from this handler.
            AdManager.showSplashAd(requireActivity(), MerchantGoods.taskAdSpaceCode())
        }

        requireView().findViewById<TextView>(R.id.tv_meituan).setOnClickListener {
            // This handler and the four that follow differ only in the URI. Each opens an
            // ACTION_VIEW chooser with the same title string resource.
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_VIEW
            val content_url = Uri.parse("https://promo.example/")
            shareIntent.data = content_url
            startActivity(Intent.createChooser(shareIntent, getString(com.ralbefen.mall.R.string.icon_meituan)))
        }
        requireView().findViewById<TextView>(R.id.tv_wangyiyun).setOnClickListener {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_VIEW
            val content_url = Uri.parse("http://vip-partner.example/#/pages/index/detail?goodsid=28&token=YOUR_TOKEN")
            shareIntent.data = content_url
            startActivity(Intent.createChooser(shareIntent, getString(com.ralbefen.mall.R.string.icon_meituan)))
        }
        requireView().findViewById<TextView>(R.id.tv_aiqiyi).setOnClickListener {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_VIEW
            val content_url = Uri.parse("http://vip-partner.example/#/pages/index/detail?goodsid=2&token=YOUR_TOKEN")
            shareIntent.data = content_url
            startActivity(Intent.createChooser(shareIntent, getString(com.ralbefen.mall.R.string.icon_meituan)))
        }
        requireView().findViewById<TextView>(R.id.tv_tencent_video).setOnClickListener {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_VIEW
            val content_url = Uri.parse("http://vip-partner.example/#/pages/index/detail?goodsid=59&token=YOUR_TOKEN")
            shareIntent.data = content_url
            startActivity(Intent.createChooser(shareIntent, getString(com.ralbefen.mall.R.string.icon_meituan)))
        }
        requireView().findViewById<TextView>(R.id.tv_hungary).setOnClickListener {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_VIEW
            val content_url = Uri.parse("https://takeout.example/")
            shareIntent.data = content_url
            startActivity(Intent.createChooser(shareIntent, getString(com.ralbefen.mall.R.string.icon_meituan)))
        }

        requireView().findViewById<TextView>(R.id.tv_games).setOnClickListener {
            // Hands control to the Leto game center with the host context.
            Leto.startGameCenter(requireContext())
        }

        requireView().findViewById<TextView>(R.id.tvMoreHot).setOnClickListener {
            // activity is null once the fragment is detached, and then the tap does nothing.
            activity?.let {
                startActivity(Intent(it,HotRecommendListActivity::class.java))
            }
        }
        // position comes from the adapter and indexes guessLikeGoods. A goods item with a null id
        // still opens the detail screen, with an empty "id" extra.
        goodsAdapter.setOnItemClickListener { adapter, view, position ->
            val goods = guessLikeGoods[position]
            activity?.let {
                startActivity(Intent(it, MiliGoodsDetailActivity::class.java).putExtra("id", goods.id ?: "") )
            }
        }

        hotGoodsAdapter.setOnItemClickListener { adapter, view, position ->
            val goods = recommendHotGoods[position]
            activity?.let {
                startActivity(Intent(it, MiliGoodsDetailActivity::class.java).putExtra("id", goods.id  ?: "") )
            }
        }

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. A null list
        // leaves hotGoods unchanged.
        hotGoodsVM.goodsLiveData.observeWith(viewLifecycleOwner) { list ->
            if (list != null) {
                hotGoods.clear()
                hotGoods.addAll(list)
            }
        }

        // A non-null list replaces the banner contents. The view then asks its adapter to redraw
        // and moves to item 1.
        bannerVM.bannersLiveData.observeWith(viewLifecycleOwner) { list ->
            if (list != null) {
                banners.clear()
                banners.addAll(list)
                requireView().findViewById<Banner<AdModel, *>>(R.id.mBannerView).run {
                    adapter?.notifyDataSetChanged()
                    setCurrentItem(1)
                }
            }
        }

        // Refresh reloads both the hot strip and page 1 of the grid. Load-more raises page before
        // the request, and getGuessLike lowers it again when the page fails or comes back empty.
        requireView().findViewById<ZMSmartRefreshLayout>(R.id.mRefreshLayout).run {
            setOnRefreshListener {
                getHotGoods()
                reloadFirstPage()
            }
            setOnLoadMoreListener {
                page++
                getGuessLike()
            }
        }

        // The clicked item is looked up in banners by position, and the data argument is not used.
        requireView().findViewById<Banner<AdModel, *>>(R.id.mBannerView).setOnBannerListener(object : OnBannerListener<AdModel> {
            override fun OnBannerClick(data: AdModel?, position: Int) {
                val des = banners[position]
                activity?.let { openBannerTarget(it, des) }
            }
        })

        // 分类滤镜
        requireView().findViewById<GoodsFilterMoreLayout>(R.id.filterLayout).onClick = { view, id ->
            if (goodsType != id) {
                // Example: the filter is on 0 and id 2 is tapped, so goodsType becomes 2, sortType
                // 1, and page 1 reloads. Tapping 2 again does nothing, because only id 3 reacts to
                // a repeat tap.
                goodsType = id
                sortType = 1
                // 重新加载第一页
                reloadFirstPage()
            } else {
                // Repeating id 3 reads the current price sort from the filter view and reloads
                // page 1 with it.
                if (id == 3) {
                    // 价格
                    goodsType = id
                    sortType = this@RecommendFragment.requireView().findViewById<GoodsFilterMoreLayout>(R.id.filterLayout).getPriceSort()
                    page = 1
                    // 重新加载第一页
                    reloadFirstPage()
                }
            }
        }

        // 启动加载
        bannerVM.getBanner()
        // Each call launches its own coroutine, so the banner, hot and guess-like results can
        // arrive in any order.
        getHotGoods()
        getGuessLike()
    }

    /*** 加载热门商品*/
    private fun getHotGoods() {
        // The request always uses type 0, sortType 1, page 1 and size 10, whatever the grid filter
        // is.
        launch {
            val data: ZMResponse<List<Goods>> = try {
                // 加载远程数据
                val body = Api.coroutinesPost(
                    url = MallUrls.hotRiceGoods(),
                    map = mapOf(
                        "type" to 0,
                        "sortType" to 1,
                        "current" to 1,
                        "size" to 10
                    ),
                )
                // Conversion runs on the IO dispatcher, and the rest of the block continues on the
                // launching context.
                val response = withContext(Dispatchers.IO) {
                    object : ResponseConverter<List<Goods>>(body) {}.invoke(body)
                }
                // Code 700 calls onTokenExpired, and the response is still returned and handled
                // like any other.
                if (response.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                val message = when (e) {
                    is retrofit2.HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                // Any thrown error becomes a response with code 110, a message chosen by exception
                // type and null data.
                ZMResponse(message, 110, null)
            }

            val list = data.data
            // On failure the previous hot items stay. The adapter is notified in both cases.
            if (data.success && list != null){
                recommendHotGoods.clear()
                recommendHotGoods.addAll(list)
            }
            hotGoodsAdapter.notifyDataSetChanged()
        }
    }

    /*** 加载猜你喜欢商品*/
    private fun getGuessLike() {
        // Sends goodsType, sortType and page with size 20. Every caller sets page first:
        // reloadFirstPage to 1, load-more by adding 1.
        launch {
            val data: ZMResponse<List<Goods>> = try {
                // 加载远程数据
                val body = Api.coroutinesGet(
                    url = MallUrls.riceGoodsList(),
                    map = mapOf(
                        "type" to goodsType,
                        "sortType" to sortType,
                        "current" to page,
                        "size" to 20
                    ),
                )
                val response = withContext(Dispatchers.IO) {
                    object : ResponseConverter<List<Goods>>(body) {}.invoke(body)
                }
                if (response.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                val message = when (e) {
                    is retrofit2.HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    // The view is gone once the job is cancelled, so requireView below would throw.
                    is CancellationException -> throw e
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse(message, 110, null)
            }
            // Both the refresh and the load-more indicators are stopped on every result, whichever
            // gesture started the request.
            val mRefreshLayout = requireView().findViewById<ZMSmartRefreshLayout>(R.id.mRefreshLayout)
            mRefreshLayout.finishRefresh()
            mRefreshLayout.finishLoadMore()
            if (data.success) {
                // Page 1 replaces the grid, and later pages append to it.
                if (page == 1) {
                    guessLikeGoods.clear()
                }
                val tmp = data.data
                // Example: page 3 returns an empty list, so page goes back to 2 and load-more is
                // marked as having no more data. An empty page 1 leaves the grid cleared with page
                // still 1.
                if (tmp.isNullOrEmpty()) {
                    if (page > 1) {
                        page--
                    }
                    mRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    guessLikeGoods.addAll(tmp)
                }
                goodsAdapter.notifyDataSetChanged()
            } else {
                // Failures, including the local code 110 responses, are shown as a toast, and page
                // steps back so the same page is requested again.
                if (page > 1) {
                    page--
                }
                toastFragment(data.message)
            }
        }
    }

    /*** 重新加载第一页*/
    private fun reloadFirstPage() {
        // Every first-page reload goes through here, so the page field and the request always
        // agree.
        page = 1
        getGuessLike()
    }

    /*** 阅读任务*/
    private fun doSeeNews() {
        // The progress dialog is shown before the request and dismissed after the try/catch, on
        // success and failure alike.
        launch {
            var status: ZMResponse<AdTaskModel>
            showProgressDialog()
            // First step: fetch the task for id 444 and the current refreshToken as userId.
            try {
                // 加载远程数据
                val body = Api.coroutinesGet(
                    url = MallUrls.getAndAuthAdTask(),
                    map = mapOf("taskId" to 444, "userId" to Api.refreshToken))
                status = withContext(Dispatchers.IO) {
                    object : ResponseConverter<AdTaskModel>(body) {}.invoke(body)
                }
                if (status.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                val message = when (e) {
                    is retrofit2.HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                status = ZMResponse(message, 110, null)
            }
            dismissProgressDialog()
            val data = status.data
            // Only a successful response with data plays the interstitial. data.min is passed to
            // the ad call as an Int.
            if (status.success && data != null) {
                // 看广告
                AdManager.showInterstitialAd(
                    requireActivity(),
                    MerchantGoods.adSpaceCode(),
                    data.min.toInt(),
                    object : AdCloseCallback {
                        override fun onClose() {
                        }

                        // The reward steps run only from onComplete; onClose does nothing, so
                        // closing early earns nothing. Each step runs only after the previous one
                        // succeeds.
                        override fun onComplete() {
                            // A new lifecycle-bound coroutine runs after the ad completes: fetch a
                            // numeric value for the task, sign it, then submit the signed code.
                            launch {
                                // 创建签名码
                                var status: ZMResponse<Long>
                                try {
                                    val body = Api.coroutinesGet(
                                        url = MallUrls.createAuthCode(),
                                        map = mapOf("id" to 444, "userId" to Api.refreshToken, "type" to "TASK"),
                                    )
                                    status = withContext(Dispatchers.IO) {
                                        object : ResponseConverter<Long>(body) {}.invoke(body)
                                    }
                                    if (status.code == 700) {
                                        BaseApplication.CONTEXT.onTokenExpired()
                                    }
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                    val message = when (e) {
                                        is retrofit2.HttpException, is ConnectException -> "网络连接异常"
                                        is SocketTimeoutException -> "网络连接超时"
                                        is JsonParseException -> "数据解析异常"
                                        is CancellationException -> ""
                                        else -> e.message ?: "No Message Error"
                                    }
                                    status = ZMResponse(message, 110, null)
                                }
                                val data = status.data
                                if (status.success && data != null) {
                                    // The Long is divided by 60_000 with integer division before
                                    // signing. For example, 185_000 gives 3, and that is signed
                                    // together with "TASK" and "444".
                                    val code = buildSignedToken(data / 60_000, "TASK", 444.toString())
                                    // 验证签名码
                                    val result: ZMResponse<Double> = try {
                                        val body = Api.coroutinesGet(
                                            url = MallUrls.doAdTask(),
                                            map = mapOf("userId" to Api.refreshToken, "taskId" to 444, "code" to code)
                                        )
                                        val response = withContext(Dispatchers.IO) {
                                            object : ResponseConverter<Double>(body) {}.invoke(body)
                                        }
                                        if (response.code == 700) {
                                            BaseApplication.CONTEXT.onTokenExpired()
                                        }
                                        response
                                    } catch (e: Throwable) {
                                        e.printStackTrace()
                                        val message = when (e) {
                                            is retrofit2.HttpException, is ConnectException -> "网络连接异常"
                                            is SocketTimeoutException -> "网络连接超时"
                                            is JsonParseException -> "数据解析异常"
                                            is CancellationException -> ""
                                            else -> e.message ?: "No Message Error"
                                        }
                                        ZMResponse(message, 110, null)
                                    }
                                    // Only a successful submit shows a toast with the formatted
                                    // amount. A failure in this step or the step before gives no
                                    // message.
                                    if (result.success) {
                                        toastFragment("您已成功获取${result.data?.formatDecimal()}助农券")
                                    }
                                }
                            }
                        }
                    })
            } else {
                // The first step's message is shown when it fails or returns no data, and in that
                // case no ad is shown.
                toastFragment(status.message)
            }
        }
    }

    /**
     * A ViewPager2 transformer that shrinks pages as they move off center and nudges them back
     * toward it.
     */
    class ZoomOutPageTransformer : ViewPager2.PageTransformer {
        override fun transformPage(view: View, position: Float) {
            when {
                // Pages more than one width away keep a fixed scale of 0.9.
                position < -1 -> { view.scaleX = 0.9f; view.scaleY = 0.9f }
                position <= 1 -> {
                    // Scale falls linearly from 1.0 at position 0 to 0.9 at ±1. For example,
                    // position 0.5 gives 0.9 + 0.1 × 0.5 = 0.95.
                    val scaleFactor = 0.9f + (1 - 0.9f) * (1 - abs(position))
                    view.scaleX = scaleFactor
                    when {
                        // The shift is opposite to the position's sign and equals twice the scale
                        // in pixels. At position 0.5 that is -1.9, pulling the page slightly
                        // toward center.
                        position > 0 -> view.translationX = -scaleFactor * 2
                        position < 0 -> view.translationX = scaleFactor * 2
                    }
                    view.scaleY = scaleFactor
                }
                else -> { view.scaleX = 0.9f; view.scaleY = 0.9f }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
