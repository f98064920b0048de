/*
 * Maps merchant after-sale state strings to labels, descriptions, closed flags and icon resources,
 * and adds action extensions to the detail activity and the list fragment. getStateFromCode turns
 * a backend code and type into the state string that the other mapping functions take as input.
 * The detail and list functions mirror each other: calling the buyer, opening the refund or return
 * handling screen, opening the receive screen, and deleting an order. Deletion asks for
 * confirmation, posts a form request and converts the body on the IO dispatcher. It then either
 * finishes the activity or refreshes the list.
 */
package app.merchant.goods

import android.content.Intent
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.merchant.MerchantAfterSaleDealReceiveActivity
import com.velviren.zlb.shop.business.merchant.MerchantAfterSaleDealRefundActivity
import com.velviren.zlb.shop.business.merchant.MerchantAfterSaleDealReturnActivity
import com.velviren.zlb.shop.business.merchant.MerchantAfterSaleDetailActivity
import com.velviren.zlb.shop.business.merchant.fragment.MerchantAfterSaleListFragment
import com.velviren.zlb.shop.business.model.MerchantAfterSaleOrder
import com.velviren.zlb.shop.common.dialog.CommonDialogFragment
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.call
import app.ext.runInLifeCycle as launchInActivity
import app.ext.runInLifeCycle as launchInFragment
import app.ext.toast
import app.ext.toast as toastFragment
import app.mall.api.Api
import app.mall.api.MallUrls
import app.ui.refresh
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * 商家售后动作：详情页 / 列表页上的动作扩展函数，以及售后状态的文案、图标映射。
 */

// ─── 状态文案 ───

fun getStateText(state: String): String {
     // Four accepted-return states share one label; states not listed, such as waitHandle or
     // userCancel, fall back to "--".
     return when (state) {
        "returnRefused" -> "拒绝退货"
        "returnShutDown" -> "同意退货"
        "returnSuccess" -> "同意退货"
        "returnWaitReceive" -> "同意退货"
        "returnWaitUserSend" -> "同意退货"
        "refunded" -> "同意退款"
        "refused" -> "售后关闭-已拒绝"
        else -> "--"
    }
}

/**
 * True for exactly the seven states that getStateText labels explicitly, so a state with a real
 * label is always closed; the wait-handle and cancel states return false.
 */
fun isClosedState(state: String): Boolean {
     return when (state) {
        "returnRefused", "returnShutDown", "refunded", "returnSuccess", "returnWaitReceive", "returnWaitUserSend", "refused" -> true
        else -> false
    }
}

/**
 * Covers every string getStateFromCode can produce; the two cancel states share one text, and any
 * other string gets the fallback text.
 */
fun getStateDescription(state: String): String {
     return when (state) {
        "waitHandle" -> "待处理-用户申请退款"
        "refunded" -> "退款成功-已同意退款"
        "refused" -> "售后关闭-已拒绝"
        "returnWaitHandle" -> "待处理-用户申请退货"
        "returnWaitUserSend" -> "待用户退回-已同意售后"
        "returnWaitReceive" -> "待商家收货-用户已退回商品"
        "returnSuccess" -> "退货成功-已确认收到商品"
        "returnShutDown" -> "售后结束-退货关闭"
        "returnRefused" -> "售后结束-已拒绝"
        "userCancel", "returnUserCancel" -> "售后关闭-用户已撤销"
        else -> "异常状态-咨询服务端"
    }
}

// ─── 详情页（MerchantAfterSaleDetailActivity）动作 ───

fun MerchantAfterSaleDetailActivity.callBuyerInDetail(order: MerchantAfterSaleOrder) {
    // A null phone becomes an empty string, so call always receives a non-null argument.
    call(order.phone ?: "")
}

fun MerchantAfterSaleDetailActivity.openDealPageFromDetail(order: MerchantAfterSaleOrder) {
    // Only type "refund" goes to the refund screen, with the money extra; any other type opens the
    // return screen with just the after-sale number.
    if (order.getTypeApp() == "refund") {
        startActivity(
            Intent(this, MerchantAfterSaleDealRefundActivity::class.java)
                .putExtra("afterOrderNo", order.afterOrderNo)
                .putExtra("money", order.refundMoney)
        )
    } else {
        startActivity(
            Intent(this, MerchantAfterSaleDealReturnActivity::class.java)
                .putExtra("afterOrderNo", order.afterOrderNo)
        )
    }
}

fun MerchantAfterSaleDetailActivity.deleteOrderFromDetail(order: MerchantAfterSaleOrder) {
    this.launchInActivity {
        // Suspends until the confirm dialog, shown under tag "DeleteTag", reports a choice; a
        // false result stops before any progress dialog or request.
        val result : Boolean = CommonDialogFragment.show(this.supportFragmentManager,"DeleteTag",ConfirmDeleteDialogBinderCopy::bindDeleteDialog)
        if(!result){
            return@launchInActivity
        }

        //request
        showProgressDialog()
        val response : ZMResponse<Any> = try {
            val requestBody = mapOf(
                "afterOrderNo" to order.afterOrderNo.toString()
            )
            // The form request is issued in the launched coroutine's context; only the conversion
            // below is moved to Dispatchers.IO.
            val responseBody = Api.fetchForm(MallUrls.deleteAfterSaleByOrderNo(),requestBody)
            val converted : ZMResponse<Any> = withContext(Dispatchers.IO) {
                // The anonymous subclass gives ResponseConverter a concrete subtype for the Any
                // body type at this call site.
                object : ResponseConverter<Any>(responseBody) {}.invoke(responseBody)
            }
            //response
            if(converted.code == 700){
                // Code 700 triggers token-expired handling, but the converted response is still
                // returned and reaches the toast branch unless it reports success.
                BaseApplication.CONTEXT.onTokenExpired()
            }
            converted
        } catch (e: Throwable) {
            e.printStackTrace()
            // Each failure becomes a ZMResponse with code 110 and a readable message, e.g. a
            // SocketTimeoutException gives the timeout text, while a cancellation gives an empty
            // message.
            val message = when (e) {
                is HttpException, is ConnectException -> "网络连接异常"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            ZMResponse<Any>(message, 110, null)
        }
        // Runs after both the try result and the catch result, so the progress dialog is dismissed
        // whichever way the request ends.
        dismissProgressDialog()
        if(response.success){
            // On success the detail screen closes; otherwise the message from the server or from
            // the catch block is toasted.
            finish()
        }else{
            this.toast(response.message)
        }
    }
}

fun MerchantAfterSaleDetailActivity.openReceivePageFromDetail(order: MerchantAfterSaleOrder) {
    // This screen receives the after-sale number under the "orderNo" key, unlike the deal screens,
    // along with the refund money.
    startActivity(
        Intent(this, MerchantAfterSaleDealReceiveActivity::class.java)
            .putExtra("orderNo", order.afterOrderNo)
            .putExtra("money", order.refundMoney)
    )
}

// ─── 列表 Fragment（MerchantAfterSaleListFragment）动作 ───

fun MerchantAfterSaleListFragment.callBuyerInList(order: MerchantAfterSaleOrder) {
    // Same null-to-empty handling as callBuyerInDetail.
    call(order.phone ?: "")
}

fun MerchantAfterSaleListFragment.openDealPageFromList(order: MerchantAfterSaleOrder) {
    // Mirrors openDealPageFromDetail, but requireContext() throws if the fragment is not attached.
    if (order.getTypeApp() == "refund") {
        startActivity(
            Intent(requireContext(), MerchantAfterSaleDealRefundActivity::class.java)
                .putExtra("afterOrderNo", order.afterOrderNo)
                .putExtra("money", order.refundMoney)
        )
    } else {
        startActivity(
            Intent(requireContext(), MerchantAfterSaleDealReturnActivity::class.java)
                .putExtra("afterOrderNo", order.afterOrderNo)
        )
    }
}

fun MerchantAfterSaleListFragment.deleteOrderFromList(order: MerchantAfterSaleOrder) {
    this.launchInFragment {
        // Same flow as deleteOrderFromDetail, but the dialog uses parentFragmentManager and
        // ConfirmDeleteDialogBinder, and success refreshes instead of finishing.
        val result : Boolean = CommonDialogFragment.show(this.parentFragmentManager,"DeleteTag",ConfirmDeleteDialogBinder::bindDeleteDialog)
        if(!result){
            return@launchInFragment
        }

        //request
        showProgressDialog()
        val response : ZMResponse<Any> = try {
            val requestBody = mapOf(
                "afterOrderNo" to order.afterOrderNo.toString()
            )
            val responseBody = Api.fetchForm(MallUrls.deleteAfterSaleByOrderNo(),requestBody)
            val converted : ZMResponse<Any> = withContext(Dispatchers.IO) {
                object : ResponseConverter<Any>(responseBody) {}.invoke(responseBody)
            }
            //response
            if(converted.code == 700){
                BaseApplication.CONTEXT.onTokenExpired()
            }
            converted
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
        dismissProgressDialog()
        if(response.success){
            // The fragment stays open, so refreshList reloads the list content rather than closing
            // the screen.
            refreshList.refresh()
        }else{
            toastFragment(response.message)
        }
    }
}

fun MerchantAfterSaleListFragment.openReceivePageFromList(order: MerchantAfterSaleOrder) {
    startActivity(
        Intent(requireContext(), MerchantAfterSaleDealReceiveActivity::class.java)
            .putExtra("orderNo", order.afterOrderNo)
            .putExtra("money", order.refundMoney)
    )
}

fun MerchantAfterSaleListFragment.openDetailFromList(order: MerchantAfterSaleOrder) {
    // The detail screen also receives the after-sale number under the "orderNo" key.
    startActivity(
        Intent(requireContext(), MerchantAfterSaleDetailActivity::class.java)
            .putExtra("orderNo", order.afterOrderNo)
    )
}


// ─── 后端状态码/类型 → state 字符串映射 ───

fun getStateFromCode(code: Int, type: String): String {
    // Only type "return" uses the return table; any other type string, including an unknown one,
    // uses the refund table.
    return if (type == "return"){
        // Codes not listed fall to returnShutDown, e.g. code 2 gives returnShutDown while code 3
        // gives returnWaitReceive.
        when(code){
            0 -> "returnWaitHandle"
            1 -> "returnWaitUserSend"
            3 -> "returnWaitReceive"
            4 -> "returnSuccess"
            10 -> "returnUserCancel"
            11 -> "returnRefused"
            else -> "returnShutDown"
        }
    }else{
        // Here any code other than 0, 10 and 11 maps to refunded, e.g. code 1 yields refunded.
        when(code){
            0 -> "waitHandle"
            10 -> "userCancel"
            11 -> "refused"
            else -> "refunded"
        }
    }
}

// ─── 状态图标 ───

fun getStateIcon(state: String): Int {
    // Five states share R.mipmap.chuli, refunded has its own icon, and every other state,
    // including the cancel and refused states, gets R.mipmap.shibai.
    return when(state){
        "waitHandle" -> R.mipmap.chuli
        "returnWaitHandle" -> R.mipmap.chuli
        "returnSuccess" -> R.mipmap.chuli
        "returnWaitReceive" -> R.mipmap.chuli
        "returnWaitUserSend" -> R.mipmap.chuli
        "refunded" -> R.mipmap.chenggong_huang
        else -> R.mipmap.shibai
    }
}
