/*
 * Shows a paged, filterable list of hot-sale goods in a pull-to-refresh list. The activity owns
 * one mutable goods list that it shares with the adapter. Each goodsLiveData emission replaces
 * that list's contents, and noMoreData ends the refresh and load-more animations. Refresh,
 * load-more and filter actions are passed to the view model, refresh and load-more inside
 * coroutines, and a tap opens the goods detail screen by id.
 */
package com.velviren.zlb.shop.business.home

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ext.runInLifeCycle as launch
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.home.adapter.HotRecommendListAdapter
import com.velviren.zlb.shop.business.mili_mall.MiliGoodsDetailActivity
import com.velviren.zlb.shop.business.mili_mall.MiliSearchActivity
import com.velviren.zlb.shop.business.model.Goods
import com.velviren.zlb.shop.common.BaseTitleActivity
import com.velviren.zlb.shop.config.zmObserve as observeWith
import com.velviren.zlb.shop.viewmodel.HotGoodsVM
import kotlinx.android.synthetic.main.activity_hot_recommend_list.*

class HotRecommendListActivity : BaseTitleActivity(R.layout.activity_hot_recommend_list) {

    // The adapter keeps this same list instance, so it is changed in place and never reassigned.
    private val goodsList = ArrayList<Goods>()

    private val adapter by lazy {
        HotRecommendListAdapter(goodsList)
    }

    private val viewModel by lazy {
        ViewModelProvider(this)[HotGoodsVM::class.java]
    }

    private fun getData() {
        launch {
            // The first parameter keeps its default value
            viewModel.loadHotGoods(showError = true)
            // Runs only after loadHotGoods returns, so the dialog from onCreate stays up for the
            // whole first load.
            dismissProgressDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("热销推荐")
        mRvList.setHasFixedSize(true)
        mRvList.layoutManager = LinearLayoutManager(this)
        mRvList.adapter = adapter
        llSearch.setOnClickListener {
            startActivity(Intent(this, MiliSearchActivity::class.java))
        }
        mRefreshLayout.setOnRefreshListener {
            launch {
                viewModel.refresh()
            }
        }
        mRefreshLayout.setOnLoadMoreListener {
            launch {
                viewModel.loadMore()
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val goods = goodsList[position]
            // A null goods id is sent as an empty string.
            startActivity(
                Intent(this, MiliGoodsDetailActivity::class.java)
                    .putExtra("id", goods.id ?: "")
            )
        }
        filterLayout.onClick = { _, type ->
            viewModel.filterChange(type, filterLayout.getPriceSort())
        }
        viewModel.goodsLiveData.observeWith(this) {
            it?.let {
                // Clearing before addAll treats each emission as the full list to show, not a page
                // to append.
                goodsList.clear()
                goodsList.addAll(it)
                adapter.notifyDataSetChanged()
            }
        }
        viewModel.noMoreData.observeWith(this) {
            it?.let {
                // True shows the no-more-data state; false ends both refresh and load-more,
                // whichever one was running.
                if (it) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mRefreshLayout.finishLoadMore()
                    mRefreshLayout.finishRefresh()
                }
            }
        }
        showProgressDialog()
        getData()
    }

}
