/*
 * Shows a merchant's goods in a paged list whose `goods` list is shared by the adapter and the
 * refresh helper. Adapter callbacks give a position, read that item's id, and pass it to
 * GoodsHelper or to a detail screen. Each page load posts the page, size, the host activity's
 * keyword and `state`, converts the reply on the IO dispatcher, and hands the records to the
 * loader. Any failure becomes an error response with null data. `refreshList` is set in initViews
 * and reset in every onResume, so initViews must run first.
 */
package com.velviren.zlb.shop.business.merchant.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launchRequest
import app.merchant.goods.GoodsHelper
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.setFragmentRateSuspend
import app.order.detail.item.GoodsItemListener
import app.ui.ListRefreshHelper
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.base.BaseFragment
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.merchant.adapter.MerchantGoodsAdapter
import com.velviren.zlb.shop.business.merchant.goods.MerchantGoodsMgtActivity
import com.velviren.zlb.shop.business.merchant.rice.MerchantRiceGoodsInfoActivity
import com.velviren.zlb.shop.business.model.MerchantEditGoods
import com.velviren.zlb.shop.business.model.MerchantListModel
import com.velviren.zlb.shop.config.bindViewList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * 商家商品列表
 */
class MerchantGoodsListFragment :
    BaseFragment(R.layout.view_common_list), GoodsItemListener {

    private lateinit var recycler: RecyclerView
    /**
     * Assigned only in initViews; any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var refreshList: ListRefreshHelper<MerchantEditGoods>
    private val goods = ArrayList<MerchantEditGoods>()
    /**
     * The adapter is built on first access in initViews and holds the same list instance that
     * bindViewList fills.
     */
    private val adapterLazy = lazy { MerchantGoodsAdapter(goods,this) }
    private val adapter by adapterLazy

    /**
     * Sent as the "state" field on every page request; a new value is used from the next load,
     * such as the reset in onResume.
     */
    var state: String = ""

    override fun onDelete(position: Int) {
   // A null id is passed on as an empty string, as in the other item callbacks.
   val  id=   goods[position].id
        GoodsHelper.deleteGoods(this,id?:"")
    }

    override fun onEdit(position: Int) {
  val       id=    goods[position].id
        GoodsHelper.editGoods(this,id?:"")

    }

    override fun onPutOnShelf(position: Int) {
val        id=   goods[position].id
        // The flag is true here and false in onTakeOffShelf; that is the only difference between
        // the two.
        GoodsHelper.setGoodsOffShelf(this,id?:"",true)

    }

    override fun onTakeOffShelf(position: Int) {
        val        id=   goods[position].id
        GoodsHelper.setGoodsOffShelf(this,id?:"",false)

    }

    override fun onItemClick(position: Int) {
        // The id extra is put as is, so it may be null.
        startActivity(Intent(requireContext(), MerchantRiceGoodsInfoActivity::class.java).putExtra("goodsType","NormalGoods").putExtra("id",goods[position].id))
    }

    override fun onResume() {
        super.onResume()
        // This reloads the list each time the fragment resumes, which also picks up a changed
        // keyword or `state`.
        refreshList.reset()
    }

    override fun onCommissionSetting(position: Int) {
        val        id=   goods[position].id
        // The suspend call runs in a coroutine tied to this fragment's lifecycle.
        launchRequest { setFragmentRateSuspend(id ?: "") }
    }

    override fun initData() {

    }

    override fun initViews(view: View) {
        recycler = view.findViewById(R.id.recycler)
        recycler.adapter=adapter
        refreshList=  bindViewList(view,goods,R.string.empty_rice_goods,R.mipmap.kong_dd) { page, size, loader ->
            launchRequest {
                // The keyword is read on each load; it is empty when the host is another activity
                // or has no keyword.
                val keyword=( activity as? MerchantGoodsMgtActivity)?.searchKeyword?:""
                val response = try {
                    val body: ResponseBody = Api.coroutinesPost(MallUrls.mallGoodsPage(),
                        mapOf(
                            "current" to page,
                            "size" to size,
                            "goodsName" to keyword
                            , "state" to state
                        ))
                    val result = withContext(Dispatchers.IO) {
                        object : ResponseConverter<MerchantListModel<MerchantEditGoods>>(body) {}.invoke(body)
                    }
                    // 状态码 700 交由应用统一处理
                    if (result.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                    result
                } catch (e: Throwable) {
                    // Every Throwable is caught here, including cancellation, which maps to an
                    // empty message.
                    e.printStackTrace()
                    // 请求失败时转换为错误响应
                    val message = when (e) {
                        is HttpException, is ConnectException -> "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38"
                        is SocketTimeoutException -> "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6"
                        is JsonParseException -> "\u6570\u636e\u89e3\u6790\u5f02\u5e38"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }
                    // Code 110 with null data, so the loader gets null records below.
                    ZMResponse<MerchantListModel<MerchantEditGoods>>(message, 110, null)
                }

                // Records are null whenever data is null, as after any caught failure.
                loader.updateData(response.data?.records)
            }
        }
    }

}
