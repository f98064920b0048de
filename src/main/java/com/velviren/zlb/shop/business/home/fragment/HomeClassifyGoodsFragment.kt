/*
 * Shows one category's page: an ad banner, a five-column grid of its sub-categories and a
 * two-column, paged grid of goods with a filter bar and pull-to-refresh. The category id comes
 * from the fragment arguments and is passed to the goods and banner view models and to the
 * sub-category request. Sub-categories are fetched here in loadSecondClassify. Goods and banners
 * arrive through LiveData, and the fragment copies them into the lists its adapters hold. Item
 * clicks open the all-category, category-goods or goods-detail screens.
 */
package com.velviren.zlb.shop.business.home.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.dip as dipToPx
import app.ext.runInLifeCycle as launch
import app.mall.api.Api
import app.mall.api.MallUrls
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.velviren.core.base.BaseFragment
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.home.AllClassifyActivity
import com.velviren.zlb.shop.business.home.ClassifyGoodsActivity
import com.velviren.zlb.shop.business.home.adapter.ClassifyGridAdapter
import com.velviren.zlb.shop.business.home.adapter.MyBannerAdapter
import com.velviren.zlb.shop.business.home.adapter.RecommendGoodsAdapter
import com.velviren.zlb.shop.business.mili_mall.MiliGoodsDetailActivity
import com.velviren.zlb.shop.business.model.AdModel
import com.velviren.zlb.shop.business.model.ClassifyModel
import com.velviren.zlb.shop.business.model.Goods
import com.velviren.zlb.shop.config.zmObserve as observeWith
import com.velviren.zlb.shop.view.BannerIndicator2
import com.velviren.zlb.shop.viewmodel.BannerVM
import com.velviren.zlb.shop.viewmodel.GoodsListVM
import kotlinx.android.synthetic.main.fragment_home_classify_goods.*
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeClassifyGoodsFragment : BaseFragment(R.layout.fragment_home_classify_goods) {

    /**
     * Id of the synthetic last grid entry; the grid click handler compares against it to tell that
     * entry from real sub-categories.
     */
    private val allClassifyId = "-200"

    /**
     * When the fragment is built through newInstance this is never null, since a missing id is
     * stored as an empty string; it is null only if no arguments were set.
     */
    private val classId by lazy {
        arguments?.getString("id")
    }

    /**
     * The same list instance is held by recommendGoodsAdapter, so it is refilled in place and
     * never reassigned; the goods click handler indexes it by adapter position.
     */
    private val goodsList = ArrayList<Goods>()
    private val recommendGoodsAdapter by lazy { RecommendGoodsAdapter(goodsList) }

    private val classifyList = ArrayList<ClassifyModel>()

    private val classifyGridAdapter: ClassifyGridAdapter by lazy { ClassifyGridAdapter(classifyList) }

    private val adList = ArrayList<AdModel>()
    private val goodsListVM: GoodsListVM by lazy { ViewModelProvider(this).get(GoodsListVM::class.java) }

    private val emptyView: View by lazy {
        // Inflated against mRvList only to get its layout params (attachToRoot is false), so the
        // first access must come after the views exist, as it does in initData.
        layoutInflater.inflate(
            R.layout.view_empty,
            mRvList,
            false
        ).also { view ->
            view.findViewById<TextView>(R.id.empty_text).apply {
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.mipmap.kong_sc,
                    0,
                    0
                )
                text = "\u8FD8\u6CA1\u6709\u5546\u54C1"
            }
        }
    }

    private val bannerVM: BannerVM by lazy { ViewModelProvider(this).get(BannerVM::class.java) }

    companion object {
        fun newInstance(id: String?): Fragment {
            return HomeClassifyGoodsFragment().apply {
                arguments = bundleOf("id" to (id ?: ""))
            }
        }

    }

    private fun loadSecondClassify(firstClassifyId: String) {
        launch {
            val response: ZMResponse<List<ClassifyModel>> = try {
                val body = Api
                    .coroutinesGet(
                        MallUrls.classifyTwo(),
                        mapOf(
                            "firstClassifyId" to firstClassifyId
                        )
                    )
                val result = withContext(Dispatchers.IO) {
                    object : ResponseConverter<List<ClassifyModel>>(body) {}.invoke(body)
                }
                // Code 700 triggers onTokenExpired, but the response is still returned and handled
                // below like any other.
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                ZMResponse(
                    message = when (e) {
                        is HttpException,
                        is ConnectException,
                        -> "\u7F51\u7EDC\u8FDE\u63A5\u5F02\u5E38"

                        is SocketTimeoutException -> "\u7F51\u7EDC\u8FDE\u63A5\u8D85\u65F6"
                        is JsonParseException -> "\u6570\u636E\u89E3\u6790\u5F02\u5E38"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    },
                    code = 110,
                    data = null
                )
            }
            // When the response is not a success, the grid keeps its previous entries.
            if (response.success) {
                classifyList.clear()
                // If data is null, the list stays cleared and the grid is shown empty. Example: 14
                // sub-categories give 9 real entries plus the synthetic one, 10 in all, which fill
                // two rows of five; exactly 10 are shown as they are.
                response.data?.let {
                    // More than 10 entries: show the first 9 plus a "more" entry
                    if (it.size > 10) {
                        classifyList.addAll(it.take(9))
                        val model = ClassifyModel(allClassifyId, "\u66F4\u591A")
                        // Carries the first-level id on the synthetic entry.
                        model.parentClassifyId = firstClassifyId
                        classifyList.add(model)
                    } else
                        classifyList.addAll(it)
                }
                classifyGridAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun refreshGoodsList() {
        launch {
            goodsListVM.reloadData()
        }
    }

    override fun initViews(view: View) {
    }

    override fun initData() {
        (mBannerView as Banner<AdModel, MyBannerAdapter>).apply {
            isAutoLoop(true)
            setAdapter(MyBannerAdapter(adList))
            setIndicator(BannerIndicator2(requireContext()))
            // The ARGB literal exceeds Int.MAX_VALUE, so Kotlin types it as Long and it has to be
            // converted with toInt.
            setIndicatorNormalColor(0x96FFFFFF.toInt())
            setIndicatorWidth(dipToPx(6), dipToPx(6))
            setIndicatorHeight(dipToPx(6))
            setIndicatorSelectedColorRes(R.color.color_FFFFFF)
            setIndicatorMargins(IndicatorConfig.Margins(dipToPx(6)))
            setIndicatorGravity(IndicatorConfig.Direction.CENTER)
        }

        rvClassifies.layoutManager = GridLayoutManager(context, 5)
        rvClassifies.adapter = classifyGridAdapter

        mRvList.layoutManager = GridLayoutManager(context, 2)
        mRvList.adapter = recommendGoodsAdapter
        recommendGoodsAdapter.setEmptyView(emptyView)

        // Pull-to-refresh reloads sub-categories and goods, but not the banner.
        mRefreshLayout.setOnRefreshListener {
            loadSecondClassify(classId ?: "")
            refreshGoodsList()
        }

        mRefreshLayout.setOnLoadMoreListener {
            launch {
                goodsListVM.loadNextPage()
            }
        }

        filterLayout.onClick = { _, pos ->
            goodsListVM.changeFilter(pos, filterLayout.getPriceSort())
        }

        classifyGridAdapter.setOnItemClickListener { _, _, position ->
            val data = classifyList[position]
            if (data.id == allClassifyId) {
                activity?.let {
                    val intent = Intent(it, AllClassifyActivity::class.java)
                    // The id extra is added only when classId is not null.
                    classId?.let { id -> intent.putExtra("id", id) }
                    startActivity(intent)
                }
            } else {
                activity?.let {
                    val intent = Intent(it, ClassifyGoodsActivity::class.java)
                    // bundleOf accepts the model only if it is Parcelable or Serializable, and
                    // throws otherwise.
                    intent.putExtras(bundleOf("data" to data))
                    startActivity(intent)
                }
            }
        }
        recommendGoodsAdapter.setOnItemClickListener { _, _, position ->
            val goods = goodsList[position]
            activity?.let {
                val intent = Intent(it, MiliGoodsDetailActivity::class.java)
                // A goods item with a null id still opens the detail screen, with an empty id.
                intent.putExtras(bundleOf("id" to (goods.id ?: "")))
                startActivity(intent)
            }
        }

        //\u89C2\u5BDFLiveData
        goodsListVM.goodsLiveData.observeWith(viewLifecycleOwner) {
            it?.let {
                goodsList.clear()
                goodsList.addAll(it)
                recommendGoodsAdapter.notifyDataSetChanged()
            }
        }
        goodsListVM.loadingLiveData.observeWith(viewLifecycleOwner) {
            // true ends a load-more, false ends a refresh; a finished refresh also clears the
            // no-more-data state so paging can start again.
            it?.let {
                //\u54C1\u7C7B\u5546\u54C1\u5237\u65B0\u5B8C\u6210
                if (it) {
                    mRefreshLayout.finishLoadMore()
                } else {
                    mRefreshLayout.finishRefresh()
                    mRefreshLayout.resetNoMoreData()
                }
            }
        }

        bannerVM.bannersLiveData.observeWith(viewLifecycleOwner) {
            it?.let {
                adList.clear()
                adList.addAll(it)
                mBannerView.adapter?.notifyDataSetChanged()
                // Jumps to position 1 after each new banner list.
                mBannerView.setCurrentItem(1)
            }
        }

        // The filter params are set before the first reload below, so the initial goods request
        // runs for this category.
        goodsListVM.setFilterParams(classId)
        bannerVM.getBanner(classId)
        loadSecondClassify(classId ?: "")
        refreshGoodsList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base class's onViewCreated returns; if that call reaches initData, this
        // replaces the isAutoLoop(true) set there.
        mBannerView.isAutoLoop(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
