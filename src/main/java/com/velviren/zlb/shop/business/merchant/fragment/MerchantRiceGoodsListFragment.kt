/*
 * Shows a merchant's rice goods as a paged list and turns item actions into GoodsHelper calls or
 * navigation to the goods detail screen. initViews attaches the adapter to the shared goods list
 * and binds a ListRefreshHelper. The helper's loader block posts page, page size, a keyword from
 * the hosting activity and the state filter, then passes the returned page records to the loader.
 * Item callbacks look up goods by adapter position.
 */
package com.velviren.zlb.shop.business.merchant.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launchSafely
import app.ui.ListRefreshHelper
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.GoodsHelper
import app.order.detail.item.GoodsItemCallback
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.base.BaseFragment
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.merchant.adapter.MerchantRiceGoodsAdapter
import com.velviren.zlb.shop.business.merchant.rice.MerchantRiceGoodsInfoActivity
import com.velviren.zlb.shop.business.merchant.rice.MerchantRiceGoodsMgtActivity
import com.velviren.zlb.shop.business.model.MerchantListModel
import com.velviren.zlb.shop.business.model.MerchantRiceGoods
import com.velviren.zlb.shop.config.bindViewList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class MerchantRiceGoodsListFragment : BaseFragment(R.layout.view_common_list),
    GoodsItemCallback {
    private lateinit var recycler: RecyclerView
    lateinit var refreshList: ListRefreshHelper<MerchantRiceGoods>

    /**
     * Shared by the adapter and bindViewList: the loader fills it, and every callback reads the
     * goods id from it by position.
     */
    private val goods = arrayListOf<MerchantRiceGoods>()
    val adapter: MerchantRiceGoodsAdapter by lazy {
        MerchantRiceGoodsAdapter(goods, this)
    }
    /**
     * Sent as the "state" field of every page request, "" unless a caller assigns it; a new value
     * only affects requests made after the change.
     */
    var state: String = ""

    override fun delete(position: Int) {
        // A null id is passed on as "", and edit and the shelf calls below do the same.
        GoodsHelper.deleteGoods(this, goods[position].id ?: "")
    }

    override fun edit(position: Int) {
        GoodsHelper.editGoods(this, goods[position].id ?: "")
    }

    override fun onShelf(position: Int) {
        // onShelf passes true and offShelf passes false to the same setGoodsOffShelf call; only
        // this flag differs between them.
        GoodsHelper.setGoodsOffShelf(this, goods[position].id ?: "", true)
    }

    override fun onItemClick(position: Int) {
        startActivity(
            Intent(requireContext(), MerchantRiceGoodsInfoActivity::class.java)
                .putExtra("goodsType", "RiceGoods")
                .putExtra("id", goods[position].id)
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; refreshList is lateinit, so this throws if initViews has not bound
        // it yet.
        refreshList.reset()
    }

    override fun offShelf(position: Int) {
        GoodsHelper.setGoodsOffShelf(this, goods[position].id ?: "", false)
    }

    override fun initViews(view: View) {
        recycler = view.findViewById(R.id.recycler)
        recycler.adapter = adapter
        refreshList = bindViewList(
            view, goods,
            textRes = R.string.empty_rice_goods,
            iconRes = R.mipmap.kong_dd,
            block = { page, pageSize, loader ->
                launchSafely {
                    // If the host is any other activity, the cast yields null and goodsName is
                    // sent as "".
                    val search = activity as? MerchantRiceGoodsMgtActivity
                    val goodsName = search?.getKeyword() ?: ""
                    val response: ZMResponse<MerchantListModel<MerchantRiceGoods>> = try {
                        val body = Api.coroutinesPost(
                            MallUrls.riceGoodsNewPage(),
                            mapOf(
                                "current" to page,
                                "size" to pageSize,
                                "goodsName" to goodsName,
                                "state" to state
                            )
                        )
                        // Parsing runs on Dispatchers.IO. The anonymous subclass records
                        // MerchantListModel<MerchantRiceGoods> as its superclass's type argument.
                        val result = withContext(Dispatchers.IO) {
                            object : ResponseConverter<MerchantListModel<MerchantRiceGoods>>() {}.invoke(body)
                        }
                        // Code 700 is handled application-wide
                        if (result.code == 700) {
                            BaseApplication.CONTEXT.onTokenExpired()
                        }
                        // The result is returned even for code 700, so the loader still receives
                        // whatever data it carries.
                        result
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        // Every Throwable is caught here, cancellation included, and it is mapped
                        // to a message; cancellation gets an empty one.
                        val message = when (e) {
                            is HttpException, is ConnectException -> "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38"
                            is SocketTimeoutException -> "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6"
                            is JsonParseException -> "\u6570\u636e\u89e3\u6790\u5f02\u5e38"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        // A failed request becomes a response with code 110 and null data, so the
                        // loader below receives null records.
                        ZMResponse(message, 110, null)
                    }
                    // Null when either data or its records are null. Otherwise the loader gets the
                    // records of the requested page only, for example up to pageSize items for
                    // page 2.
                    loader.updateData(response.data?.records)
                }
            })
    }

    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
