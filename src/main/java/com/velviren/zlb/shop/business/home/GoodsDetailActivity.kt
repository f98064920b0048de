/*
 * Shows one goods item: the opening intent supplies a goods id and an optional merchant id, a
 * request fetches the goods detail, and the response is parsed off the main thread into a
 * GoodsDetail that is kept in goodsDetail and handed to GoodsSpecVM. A web view loads the detail
 * page for the same goods id. Every click handler reads goodsDetail and does nothing until that
 * first response has been parsed. Collecting and cancelling send goodsId with targetMerchantId,
 * flip isCollect on the stored detail and pass it back through setGoodsDetailInfo so the label and
 * icon follow.
 */
package com.velviren.zlb.shop.business.home

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ext.ResponseConverter
import com.ralbefen.mall.R
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.velviren.zlb.shop.business.model.GoodsDetail
import com.velviren.zlb.shop.dialog.GoodsSpecDialog
import com.velviren.zlb.shop.dialog.ShareGoodsDialog
import com.velviren.zlb.shop.viewmodel.GoodsSpecVM
import androidx.core.os.bundleOf
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Headers
import okhttp3.ResponseBody

/**
 * @Description 商品详情界面
 */
class GoodsDetailActivity : BaseCoroutineActivity() {
    /**
     * Intent extra keys; a caller that leaves GOODS_ID out or blank makes getData close the screen
     * at once.
     */
    companion object {
        const val GOODS_ID = "id"
        const val MERCHANT_ID = "merchant_id"
    }

    /**
     * These getters run findViewById on every read instead of caching the view, so each use is a
     * fresh lookup in the content view.
     */
    private val tv_collect: TextView get() = findViewById(R.id.tv_collect)
    private val iv_collect: ImageView get() = findViewById(R.id.iv_collect)
    private val tv_makeSure: TextView get() =  findViewById(R.id.tv_makeSure)
    private val tv_detail_content: TextView get() = findViewById(R.id.tv_detail_content)
    private val izhaowebview: izhaowebview get() = findViewById(R.id.izhaowebview)

    /**
     * Filled once in getData and then used by the detail request, the page URL, the spec load and
     * both collect calls.
     */
    private var goodsId = ""
    /**
     * Comes from the intent, or from the goods detail when the intent had none; the collect and
     * cancel requests send it with goodsId.
     */
    private var targetMerchantId = ""
    /**
     * Stays null until the detail response parses; all click listeners and the share, cart and
     * evaluation handlers return early while it is null.
     */
    private var goodsDetail: GoodsDetail? = null
    /**
     * Lazy, so the provider is only asked on first use, once the activity exists.
     */
    private val goodsSpecVM by lazy { ViewModelProvider(this).get(GoodsSpecVM::class.java) }

    override val isThemeLight: Boolean
        get() = true
    override val isLoadBack: Boolean
        get() = true
    override val mainLayoutResId: Int
        get() = R.layout.activity_goods_detail_layout

    // Each converter is an anonymous subclass so that the target type is kept for parsing
    private suspend fun ParseGoodsDetailFromBody(body: ResponseBody): GoodsDetail? {
        // Parsing runs on the IO dispatcher and the result comes back to the caller's coroutine,
        // which here is lifecycleScope on the main thread.
        return withContext(Dispatchers.IO) {
            // A null data field means no usable payload, and the caller reports it as a parse
            // failure.
            object : ResponseConverter<GoodsDetail>(body) {}.invoke(body).data
        }
    }

    private suspend fun ParseJsonObjectFromBody(body: ResponseBody): JsonObject? {
        return withContext(Dispatchers.IO) {
            object : ResponseConverter<JsonObject>(body) {}.invoke(body).data
        }
    }

    private suspend fun ParseJsonElementFromBodyA(body: ResponseBody): JsonElement {
        return withContext(Dispatchers.IO) {
            // Null data becomes JsonNull so this function can return a non-null JsonElement.
            object : ResponseConverter<JsonElement>(body) {}.invoke(body).data ?: com.google.gson.JsonNull.INSTANCE
        }
    }

    private suspend fun ParseJsonElementFromBodyC(body: ResponseBody): JsonElement {
        return withContext(Dispatchers.IO) {
            object : ResponseConverter<JsonElement>(body) {}.invoke(body).data ?: com.google.gson.JsonNull.INSTANCE
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        getData()
    }

    private fun getData() {
        val intent = intent
        // orEmpty turns an absent extra into an empty string, so a missing id and an id of only
        // spaces both fail the blank check below.
        goodsId = intent.getStringExtra(GOODS_ID).orEmpty()
        targetMerchantId = intent.getStringExtra(MERCHANT_ID).orEmpty()
        if (goodsId.isBlank()) {
            UIToast.toastLong("商品ID缺失")
            finish()
            return
        }
        getGoodsDetail()
        // Without a merchant id in the intent, setGoodsDetailInfo starts this lookup later from
        // the detail's merchantId.
        if (targetMerchantId.isNotEmpty()) getMerchantInfo(targetMerchantId)
    }

    private fun getGoodsDetail() {
        val call = ApiClient.service.getGoodsDetail(ZApp.token.orEmpty(), goodsId)
        call.enqueue(object : SimpleCallback {
            override fun onResponse(code: Int, message: String?, headers: Headers?, body: ResponseBody?) {
                // Any code other than 200 shows the server message and never reads the body.
                if (code != 200) {
                    UIToast.toast(message.orEmpty())
                    return
                }
                // The coroutine is tied to the activity's lifecycle, so it is cancelled on destroy
                // and the UI updates after parsing run on the main thread.
                lifecycleScope.launch {
                    body ?: return@launch
                    val result = ParseGoodsDetailFromBody(body)
                    if (result == null) {
                        UIToast.toast("数据解析失败")
                    } else {
                        setGoodsDetailInfo(result)
                        // The spec dialog reads the goods, its shop and its specs from this view model.
                        goodsSpecVM.setGoods(result)
                        goodsSpecVM.loadGoodsSpec(goodsId)
                    }
                }
            }
            override fun onFailure(t: Throwable?) {
                UIToast.toast(t?.message.orEmpty())
            }
        })
    }

    /**
     * Mirrors goodsDetail.isCollect == 1, so any other value, such as 0 or 2, shows as not
     * collected.
     */
    private var isCollected = false
    private fun setGoodsDetailInfo(goodsDetail: GoodsDetail) {
        this.goodsDetail = goodsDetail
        isCollected = goodsDetail.isCollect == 1
        // Opened without a merchant id: the goods' own shop is the one to look up and collect.
        if (targetMerchantId.isEmpty()) goodsDetail.merchantId.takeIf { it.isNotEmpty() }?.let { targetMerchantId = it; getMerchantInfo(it) }
        tv_collect.text = if(isCollected) "已收藏" else "收藏"
        iv_collect.isSelected = isCollected

        tv_detail_content.text = goodsDetail.goodsName
    }

    private fun getMerchantInfo(merchantId: String) {
        val call = ApiClient.service.getGoodsMerchantCollectStatus(ZApp.token.orEmpty(), merchantId)
        call.enqueue(object : SimpleCallback {
            override fun onResponse(code: Int, message: String?, headers: Headers?, body: ResponseBody?) {
                if (code != 200) {
                    UIToast.toast(message.orEmpty())
                    return
                }
                lifecycleScope.launch {
                    body ?: return@launch
                    val result = ParseJsonObjectFromBody(body)
                    if (result == null) {
                        UIToast.toast("数据解析失败")
                    } else {
                        println(result)
                    }
                }
            }
            // A failure with no message shows no toast, unlike the detail request, which toasts an
            // empty string.
            override fun onFailure(t: Throwable?) {
                t?.message?.let { UIToast.toast(it) }
            }
        })
    }

    override fun initListener() {
        super.initListener()

        // Hides the loading progress once the page reports 100 percent.
        izhaowebview.webChromeClient = object: WebChromeClient() {
            override fun onProgressChanged(p0: WebView?, p1: Int) {
                super.onProgressChanged(p0, p1)
                if(p1 == 100) hideLoadingProgress()
            }
        }
        // Every link the page follows loads again in this same view.
        izhaowebview.webViewClient = DetailWebViewClient()
        tv_collect.setOnClickListener(CollectClickListener(this))
        tv_detail_content.setOnClickListener(ReportClickListener(this))
        tv_makeSure.setOnClickListener(MerchantClickListener(this))
        findViewById<View>(R.id.tv_share).setOnClickListener { goodsDetail?.let { ShareGoodsDialog().apply { arguments = bundleOf("data" to it) }.show(supportFragmentManager, "share") } }
        // Add to cart and buy now open the same spec dialog and differ only in the number passed
        // and, for buy now, the "userId" extra taken from the opening intent.
        findViewById<View>(R.id.tvAddCart).setOnClickListener { goodsDetail?.let { GoodsSpecDialog.show(supportFragmentManager, it.goodsName, 2) } }
        findViewById<View>(R.id.tvBuyNow).setOnClickListener { goodsDetail?.let { GoodsSpecDialog.show(supportFragmentManager, it.goodsName, 3, intent.getStringExtra("userId")) } }
        // The evaluation count falls back to 0 when the detail has no evaluation info.
        findViewById<View>(R.id.tv_all_evaluate).setOnClickListener { goodsDetail?.let { startActivity(Intent(this, AllEvaluateActivity::class.java).putExtra("gid", it.id).putExtra("num", it.goodsUserEvaluation?.evaluationNum ?: 0)) } }
    }

    override fun initData() {
        showLoadingDialog()
        // The goods id is appended directly to the base URL constant, so goodsId must already be
        // set by getData.
        izhaowebview.loadUrl(ApiUris.URL_GOODS_DETAIL + goodsId)
    }

    class DetailWebViewClient: WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            view?.loadUrl(url.toString())
            return true
        }
    }

    /**
     * A nested class rather than inner, so it holds the activity explicitly and can still reach
     * its private members because it is declared inside it.
     */
    class CollectClickListener(val activity: GoodsDetailActivity): View.OnClickListener {
        override fun onClick(view: View?) {
            // The detail read here is the same object collectGoods and cancelCollect change, so
            // each click sees the state left by the last success.
            val goodsDetail = activity.goodsDetail ?: return
            activity.runAfterLogin {
                // Only isCollect == 1 leads to cancelling; every other value collects.
                if(goodsDetail.isCollect != 1) activity.collectGoods()
                else activity.cancelCollect()
            }
        }
    }

    private fun collectGoods() {
        showLoadingDialog()
        val call = ApiClient.service.collectMerchantAndGoods(ZApp.token.orEmpty(), goodsId, targetMerchantId)
        call.enqueue(object : ActionCallback(this@GoodsDetailActivity, loadingCaption = "收藏中...") {
            override fun onActionSucceed(code: Int, message: String?, body: ResponseBody?) {
                hideLoadingDialog()
                UIToast.toast(message.orEmpty())
                // The non-null assertion holds because CollectClickListener returns early while
                // goodsDetail is null, and nothing here sets it back to null. Only isCollect flips,
                // and the detail goes back through setGoodsDetailInfo, so the next click reads the
                // new state.
                setGoodsDetailInfo(goodsDetail!!.also { it.isCollect = 1 })
            }
            override fun onActionFailed(t: Throwable?) {
                hideLoadingDialog()
                UIToast.toast(t?.message.orEmpty())
            }
        })
    }

    /**
     * Same flow as collectGoods, with the delete request, and it sets isCollect to 0 on success.
     */
    private fun cancelCollect() {
        showLoadingDialog()
        val call = ApiClient.service.deleteGoodsMerchantCollect(ZApp.token.orEmpty(), goodsId, targetMerchantId)
        call.enqueue(object : ActionCallback(this@GoodsDetailActivity, loadingCaption = "取消收藏...") {
            override fun onActionSucceed(code: Int, message: String?, body: ResponseBody?) {
                hideLoadingDialog()
                UIToast.toast(message.orEmpty())
                setGoodsDetailInfo(goodsDetail!!.also { it.isCollect = 0 })
            }
            override fun onActionFailed(t: Throwable?) {
                hideLoadingDialog()
                UIToast.toast(t?.message.orEmpty())
            }
        })
    }

    class ReportClickListener(val activity: GoodsDetailActivity): View.OnClickListener {
        override fun onClick(view: View?) {
            val goodsDetail = activity.goodsDetail ?: return
            activity.runAfterLogin {
                // Both values come out of orEmpty as Strings, so each takes the String branch of
                // the loop below; the list is typed Any? only so the loop can dispatch on runtime
                // type.
                val params = arrayListOf<Pair<String, Any?>>(
                    "gid" to goodsDetail.id.orEmpty(),
                    "mid" to goodsDetail.merchantId.orEmpty()
                )
                val intent = Intent(activity, ReportGoodsActivity::class.java)
                // Put each extra by its runtime type; unsupported types are skipped
                for ((name, value) in params) {
                    // The first matching branch wins, so a String goes in as a String and never as
                    // a CharSequence or Serializable, and a null value matches only the else
                    // branch.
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
                        is ArrayList<*> -> intent.putExtra(name, value)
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
                // The report screen opens only inside the runAfterLogin block, after all extras
                // are set.
                activity.startActivity(intent)
            }
        }
    }

    class MerchantClickListener(val activity: GoodsDetailActivity): View.OnClickListener {
        override fun onClick(view: View?) {
            val goodsDetail = activity.goodsDetail ?: return
            // A detail without merchant info leaves the button doing nothing.
            val goodsUserInfo = goodsDetail.goodsMerchantInfo ?: return
            activity.runAfterLogin {
                // The chat is opened with the merchant info's id, or an empty string when that id
                // is missing.
                activity.openChat(goodsUserInfo.id.orEmpty())
            }
        }
    }

}
