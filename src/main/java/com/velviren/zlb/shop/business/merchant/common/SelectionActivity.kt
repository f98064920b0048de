/*
 * Shows a list of selectable entries loaded from one of four endpoints, chosen by the "pageType"
 * extra, and hands the checked entries back to a coroutine suspended in awaitResult. awaitResult
 * parks the caller's continuation in a companion slot and starts the activity. onCreate takes it
 * over, loads the data, pre-checks entries named in the "keys" extra, and the confirm button
 * resumes it with the selection. With no waiting caller on the multi-select item page, the
 * selection is cached in GoodsHelper.goodsCache instead, a follow-up screen is opened, and its OK
 * result is passed back. onDestroy re-parks the continuation across configuration changes and
 * otherwise cancels it, so the caller gets a CancellationException when the user leaves without
 * confirming.
 */
package com.velviren.zlb.shop.business.merchant.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launchUi
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import app.order.detail.goods.GoodsEditItem
import app.order.detail.goods.GoodsSelection
import app.order.detail.item.SelectableItem
import app.merchant.goods.GoodsHelper
import com.google.gson.JsonParseException
import com.velviren.core.network.ZMResponse
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.merchant.adapter.MerchantSelectionAdapter
import com.velviren.zlb.shop.business.model.ClassAttrModel
import com.velviren.zlb.shop.business.model.ClassItemModel
import com.velviren.zlb.shop.business.model.ClassXModel
import com.velviren.zlb.shop.business.model.GoodsEditAttrModel
import com.velviren.zlb.shop.business.model.GoodsEditItemModel
import com.velviren.zlb.shop.common.BaseTitleActivity
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class SelectionActivity : BaseTitleActivity(R.layout.activity_merchant_selection) {
    companion object {
        /**
         * Process-wide slot holding one caller at a time. It is filled by awaitResult and emptied
         * by onCreate. A second awaitResult before onCreate runs replaces the first continuation.
         */
        private var pendingContinuation: CancellableContinuation<List<SelectableItem>>? = null

        /**
         * 挂起调用，直到用户确认或取消
         */
        suspend fun awaitResult(
            context: Context,
            pageType: String,
            keys: String?,
            id: String = "",
        ): List<SelectableItem> = suspendCancellableCoroutine { cont ->
            pendingContinuation = cont
            // The continuation is stored before the launch so that the new instance's onCreate can
            // find it.
            context.startActivity(
                Intent(context, SelectionActivity::class.java)
                    .putExtra("pageType", pageType)
                    .putExtra("keys", keys)
                    .putExtra("id", id)
            )
        }
    }

    /**
     * Owned by this instance. It stays null when the page was started without awaitResult, and the
     * confirm button treats that as the chained item flow.
     */
    private var continuation: CancellableContinuation<List<SelectableItem>>? = null

    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recycler) }
    private val confirmButton by lazy { findViewById<AppCompatButton>(R.id.confirm_button) }

    /**
     * A missing extra becomes "", which matches no branch of the loading when, so the list stays
     * empty.
     */
    private val pageType by lazy { intent.getStringExtra("pageType") ?: "" }

    /**
     * Only the attribute page and the multi-item page pass true as the adapter's second argument.
     * The class pages and "SelectionPageItemSingle" pass false.
     */
    private val multiSelectPage by lazy {
        when (pageType) {
            "SelectionPageAttr", "SelectionPageItem" -> true
            else -> false
        }
    }

    /**
     * Lazy, so items (declared below) is already initialised when this first runs in onCreate.
     */
    private val adapter by lazy { MerchantSelectionAdapter(items, multiSelectPage) }

    private val items = ArrayList<SelectableItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 接管启动方挂起等待的Continuation
        continuation = pendingContinuation
        // Clearing the slot keeps the static field from holding the continuation after this
        // instance has claimed it.
        pendingContinuation = null

        title = GoodsHelper.getSelectionTitle(pageType)
        confirmButton.text = GoodsHelper.getSelectionButtonText(pageType)

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        launchUi {
            // Cleared first so that a repeated run of this block does not duplicate entries.
            items.clear()

            when (pageType) {
                "SelectionPageClassA" -> {
                    showProgressDialog()
                    // Fetch, then parse on Dispatchers.IO. Any thrown error is turned into a
                    // ZMResponse so that success and failure reach the same check below.
                    val result: ZMResponse<List<ClassXModel>> = try {
                        val body = Api.coroutinesGet(MallUrls.getClassifyList())
                        val response = withContext(Dispatchers.IO) {
                            object : ResponseConverter<List<ClassXModel>>(body) {}.invoke(body)
                        }
                        // A code of 700 also calls onTokenExpired, but the response still goes through
                        // the normal success check.
                        if (response.code == 700) {
                            BaseApplication.CONTEXT.onTokenExpired()
                        }
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        // CancellationException is rethrown rather than shown, so coroutine
                        // cancellation still propagates. Every other exception becomes a
                        // user-facing message.
                        val message = when (e) {
                            is HttpException, is ConnectException -> "网络连接异常"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> throw e
                            else -> e.message ?: "No Message Error"
                        }
                        // Failures are reported with code 110 and null data.
                        ZMResponse(message, 110, null)
                    }
                    dismissProgressDialog()

                    // A successful reply with null data adds nothing. On failure the toast is
                    // followed by finish, and onDestroy then cancels any waiting caller.
                    when (result.success) {
                        true -> result.data?.also { data ->
                            applyIntentKeys(data)
                            items.addAll(data)
                        }

                        else -> {
                            this@SelectionActivity.toast(result.message)
                            finish()
                        }
                    }
                }

                "SelectionPageClassB" -> {
                    showProgressDialog()
                    val result: ZMResponse<List<ClassXModel>> = try {
                        // The "id" extra comes from awaitResult's id parameter, which defaults to
                        // "".
                        val map = mapOf("firstClassifyId" to intent.getStringExtra("id"))
                        val body = Api.coroutinesGet(MallUrls.classifyTwo(), map)
                        val response = withContext(Dispatchers.IO) {
                            object : ResponseConverter<List<ClassXModel>>(body) {}.invoke(body)
                        }
                        if (response.code == 700) {
                            BaseApplication.CONTEXT.onTokenExpired()
                        }
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        val message = when (e) {
                            is HttpException, is ConnectException -> "网络连接异常"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> throw e
                            else -> e.message ?: "No Message Error"
                        }
                        ZMResponse(message, 110, null)
                    }
                    dismissProgressDialog()

                    when (result.success) {
                        true -> result.data?.also { data ->
                            applyIntentKeys(data)
                            items.addAll(data)
                        }

                        else -> {
                            this@SelectionActivity.toast(result.message)
                            finish()
                        }
                    }
                }

                "SelectionPageItemSingle", "SelectionPageItem" -> {
                    // awaitResult does not put these two extras, so under it both map values are
                    // null.
                    val oneClassifyId = intent.getStringExtra("oneClassifyId")
                    val twoClassifyId = intent.getStringExtra("twoClassifyId")
                    showProgressDialog()
                    val result: ZMResponse<List<ClassItemModel>> = try {
                        val map = mapOf("oneClassifyId" to oneClassifyId, "twoClassifyId" to twoClassifyId)
                        val body = Api.coroutinesGet(MallUrls.getGoodsSpecs(), map)
                        val response = withContext(Dispatchers.IO) {
                            object : ResponseConverter<List<ClassItemModel>>(body) {}.invoke(body)
                        }
                        if (response.code == 700) {
                            BaseApplication.CONTEXT.onTokenExpired()
                        }
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        val message = when (e) {
                            is HttpException, is ConnectException -> "网络连接异常"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> throw e
                            else -> e.message ?: "No Message Error"
                        }
                        ZMResponse(message, 110, null)
                    }
                    dismissProgressDialog()

                    when (result.success) {
                        true -> result.data?.also { data ->
                            val list = data.map {
                                GoodsEditItemModel(it.id, it.specName)
                            }
                            applyIntentKeys(list)
                            items.addAll(list)
                        }

                        else -> {
                            this@SelectionActivity.toast(result.message)
                            finish()
                        }
                    }
                }

                "SelectionPageAttr" -> {
                    val id = intent.getStringExtra("id") ?: ""
                    showProgressDialog()
                    val result: ZMResponse<List<ClassAttrModel>> = try {
                        // The id is appended straight to the spec-values URL. With an empty id
                        // only the base URL is requested.
                        val body = Api.coroutinesGet(MallUrls.getGoodsSpecValues() + id, emptyMap())
                        val response = withContext(Dispatchers.IO) {
                            object : ResponseConverter<List<ClassAttrModel>>(body) {}.invoke(body)
                        }
                        if (response.code == 700) {
                            BaseApplication.CONTEXT.onTokenExpired()
                        }
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        val message = when (e) {
                            is HttpException, is ConnectException -> "网络连接异常"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> throw e
                            else -> e.message ?: "No Message Error"
                        }
                        ZMResponse(message, 110, null)
                    }
                    dismissProgressDialog()

                    when (result.success) {
                        true -> result.data?.also { data ->
                            val list = data.map {
                                GoodsEditAttrModel(it.id, it.specValue)
                            }
                            applyIntentKeys(list)
                            items.addAll(list)
                        }

                        else -> {
                            this@SelectionActivity.toast(result.message)
                            finish()
                        }
                    }
                }
            }

            // Runs after whichever branch ran, including after a failure that called finish.
            adapter.notifyDataSetChanged()
        }

        confirmButton.setOnClickListener {
            // An empty selection only shows a toast naming the page title and leaves any caller
            // waiting.
            val list = items.filter { it.isSelected }
            if (list.isEmpty()) {
                this.toast("请选择${title}")
                return@setOnClickListener
            }

            // 如果值在等待值传递
            if (continuation?.isCompleted == false) {
                continuation?.resume(list)
                finish()
            }

            // 如果无等待对象，意味着这是一个连贯的页面跳转
            if (continuation == null && pageType == "SelectionPageItem") {
                // The cast assumes every selected entry on this page is a GoodsEditItem.
                // restoreFlowSelection later reads this cache entry back.
                GoodsHelper.goodsCache["FlowItemGroup"] = list.map { item -> GoodsSelection().apply { selectedItem = (item as GoodsEditItem) } }
                // onActivityResult does not check this request code, so any OK result from a child
                // closes this page.
                startActivityForResult(Intent(this, GoodsEditItemGroupActivity::class.java), 999)
            }
        }
    }

    /**
     * 后续页面确认后，将结果回传并关闭当前页
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == RESULT_OK) {
            // Forwards the child's data intent unchanged as this page's result.
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 通过销毁中断continuation来通知发起方的等待值过程
        if (isChangingConfigurations) {
            pendingContinuation = continuation
        } else if (continuation?.isCompleted == false) {
            // Cancelling makes the suspended awaitResult throw CancellationException in the
            // caller.
            continuation?.cancel()
        }
        // Dropping the reference avoids a second cancel or resume from this instance.
        continuation = null
    }

    override fun onResume() {
        super.onResume()

        // 从规格组合页返回时，按缓存同步选中状态
        restoreFlowSelection()
    }

    /**
     * 根据传入的keys回显选中状态
     */
    private fun applyIntentKeys(list: List<SelectableItem>) {
        // Keys are split on commas without trimming. With "a,b", entries keyed "a" or "b" become
        // checked and all others unchecked, while " b" would match nothing. A null or empty extra
        // leaves the flags as loaded.
        intent.getStringExtra("keys")?.also { keys ->
            if (keys.isNotEmpty()) {
                val srcList = keys.split(",")
                list.forEach { it.isSelected = srcList.contains(it.key) }
            }
        }
    }

    /**
     * 按缓存中的规格组合重新设置选中状态
     */
    private fun restoreFlowSelection() {
        if (pageType == "SelectionPageItem" && items.isNotEmpty()) {
            (GoodsHelper.goodsCache["FlowItemGroup"] as? List<*>)?.also { list ->
                val array = list.filterIsInstance<GoodsSelection>().map { item -> item.selectedItem?.key ?: "" }
                // Every entry is overwritten, so entries dropped on the combination page become
                // unchecked here.
                items.forEach { it.isSelected = array.contains(it.key) }
                adapter.notifyDataSetChanged()
            }
        }
    }
}
