/*
 * Shared helpers for the merchant goods screens, kept in one singleton. Some turn server sku and
 * spec lists into GoodsEditState rows and a one-line summary, and some map state codes to keys,
 * labels and colours. The rest run goods actions: delete, copy, shelf toggling and batch submit.
 * Each action launches a coroutine through runInLifeCycle, which is imported under two names, and
 * shows a progress dialog. It then posts through Api, converts the body on Dispatchers.IO, reports
 * a 700 code to onTokenExpired and turns any thrown error into a locally built failure response,
 * before refreshing, reloading, finishing or toasting. The batch submit reads the shared cache
 * map, so callers must fill it before calling.
 */
package app.merchant.goods

import android.content.Intent
import android.graphics.Color
import androidx.fragment.app.Fragment
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launchActivity
import app.ext.runInLifeCycle as launchFragment
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import app.order.detail.goods.GoodsEditState
import app.ui.refresh
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.velviren.core.base.BaseActivity
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.merchant.dialog.RiceAddDialog
import com.velviren.zlb.shop.business.merchant.fragment.MerchantGoodsListFragment
import com.velviren.zlb.shop.business.merchant.fragment.MerchantRiceGoodsListFragment
import com.velviren.zlb.shop.business.merchant.goods.MerchantGoodsEditActivity
import com.velviren.zlb.shop.business.merchant.rice.MerchantRiceGoodsEditActivity
import com.velviren.zlb.shop.business.merchant.rice.MerchantRiceGoodsInfoActivity
import com.velviren.zlb.shop.business.model.GoodsEditAttrModel
import com.velviren.zlb.shop.business.model.GoodsEditItemModel
import com.velviren.zlb.shop.business.model.GoodsSku
import com.velviren.zlb.shop.business.model.GoodsSpec
import com.velviren.zlb.shop.business.model.H5Model
import com.velviren.zlb.shop.common.dialog.CommonDialogFragment
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Kotlin object, so there is one instance per process and every screen that touches cache shares
 * the same map.
 */
object GoodsHelper {
    /**
     * Mutable map posted as the batch request body by confirmBatchAction, so its keys and values
     * must be what that endpoint expects at call time. Nothing in this object writes to it or
     * clears it.
     */
    val cache: HashMap<String, Any> = HashMap()
    /**
     * Returns the same HashMap instance as cache, not a copy, so writes through either name are
     * seen through the other.
     */
    val goodsCache get() = cache

    /**
     * Builds one edit row per sku. Header items come from the first sku, and each sku's
     * comma-separated spec ids are paired by position with its comma-separated value ids from
     * specGrep. Example: specIds "a,b" with specGrep "x,y" gives the pairs a→x and b→y, each
     * resolved to names through specs.
     */
    fun buildSkus(skus: List<GoodsSku>?, specs: List<GoodsSpec>?): List<GoodsEditState> {
        val rs: MutableList<GoodsEditState> = mutableListOf()
        // A present but empty list of either kind yields no rows. A null skus list passes these
        // checks and reaches skus!! below, so callers must pass a non-null list. specs must be
        // non-null whenever the skus carry spec ids, because specs!! is used while matching.
        if (skus != null && skus.isEmpty()) return emptyList()
        if (specs != null && specs.isEmpty()) return emptyList()

        // Spec headers taken from the first sku's spec ids
        val items = skus!!.first().specIds?.split(",")?.map { specId ->
            GoodsEditItemModel(specId, specs!!.find { spec -> spec.id == specId }?.specName)
        }

        for (sku in skus) {
            val state = GoodsEditState()
            // Null sellCost, stock and imgUrl become 0.0, 0 and an empty string.
            state.weight = sku.sellCost ?: 0.0
            state.quantity = sku.stock ?: 0
            state.remark = sku.imgUrl ?: ""
            val specIds = sku.specIds?.split(",")
            val values = sku.specGrep?.split(",")
            // A sku is kept only when both id lists exist and have the same length. For example,
            // "a,b" against "x" (2 vs 1) drops that sku entirely, so the result can be shorter
            // than skus. Splitting an empty string gives one empty element, not an empty list.
            if (specIds != null && values != null && specIds.size == values.size) {
                for ((index, specId) in specIds.withIndex()) {
                    // Headers are looked up by spec id, so an id that the first sku lacks yields
                    // no header and that pair is skipped, while the sku still gets its row.
                    val item = items?.find { editItem -> editItem.key == specId }
                    val valueId = values[index]
                    val specValue =
                        specs!!.find { spec -> spec.id == specId }?.specValues?.find { value -> value.id == valueId }
                    // A pair is added only when both the header and the matching value inside that
                    // spec are found. Unknown ids are skipped silently, and pairs keep the order
                    // of this sku's own spec ids.
                    if (item != null && specValue != null) {
                        state.pairs.add(
                            Pair(
                                item,
                                GoodsEditAttrModel(
                                    specValue.id,
                                    specValue.specValue,
                                ),
                            ),
                        )
                    }
                }
                // Added even when no pair matched, as long as the two id lists lined up.
                rs.add(state)
            }
        }
        return rs
    }

    /**
     * Same result as buildSkus; both names stay callable.
     */
    fun buildEditSkus(skus: List<GoodsSku>?, specs: List<GoodsSpec>?) = buildSkus(skus, specs)

    /**
     * Asks for confirmation, deletes one goods item and refreshes the calling list on success.
     * Only the two merchant list fragment types are handled, and any other Fragment makes this a
     * no-op. The two branches differ only in the static type of otherFragment.
     */
    fun deleteGoods(otherFragment: Fragment, id: String) {
        when (otherFragment) {
            is MerchantGoodsListFragment -> {
                otherFragment.launchFragment {
                    // The dialog call suspends until the user answers. A false result returns
                    // before any progress dialog or network work.
                    val result = CommonDialogFragment.show(
                        otherFragment.parentFragmentManager,
                        "DeleteDialog",
                    ) { title, _, _, _ ->
                        title.text = "确定要删除选中的商品吗？"
                    }
                    if (!result) return@launchFragment
                    // Shown before the request and dismissed after both the success and the error
                    // path, because the catch below never rethrows.
                    otherFragment.showProgressDialog()
                    val json = try {
                        // The id is concatenated with no separator, so the URL from MallUrls must
                        // already end where the id belongs. Only the conversion below is wrapped
                        // in withContext(Dispatchers.IO); this post call runs in the launching
                        // coroutine's context.
                        val body = Api.coroutinesPost(
                            "${MallUrls.deleteMallGoods()}$id",
                            emptyMap(),
                        )
                        val response = withContext(Dispatchers.IO) {
                            object : ResponseConverter<Any>(body) {}.invoke(body)
                        }
                        // A response code of 700 calls onTokenExpired before the response is used; the
                        // success check below still applies.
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
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        // Locally built response with code 110, no data and the mapped message,
                        // which is what the toast below shows for a caught error.
                        ZMResponse<Any>(message, 110, null)
                    }
                    otherFragment.dismissProgressDialog()
                    // json.success decides the outcome: success calls refresh on the fragment's
                    // refreshList, and failure toasts json.message.
                    if (json.success) {
                        otherFragment.refreshList.refresh()
                    } else {
                        otherFragment.toast(json.message)
                    }
                }
            }

            is MerchantRiceGoodsListFragment -> {
                // Same flow as the branch above, for the rice goods list fragment.
                otherFragment.launchFragment {
                    val result = CommonDialogFragment.show(
                        otherFragment.parentFragmentManager,
                        "DeleteDialog",
                    ) { title, _, _, _ ->
                        title.text = "确定要删除选中的商品吗？"
                    }
                    if (!result) return@launchFragment
                    otherFragment.showProgressDialog()
                    val json = try {
                        val body = Api.coroutinesPost(
                            "${MallUrls.deleteMallGoods()}$id",
                            emptyMap(),
                        )
                        val response = withContext(Dispatchers.IO) {
                            object : ResponseConverter<Any>(body) {}.invoke(body)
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
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        ZMResponse<Any>(message, 110, null)
                    }
                    otherFragment.dismissProgressDialog()
                    if (json.success) {
                        otherFragment.refreshList.refresh()
                    } else {
                        otherFragment.toast(json.message)
                    }
                }
            }
        }
    }

    /**
     * Activity version of the delete flow for the rice goods detail screen. The dialog uses
     * supportFragmentManager, and a successful delete closes the activity instead of refreshing a
     * list.
     */
    fun deleteRiceGoods(otherFragment: MerchantRiceGoodsInfoActivity, id: String) {
        otherFragment.launchActivity {
            val result = CommonDialogFragment.show(
                otherFragment.supportFragmentManager,
                "DeleteDialog",
            ) { title, _, _, _ ->
                title.text = "确定要删除选中的商品吗？"
            }
            if (!result) return@launchActivity
            otherFragment.showProgressDialog()
            val json = try {
                val body = Api.coroutinesPost(
                    "${MallUrls.deleteMallGoods()}$id",
                    emptyMap(),
                )
                val response = withContext(Dispatchers.IO) {
                    object : ResponseConverter<Any>(body) {}.invoke(body)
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
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse<Any>(message, 110, null)
            }
            otherFragment.dismissProgressDialog()
            if (json.success) {
                otherFragment.finish()
            } else {
                otherFragment.toast(json.message)
            }
        }
    }

    /**
     * Submits the whole shared cache map to the batch endpoint with no confirmation step. The
     * response is converted with a String type argument, unlike the other actions, and success
     * finishes the activity passed in.
     */
    fun confirmBatchAction(otherFragment: BaseActivity) {
        otherFragment.launchActivity {
            otherFragment.showProgressDialog()
            val json = try {
                // Sends cache as it stands at this moment; this method neither fills nor clears
                // it.
                val body = Api.coroutinesPost(MallUrls.batchMallGoods(), cache)
                val response = withContext(Dispatchers.IO) {
                    object : ResponseConverter<String>(body) {}.invoke(body)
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
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                // Failure response typed to match the String conversion above.
                ZMResponse<String>(message, 110, null)
            }
            otherFragment.dismissProgressDialog()
            if (json.success) {
                otherFragment.finish()
            } else {
                otherFragment.toast(json.message)
            }
        }
    }

    fun showAddRiceDialog(otherFragment: BaseActivity) {
        // Creates a new dialog on each call and shows it under the tag AddRiceGoods. Nothing here
        // waits for its result.
        RiceAddDialog()
            .show(otherFragment.supportFragmentManager, "AddRiceGoods")
    }

    /**
     * c is sent as the offShelf flag, so the same call both takes goods off the shelf (false) and
     * puts them back (true). The parameter map is built once, before the coroutine starts.
     */
    fun setGoodsOffShelf(otherFragment: Fragment, id: String, c: Boolean) {
        val p = mapOf("goodsId" to id, "offShelf" to c)
        // Same fragment dispatch as deleteGoods but without a confirmation dialog. Unknown
        // fragment types do nothing and p goes unused.
        when (otherFragment) {
            is MerchantGoodsListFragment -> {
                otherFragment.launchFragment {
                    otherFragment.showProgressDialog()
                    val json = try {
                        // p is sent as the request body, so the id travels there rather than in
                        // the URL as with delete and copy.
                        val body = Api.coroutinesPost(MallUrls.dropOffMallGoods(), p)
                        val response = withContext(Dispatchers.IO) {
                            object : ResponseConverter<Any>(body) {}.invoke(body)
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
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        ZMResponse<Any>(message, 110, null)
                    }
                    otherFragment.dismissProgressDialog()
                    if (json.success) {
                        otherFragment.refreshList.refresh()
                    } else {
                        otherFragment.toast(json.message)
                    }
                }
            }

            is MerchantRiceGoodsListFragment -> {
                otherFragment.launchFragment {
                    otherFragment.showProgressDialog()
                    val json = try {
                        val body = Api.coroutinesPost(MallUrls.dropOffMallGoods(), p)
                        val response = withContext(Dispatchers.IO) {
                            object : ResponseConverter<Any>(body) {}.invoke(body)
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
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        ZMResponse<Any>(message, 110, null)
                    }
                    otherFragment.dismissProgressDialog()
                    if (json.success) {
                        otherFragment.refreshList.refresh()
                    } else {
                        otherFragment.toast(json.message)
                    }
                }
            }
        }
    }

    /**
     * Activity version of the shelf toggle. Unlike delete and copy on this activity, success keeps
     * it open and calls loadData on it.
     */
    fun setRiceGoodsOffShelf(otherFragment: MerchantRiceGoodsInfoActivity, id: String, c: Boolean) {
        val p = mapOf("goodsId" to id, "offShelf" to c)
        otherFragment.launchActivity {
            otherFragment.showProgressDialog()
            val json = try {
                val body = Api.coroutinesPost(MallUrls.dropOffMallGoods(), p)
                val response = withContext(Dispatchers.IO) {
                    object : ResponseConverter<Any>(body) {}.invoke(body)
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
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse<Any>(message, 110, null)
            }
            otherFragment.dismissProgressDialog()
            if (json.success) {
                otherFragment.loadData()
            } else {
                otherFragment.toast(json.message)
            }
        }
    }

    /**
     * Copies one goods item by id, with no confirmation, and refreshes the normal goods list on
     * success. Only MerchantGoodsListFragment is accepted; the rice detail screen uses
     * copyRiceGoods.
     */
    fun copyGoods(otherFragment: MerchantGoodsListFragment, id: String) {
        otherFragment.launchFragment {
            otherFragment.showProgressDialog()
            val json = try {
                // As with delete, the id is appended straight after the copy URL and the body map
                // is empty.
                val body = Api.coroutinesPost(
                    "${MallUrls.copyMallGoods()}$id",
                    emptyMap(),
                )
                val response = withContext(Dispatchers.IO) {
                    object : ResponseConverter<Any>(body) {}.invoke(body)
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
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse<Any>(message, 110, null)
            }
            otherFragment.dismissProgressDialog()
            if (json.success) {
                otherFragment.refreshList.refresh()
            } else {
                otherFragment.toast(json.message)
            }
        }
    }

    /**
     * Copy from the rice goods detail activity. On success the activity finishes rather than
     * reloading.
     */
    fun copyRiceGoods(otherFragment: MerchantRiceGoodsInfoActivity, id: String) {
        otherFragment.launchActivity {
            otherFragment.showProgressDialog()
            val json = try {
                val body = Api.coroutinesPost(
                    "${MallUrls.copyMallGoods()}$id",
                    emptyMap(),
                )
                val response = withContext(Dispatchers.IO) {
                    object : ResponseConverter<Any>(body) {}.invoke(body)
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
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse<Any>(message, 110, null)
            }
            otherFragment.dismissProgressDialog()
            if (json.success) {
                otherFragment.finish()
            } else {
                otherFragment.toast(json.message)
            }
        }
    }

    /**
     * Opens the editor that matches the calling list, in edit mode. It passes the extras isEdit,
     * id and goodsType, and any other fragment type starts nothing.
     */
    fun editGoods(otherFragment: Fragment, id: String) {
        when (otherFragment) {
            is MerchantGoodsListFragment -> {
                // requireContext() throws IllegalStateException if the fragment is not attached,
                // so call this only while it is.
                otherFragment.startActivity(
                    Intent(otherFragment.requireContext(), MerchantGoodsEditActivity::class.java)
                        .putExtra("isEdit", true)
                        .putExtra("id", id)
                        .putExtra("goodsType", "NormalGoods"),
                )
            }

            is MerchantRiceGoodsListFragment -> {
                otherFragment.startActivity(
                    Intent(
                        otherFragment.requireContext(),
                        MerchantRiceGoodsEditActivity::class.java,
                    )
                        .putExtra("isEdit", true)
                        .putExtra("id", id)
                        .putExtra("goodsType", "RiceGoods"),
                )
            }
        }
    }

    fun switchGoodsEdit(otherFragment: MerchantRiceGoodsInfoActivity, id: String) {
        // Each goods type opens its own editor, as the list rows do. Any other type value,
        // including null, opens nothing.
        when (otherFragment.viewModel.type.value) {
            "NormalGoods" -> {
                // The activity itself is the Context for the Intent, whereas the fragment version
                // needs requireContext().
                otherFragment.startActivity(
                    Intent(otherFragment, MerchantGoodsEditActivity::class.java)
                        .putExtra("isEdit", true)
                        .putExtra("id", id)
                        .putExtra("goodsType", "NormalGoods"),
                )
            }

            "RiceGoods" -> {
                otherFragment.startActivity(
                    Intent(otherFragment, MerchantRiceGoodsEditActivity::class.java)
                        .putExtra("isEdit", true)
                        .putExtra("id", id)
                        .putExtra("goodsType", "RiceGoods"),
                )
            }
        }
    }

    /**
     * Title for a selection page key. The two item pages share one title, and any unknown key
     * gives an empty string, so a caller cannot tell an unknown page from a blank title.
     */
    fun getSelectionTitle(selectionPage: String): String = when (selectionPage) {
        "SelectionPageItem",
        "SelectionPageItemSingle",
        -> "选择规格项目"
        "SelectionPageAttr" -> "选择规格属性"
        "SelectionPageClassA" -> "商品一级分类"
        "SelectionPageClassB" -> "商品二级分类"
        else -> ""
    }

    /**
     * Button label per selection page. Only SelectionPageItem gets the next-step label, the single
     * item and attribute pages share a confirm label, and the two class pages share a save label;
     * unknown keys give an empty string.
     */
    fun getSelectionButtonText(selectionPage: String): String = when (selectionPage) {
        "SelectionPageItem" -> "下一步"
        "SelectionPageItemSingle", "SelectionPageAttr" -> "确定"
        "SelectionPageClassA", "SelectionPageClassB" -> "保存"
        else -> ""
    }

    /**
     * Builds a one-line summary of each spec header and the values every sku holds for it. Headers
     * come from the first sku's pairs, in that order, and each header lists all skus' values in
     * sku order. Example: skus (red,S) and (blue,M) under headers colour and size give
     * "colour(red,blue),size(S,M)".
     */
    fun buildSkuSummary(skus: List<GoodsEditState>): String {
        val sb = StringBuilder()
        // An empty list returns an empty string.
        if (skus.isNotEmpty()) {
            val ls = skus.first().pairs.map { cc -> cc.first }
            ls.forEachIndexed { index, i ->
                if (index != 0) {
                    sb.append(",")
                }
                sb.append(i.title)
                sb.append("(")
                skus.forEachIndexed { index1, s ->
                    if (index1 != 0) {
                        sb.append(",")
                    }
                    // A sku without this header still gets its comma and leaves an empty slot, as
                    // in "colour(red,)". A header that the first sku lacks never appears at all.
                    val p = s.pairs.firstOrNull { pair ->
                        pair.first.key == i.key
                    }
                    if (p != null) {
                        sb.append(p.second.title)
                    }
                }
                sb.append(")")
            }
        }
        return sb.toString()
    }

    /**
     * Same result as buildSkuSummary.
     */
    fun summary(skus: List<GoodsEditState>) = buildSkuSummary(skus)

    /**
     * Colour for a state key as produced by stateFromCode. waitAuth and platformOffline share one
     * colour, and any other key, including the empty key from an unknown code, falls back to
     * white.
     */
    fun getStateColor(s: String): Int = when (s) {
        "offline" -> Color.parseColor("#666666")
        "platformOffline" -> Color.parseColor("#FE7100")
        "valid" -> Color.parseColor("#1EC483")
        "waitAuth" -> Color.parseColor("#FE7100")
        "refused" -> Color.parseColor("#EF4339")
        else -> Color.WHITE
    }

    /**
     * Display label for a state key; unknown keys, including the empty key, give an empty label.
     * Example: stateFromCode(5) is "refused", which maps here to its rejection label and in
     * getStateColor to its own colour.
     */
    fun getStateText(s: String): String = when (s) {
        "valid" -> "有效"
        "waitAuth" -> "待审核"
        "refused" -> "审核拒绝"
        "offline" -> "下架"
        "platformOffline" -> "平台下架"
        else -> ""
    }

    /**
     * Parses a JSON array into H5Model items. Null or empty input returns null without calling
     * Gson, and any parse failure also returns null, so callers get the same null for missing and
     * for malformed content.
     */
    fun parseH5Models(content: String?): List<H5Model>? = if (!content.isNullOrEmpty()) {
        try {
            // The TypeToken subclass carries the full List<H5Model> type, which a plain class
            // literal would lose to erasure.
            Gson().fromJson<List<H5Model>>(
                content,
                object : TypeToken<List<H5Model>>() {}.type,
            )
        } catch (e: Exception) {
            null
        }
    } else {
        null
    }

    /**
     * Maps a numeric status code to the state key used by getStateText and getStateColor. Codes 2
     * and 3 both give offline, and any code outside 0 to 5 gives an empty key.
     */
    fun stateFromCode(code: Int): String = when (code) {
        1 -> {
            "valid"
        }

        0 -> {
            "waitAuth"
        }

        5 -> {
            "refused"
        }

        2, 3 -> {
            "offline"
        }

        4 -> {
            "platformOffline"
        }

        else -> {
            ""
        }
    }
}
