/*
 * Shows the user's collected goods in a two-column staggered grid, with pull-to-refresh, load-more
 * and a tap-through to goods detail. The first open, a refresh, a load-more and a return from
 * detail with request code 0 all set `page` and then call getData. getData fetches 20 items for
 * that page, converts the body on the IO dispatcher and merges the result into `goodsList`, which
 * the adapter also reads. A failed or empty load-more rolls `page` back, so the next load-more
 * asks for the same page again.
 */
package com.velviren.zlb.shop.business.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.home.GoodsDetailActivity
import com.velviren.zlb.shop.business.home.adapter.RecommendGoodsAdapter
import com.velviren.zlb.shop.business.model.Goods
import com.velviren.zlb.shop.common.BaseTitleActivity
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launch
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import kotlinx.android.synthetic.main.activity_my_collections.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class MyCollectionsActivity : BaseTitleActivity(R.layout.activity_my_collections) {

    /**
     * This list is shared with the adapter, so every change to it needs notifyDataSetChanged
     * afterwards.
     */
    private val goodsList = arrayListOf<Goods>()
    private val recommendAdapter: RecommendGoodsAdapter by lazy {
        RecommendGoodsAdapter(goodsList)
    }

    /**
     * Page numbers start at 1 and are sent as "current".
     */
    private var page = 1

    /*空状态*/
    private val emptyView: View by lazy {
        // The view is inflated with mRvList as parent but is not attached to it, so its layout
        // params fit the list.
        layoutInflater.inflate(R.layout.view_empty, mRvList, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Code 0 is the one used to open goods detail, so the list reloads from page 1 after
            // returning from there.
            0 -> {
                page = 1
                getData()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle("我的收藏")
        mRefreshLayout.setOnRefreshListener {
            page = 1
            getData()
        }
        mRefreshLayout.setOnLoadMoreListener {
            // The page goes up before the request, and getData takes it back down if the request
            // fails or the page is empty.
            page++
            getData()
        }

        mRvList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mRvList.adapter = recommendAdapter

        val emptyText = emptyView.findViewById<TextView>(R.id.empty_text)
        emptyText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, R.mipmap.kong_wdsc, 0, 0
        )
        emptyText.text = "快去逛喜欢的商品吧"

        recommendAdapter.setOnItemClickListener { _, _, position ->
            val goods = goodsList[position]
            val intent = Intent(this@MyCollectionsActivity, GoodsDetailActivity::class.java)
            // A null goodsId is sent as an empty string.
            intent.putExtra("id", goods.goodsId.orEmpty())
            startActivityForResult(intent, 0)
        }

        showProgressDialog()
        getData()
    }

    private fun getData() {
        launch {
            val dealData: ZMResponse<List<Goods>> = try {
                /*加载收藏列表
                * userId 用户ID
                * current 当前页码
                * size 每页条数
                * */
                val body = Api.coroutinesGet(
                    MallUrls.userCollectList(),
                    mapOf("userId" to Api.refreshToken, "current" to page, "size" to 20)
                )
                val response = withContext(Dispatchers.IO) {
                    object : ResponseConverter<List<Goods>>(body) {}.invoke(body)
                }
                // Code 700 triggers token-expiry handling, but the response still goes on through
                // the handling below.
                if (response.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                // Cancellation maps to an empty message.
                val message = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                // The failure is wrapped as a response with code 110 and no data, so the same
                // handling below applies to it.
                ZMResponse(message, 110, null)
            }
            // The dialog and the refresh indicator are closed on both success and failure.
            dismissProgressDialog()
            mRefreshLayout.finishRefresh()
            if (dealData.success) {
                // Only a first-page result replaces the list. Later pages are appended to it.
                if (page == 1) {
                    goodsList.clear()
                }
                val list = dealData.data
                if (list.isNullOrEmpty()) {
                    // For example, an empty page 3 sets the page back to 2 and ends load-more with
                    // no more data.
                    if (page > 1) {
                        --page
                    }
                    mRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    goodsList.addAll(list)
                    mRefreshLayout.finishLoadMore()
                }
                /*没有数据时显示空界面*/
                if (goodsList.isEmpty()) {
                    recommendAdapter.setEmptyView(emptyView)
                }

                recommendAdapter.notifyDataSetChanged()
            } else {
                if (page > 1) {
                    --page
                }
                mRefreshLayout.finishLoadMore()
                toast(dealData.message)
            }
        }
    }
}
