/*
 * Shows the goods of one category in a two-column staggered grid, with paging and filtering
 * handled by GoodsListVM. The category arrives as the "data" extra and sets both the title and the
 * VM's classify filter before the first load. Refresh, load-more and filter clicks all go to the
 * VM. The VM's two LiveData streams come back here: one ends the refresh and load-more states, the
 * other replaces the shown list.
 */
package com.velviren.zlb.shop.business.home

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ext.runInLifeCycle as launch
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.home.adapter.RecommendGoodsAdapter
import com.velviren.zlb.shop.business.mili_mall.MiliGoodsDetailActivity
import com.velviren.zlb.shop.business.mili_mall.MiliSearchActivity
import com.velviren.zlb.shop.business.model.ClassifyModel
import com.velviren.zlb.shop.business.model.Goods
import com.velviren.zlb.shop.common.BaseTitleActivity
import com.velviren.zlb.shop.config.zmObserve as observeWith
import com.velviren.zlb.shop.viewmodel.GoodsListVM
import kotlinx.android.synthetic.main.activity_classify_goods.*

class ClassifyGoodsActivity : BaseTitleActivity(layoutRes = R.layout.activity_classify_goods) {

    // Null if the extra is missing or of another type; the title and the classify filter are then
    // null too.
    private val classifyModel: ClassifyModel? by lazy {
        intent.getSerializableExtra("data") as? ClassifyModel
    }

    // The adapter keeps this same list instance, so updates must mutate it in place rather than
    // reassign it.
    private val goodsList = ArrayList<Goods>()
    private val recommendAdapter by lazy { RecommendGoodsAdapter(goodsList) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(classifyModel?.classifyName)

        with(mRvList) {
            setHasFixedSize(true)
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = recommendAdapter
        }

        emptyView.findViewById<TextView>(R.id.empty_text).apply {
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.kong_sc, 0, 0)
            text = "还没有商品"
        }
        recommendAdapter.setEmptyView(emptyView)

        //搜索
        flTitle.setOnClickListener { startActivity(Intent(this, MiliSearchActivity::class.java)) }

        recommendAdapter.setOnItemClickListener { _, _, position ->
            val goods = goodsList[position]
            // A goods without an id still opens the detail screen, with an empty string as the id.
            startActivity(Intent(this, MiliGoodsDetailActivity::class.java).putExtra("id", goods.id ?: ""))
        }

        with(filterLayout) {
            onClick = { _, filter ->
                goodsListVM.changeFilter(filter, getPriceSort())
            }
        }

        with(mRefreshLayout) {
            setOnRefreshListener {
                launch { goodsListVM.reloadData() }
            }
            setOnLoadMoreListener {
                launch { goodsListVM.loadNextPage() }
            }
        }

        // Null emissions are ignored. Any other value ends the refresh, because either a refresh
        // or a load-more may be running. True also marks the footer as having no more data.
        goodsListVM.loadingLiveData.observeWith(this) { noMoreData ->
            if (noMoreData != null) {
                mRefreshLayout.finishRefresh()
                if (noMoreData) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mRefreshLayout.finishLoadMore()
                }
            }
        }

        goodsListVM.goodsLiveData.observeWith(this) { pagedList ->
            pagedList?.let {
                goodsList.clear()
                goodsList.addAll(it)
                recommendAdapter.notifyDataSetChanged()
            }
        }

        // Must run before getData so the first load already carries this category's filter.
        goodsListVM.setFilterParams(classify = classifyModel?.id)
        getData()
    }

    // Lazy, so it is created on first use inside onCreate even though it is declared below it.
    private val goodsListVM by lazy {
        ViewModelProvider(this).get(GoodsListVM::class.java)
    }

    private fun getData() {
        launch {
            goodsListVM.loadData()
        }
    }

    private val emptyView by lazy {
        // Inflated against mRvList for its layout params without attaching, leaving the adapter to
        // place it.
        layoutInflater.inflate(R.layout.view_empty, mRvList, false)
    }

}
