/*
 * Shows a paged list of group-buy goods for one goods type, whose id comes in through the fragment
 * arguments, and opens a detail screen when an item is tapped. initData wires up the recycler
 * view, the item click and the load-more listener, then calls getData for the first page. getData
 * asks the mall API for 20 items at a time, turns the reply into a ZMResponse, and updates
 * goodsList and the load-more state. The page counter is shared by reload, the load-more listener
 * and getData, and getData reads it only after the caller has set it.
 */
package com.velviren.zlb.shop.business.pin.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.base.BaseFragment
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.model.PinGoods
import com.velviren.zlb.shop.business.pin.PinGoodsDetailActivity
import com.velviren.zlb.shop.config.buildGradientText
import kotlinx.android.synthetic.main.fragment_pin_goods_list.*
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.buildSpannable
import app.ext.formatNumber
import app.ext.runInLifeCycle as launch
import app.ext.ossResizeUrl
import app.ext.setImage
import app.ext.toast as toastFragment
import app.mall.api.Api
import app.mall.api.MallUrls
import retrofit2.HttpException as ApiException
import java.io.Serializable
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 拼团商品列表
 */
class PinGoodsListFragment : BaseFragment(R.layout.fragment_pin_goods_list) {

    /**
     * The adapter renders this same list object, so getData changes it in place and then calls
     * notifyDataSetChanged.
     */
    private val goodsList = ArrayList<PinGoods>()

    private val adapter by lazy {
        // Mixing in LoadMoreModule gives the adapter the loadMoreModule that getData and initData
        // use for paging.
        object : BaseQuickAdapter<PinGoods, BaseViewHolder>(R.layout.item_list_pin_goods, goodsList), LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: PinGoods) {
                // The name row puts the people-count gradient text before the goods name, and the
                // price row is a "¥" sized to 11 followed by the formatted price.
                val viewHolder = holder.setText(
                    R.id.tvGoodsName,
                    buildGradientText(item.getPeopleCount(), context).append(item.name)
                ).setText(R.id.tvPinPrice, "¥".buildSpannable {
                    it.sizeAll(11)
                    it
                }.append(item.price.formatNumber()))
                viewHolder.setImage(R.id.ivImage, item.img.ossResizeUrl(300, 300))
                // tvLeftP and tvRightP both get the original price, and tvDownPrice breaks the
                // "直降" label and the amount onto two lines.
                viewHolder.setText(R.id.tvLeftP, "¥" + item.originPrice.formatNumber())
                    .setText(R.id.tvRightP, "¥" + item.originPrice.formatNumber())
                    .setText(R.id.tvDownPrice, "直降\n￥" + item.getDownPrice().formatNumber())
                    .setText(R.id.tvCount, "已拼成" + item.nowCount.formatNumber() + "人")
            }
        }
    }

    /**
     * This becomes an empty string when the fragment was created without an "id" argument.
     */
    private val goodsTypeId by lazy {
        arguments?.getString("id") ?: ""
    }

    //拼团商品列表
    private fun getData() {
        launch {
            // Every Throwable is turned into a failed ZMResponse with code 110, so the code after
            // the try has only one result shape to handle.
            val response: ZMResponse<List<PinGoods>> = try {
                val body = Api.coroutinesGet(
                    MallUrls.pinGoodsList(),
                    mapOf("typeId" to goodsTypeId, "current" to page, "size" to 20)
                )
                // The response is converted on the IO dispatcher, and the coroutine then resumes
                // on its previous context to touch the views.
                val result = withContext(Dispatchers.IO) {
                    object : ResponseConverter<List<PinGoods>>(body) {}.invoke(body)
                }
                // 700: the session is no longer valid
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                // The exception type picks the message shown in the toast, and a cancellation maps
                // to an empty message.
                val message = when (e) {
                    is ApiException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse<List<PinGoods>>(message, 110, null)
            }
            // Load-more is marked complete before the branch, so its loading state ends on both
            // success and failure.
            adapter.loadMoreModule?.loadMoreComplete()
            if (response.success) {
                // Page 1 replaces the whole list, and any later page appends to it.
                if (page == 1) {
                    goodsList.clear()
                }
                if (response.data.isNullOrEmpty()) {
                    // An empty page moves the counter back, so the next load-more asks for the
                    // same page again; for example, an empty page 3 leaves page at 2, and an empty
                    // page 1 is held at 1.
                    page-- //取消增加
                    adapter.loadMoreModule?.loadMoreEnd()
                    if (page < 1) {
                        page = 1
                    }
                } else {
                    goodsList.addAll(response.data!!)
                }
                // A short total ends paging; for example, on page 2 with 35 items, 35 < 40 calls
                // loadMoreEnd, while exactly 40 items keeps load-more going.
                if (goodsList.size < page * 20) {
                    adapter.loadMoreModule?.loadMoreEnd()
                }
                adapter.notifyDataSetChanged()
            } else {
                toastFragment(response.message)
            }
        }
    }

    /**
     * This is a 1-based page number; the load-more listener, reload and getData all share it.
     */
    private var page = 1

    /**
     * Resetting to page 1 makes the next successful response clear the list before it adds the new
     * items.
     */
    fun reload() {
        page = 1
        getData()
    }

    override fun initData() {
        mRvList.setHasFixedSize(true)
        mRvList.setLayoutManager(LinearLayoutManager(context))
        mRvList.setAdapter(adapter)
        // pos indexes goodsList directly, because it is the adapter's backing list.
        adapter.setOnItemClickListener { _, _, pos ->
            val goods = goodsList[pos]
            //跳转详情
            val params = arrayOf<Pair<String, Any?>>("id" to goods.id)
            activity?.let {
                val extras = ArrayList<Pair<String, Any?>>()
                extras.addAll(params)
                val intent = Intent(it, PinGoodsDetailActivity::class.java)
                // Each extra is put into the intent through the putExtra overload that matches its
                // runtime type; here the only extra is the goods "id".
                for ((name, value) in extras) {
                    when (value) {
                        is Int -> intent.putExtra(name, value)
                        is Byte -> intent.putExtra(name, value)
                        is Char -> intent.putExtra(name, value)
                        is Short -> intent.putExtra(name, value)
                        is Boolean -> intent.putExtra(name, value)
                        is Long -> intent.putExtra(name, value)
                        is Float -> intent.putExtra(name, value)
                        is Double -> intent.putExtra(name, value)
                        is String -> intent.putExtra(name, value)
                        is CharSequence -> intent.putExtra(name, value)
                        is Parcelable -> intent.putExtra(name, value)
                        is Array<*> -> intent.putExtra(name, value as Serializable)
                        is ArrayList<*> -> intent.putExtra(name, value as Serializable)
                        is Serializable -> intent.putExtra(name, value)
                        is BooleanArray -> intent.putExtra(name, value)
                        is ByteArray -> intent.putExtra(name, value)
                        is ShortArray -> intent.putExtra(name, value)
                        is CharArray -> intent.putExtra(name, value)
                        is IntArray -> intent.putExtra(name, value)
                        is LongArray -> intent.putExtra(name, value)
                        is FloatArray -> intent.putExtra(name, value)
                        is DoubleArray -> intent.putExtra(name, value)
                        is Bundle -> intent.putExtra(name, value)
                        is Intent -> intent.putExtra(name, value as Parcelable)
                        else -> Unit
                    }
                }
                startActivity(intent)
            }
        }
        adapter.loadMoreModule?.isEnableLoadMore = false
        // The page is raised before the fetch, so getData asks for the next page.
        adapter.loadMoreModule?.setOnLoadMoreListener {
            page++
            getData()
        }
        // The first load runs with page still at 1.
        getData()
    }

    override fun initViews(view: View) {
    }


    companion object {
        //拼团商品列表
        fun newInstance(id: String): Fragment {
            val fragment = PinGoodsListFragment()
            fragment.arguments = bundleOf("id" to id)
            return fragment
        }
    }
}
