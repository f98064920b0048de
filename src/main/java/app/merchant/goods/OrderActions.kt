/*
 * Holds the merchant order actions: calling the buyer, opening the cancel, ship and logistics
 * screens, deleting an order and setting its freight fee. Each action comes in a fragment form and
 * an activity form that differ only in the host they use. Each network-backed action picks its
 * endpoint by whether the order is a NormalOrder. Delete and fee actions run in a lifecycle
 * coroutine that suspends on a dialog, posts the form, converts the body on the IO dispatcher,
 * turns any exception into a failed ZMResponse, then hides the progress dialog and reports the
 * result. launchInActivity and launchInFragment are both aliases of runInLifeCycle, and
 * toastFragment is an alias of toast.
 */
package app.merchant.goods

import android.content.Intent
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
import com.google.gson.JsonParseException
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.R
import com.velviren.zlb.shop.business.merchant.MerchantCancelActivity
import com.velviren.zlb.shop.business.merchant.MerchantSendActivity
import com.velviren.zlb.shop.business.merchant.dialog.SetFeeDialog
import com.velviren.zlb.shop.business.merchant.fragment.MerchantOrderListFragment
import com.velviren.zlb.shop.business.mine.LogisticsActivity
import com.velviren.zlb.shop.business.model.MerchantOrder
import com.velviren.zlb.shop.business.model.NormalOrder
import com.velviren.zlb.shop.common.AppActivity
import com.velviren.zlb.shop.common.dialog.CommonDialogFragment
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException

/**
 * Declares no fields and keeps no state between calls, so every action gets its host screen and
 * order as arguments.
 */
object OrderActions {

    /**
     * A null order or a null phone becomes an empty string before it reaches call.
     */
    fun callPhoneFromFragment(fragment: MerchantOrderListFragment, order: MerchantOrder?) {
        fragment.call(order?.phone.orEmpty())
    }

    /**
     * Same as the fragment form, but it calls through the activity.
     */
    fun callPhone(activity: AppActivity, order: MerchantOrder?) {
        activity.call(order?.phone.orEmpty())
    }

    /**
     * The cancel screen gets the order number under the key "id" and the endpoint under "url", so
     * one screen can post to either backend.
     */
    fun openCancelPageFromFragment(
        fragment: MerchantOrderListFragment,
        order: MerchantOrder?
    ) {
        // Only a NormalOrder gets the mall endpoint; any other MerchantOrder, and also a null
        // order, falls through to the rice-order endpoint.
        val url = if (order is NormalOrder) {
            MallUrls.cancelMallOrder()
        } else {
            MallUrls.cancelRiceOrderNew()
        }
        // requireContext throws if the fragment is not attached, so this must run while the
        // fragment is on screen.
        fragment.startActivity(
            Intent(fragment.requireContext(), MerchantCancelActivity::class.java)
                .putExtra("id", order?.orderNo)
                .putExtra("url", url)
        )
    }

    /**
     * Uses the same endpoint choice and extras as the fragment form, with the activity itself as
     * the Intent context.
     */
    fun openCancelPage(activity: AppActivity, order: MerchantOrder?) {
        val url = if (order is NormalOrder) {
            MallUrls.cancelMallOrder()
        } else {
            MallUrls.cancelRiceOrderNew()
        }
        activity.startActivity(
            Intent(activity, MerchantCancelActivity::class.java)
                .putExtra("id", order?.orderNo)
                .putExtra("url", url)
        )
    }

    /**
     * Confirms, posts the delete, and on success reloads the fragment's list instead of showing a
     * toast.
     */
    fun deleteOrderFromFragment(fragment: MerchantOrderListFragment, order: MerchantOrder?) {
        fragment.launchInFragment {
            // showStyled suspends the coroutine until the user answers and yields true only for
            // the submit choice.
            val deleteConfirmed = CommonDialogFragment
                .showStyled(fragment.parentFragmentManager, "Delete") {
                    // Turning off outside-tap dismissal forces an explicit choice of one of the
                    // two buttons.
                    cancelableOutside(false)
                    contentLine(getString(R.string.merchant_confirm_delete_order), 16)
                    submitTextColor(getColor(R.color.white))
                    cancelTextColor(getColor(R.color.merchant_gray_text))
                    submitText(getString(R.string.sure))
                    cancelText(getString(R.string.cancel))
                }
            // This returns before the progress dialog is shown, so a declined confirmation leaves
            // nothing to dismiss.
            if (!deleteConfirmed) return@launchInFragment

            // Uses the same NormalOrder split as the other actions: mall delete endpoint for
            // NormalOrder, rice-order endpoint otherwise.
            val url = if (order is NormalOrder) {
                MallUrls.deleteMallOrder()
            } else {
                MallUrls.deleteRiceOrderNew()
            }

            // The progress dialog is shown before the try, and the catch takes every Throwable, so
            // the dismiss after the try is reached on success and on any failure alike.
            fragment.showProgressDialog()
            val response = try {
                // Both form values go through toString, so a null order or field is sent as the
                // text "null".
                val body: ResponseBody = Api.coroutinesPost(
                    url,
                    mapOf(
                        "state" to order?.state.toString(),
                        "orderNo" to order?.orderNo.toString()
                    ), false
                )
                // The body conversion runs on Dispatchers.IO, so the caller's dispatcher never
                // does the parsing.
                val result = withContext(Dispatchers.IO) {
                    object : ResponseConverter<Any>(body) {}.invoke(body)
                }
                // code 700 is handled application-wide
                if (result.code == 700) {
                    // The token-expiry hook runs, but the result is still returned, so the failure
                    // message below is shown as well.
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            } catch (e: Throwable) {
                // any failure becomes a failed response carrying a readable message
                e.printStackTrace()
                // For example, a SocketTimeoutException yields the timeout text, while a
                // cancellation yields an empty message that is still passed to the toast.
                val message = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                // The caught error is replaced by a response with code 110 and no data, so the
                // code after the try handles errors and server replies the same way.
                ZMResponse<Any>(message, 110, null)
            }
            fragment.dismissProgressDialog()
            if (response.success) {
                // A successful delete reloads the list so the removed order disappears.
                fragment.refreshList.refresh()
            } else {
                fragment.toastFragment(response.message)
            }
        }
    }

    /**
     * Works like the fragment form, but on success it shows a toast and finishes the hosting
     * activity.
     */
    fun deleteOrder(activity: AppActivity, order: MerchantOrder?) {
        activity.launchInActivity {
            // The dialog is attached to the activity's supportFragmentManager, where the fragment
            // form uses parentFragmentManager.
            val deleteConfirmed = CommonDialogFragment
                .showStyled(activity.supportFragmentManager, "Delete") {
                    cancelableOutside(false)
                    contentLine(getString(R.string.merchant_confirm_delete_order), 16)
                    submitTextColor(getColor(R.color.white))
                    cancelTextColor(getColor(R.color.merchant_gray_text))
                    submitText(getString(R.string.sure))
                    cancelText(getString(R.string.cancel))
                }
            if (!deleteConfirmed) return@launchInActivity

            val url = if (order is NormalOrder) {
                MallUrls.deleteMallOrder()
            } else {
                MallUrls.deleteRiceOrderNew()
            }
            activity.showProgressDialog()
            val response = try {
                val body: ResponseBody = Api.coroutinesPost(
                    url,
                    mapOf(
                        "state" to order?.state.toString(),
                        "orderNo" to order?.orderNo.toString()
                    ), false
                )
                val result = withContext(Dispatchers.IO) {
                    object : ResponseConverter<Any>(body) {}.invoke(body)
                }
                // code 700 is handled application-wide
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            } catch (e: Throwable) {
                // any failure becomes a failed response carrying a readable message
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
            activity.dismissProgressDialog()
            if (response.success) {
                activity.toast("删除成功")
                // Finishing closes the screen that started the delete.
                activity.finish()
            } else {
                activity.toast(response.message)
            }
        }
    }

    /**
     * The ship screen receives the same "id" and "url" extras as the cancel screen, with the ship
     * endpoint chosen by the NormalOrder split.
     */
    fun openSendPageFromFragment(fragment: MerchantOrderListFragment, order: MerchantOrder?) {
        val url = if (order is NormalOrder) {
            MallUrls.orderShip()
        } else {
            MallUrls.riceOrderShip()
        }

        fragment.startActivity(
            Intent(fragment.requireContext(), MerchantSendActivity::class.java)
                .putExtra("id", order?.orderNo)
                .putExtra("url", url)
        )
    }

    /**
     * This is the activity form of the ship-screen launcher, with the same extras.
     */
    fun openSendPage(activity: AppActivity, order: MerchantOrder?) {
        val url = if (order is NormalOrder) {
            MallUrls.orderShip()
        } else {
            MallUrls.riceOrderShip()
        }

        activity.startActivity(
            Intent(activity, MerchantSendActivity::class.java)
                .putExtra("id", order?.orderNo)
                .putExtra("url", url)
        )
    }

    /**
     * Asks for a fee, posts it with the order number, and reports the outcome only by toast,
     * without refreshing the list.
     */
    fun setFeeFromFragment(fragment: MerchantOrderListFragment, order: MerchantOrder?) {
        fragment.launchInFragment {
            // SetFeeDialog.show suspends until the dialog closes and yields a nullable number.
            val setFee = SetFeeDialog
                .show(fragment.parentFragmentManager, "SetFee") {
                    // Unlike the delete dialog, this one may be dismissed by tapping outside it.
                    cancelableOutside(true)
                    title("设置运费")
                    contentLine("设置运费金额", 14)
                    // Numeric decimal input together with maxDecimal(2) limits the entry to two
                    // decimal places.
                    decimalNumber()
                    textColor(getColor(R.color.public_text_black))
                    maxDecimal(2)
                    inputHint("请输入运费金额", getColor(R.color.public_hint_text))
                    submitText(getString(R.string.sure))
                    cancelText(getString(R.string.cancel))
                    submitTextColor(getColor(R.color.white))
                    cancelTextColor(getColor(R.color.merchant_gray_text))
                }

            // Both a null value and a negative one stop here with the negative-fee toast; zero
            // passes, so a fee of 0 is sent to the server.
            if (setFee == null || setFee < 0) {
                fragment.toastFragment("运费不能为负数")
                return@launchInFragment
            }

            val url = if (order is NormalOrder) {
                MallUrls.setMallFreightMoney()
            } else {
                MallUrls.setFreightMoney()
            }
            // The fee is sent as its toString text under "freightMoney", beside the order number.
            val formBody = mapOf(
                "freightMoney" to setFee.toString(),
                "orderNo" to order?.orderNo.toString()
            )

            // Uses the same show, try, convert, dismiss and report order as the delete action.
            fragment.showProgressDialog()
            val response = try {
                val body: ResponseBody = Api.coroutinesPost(url, formBody, false)
                val result = withContext(Dispatchers.IO) {
                    object : ResponseConverter<Any>(body) {}.invoke(body)
                }
                // code 700 is handled application-wide
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            } catch (e: Throwable) {
                // any failure becomes a failed response carrying a readable message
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
            fragment.dismissProgressDialog()
            if (response.success) {
                // On success only a confirmation toast appears; no list or screen is updated.
                fragment.toastFragment("设置成功！")
            } else {
                fragment.toastFragment(response.message)
            }
        }
    }

    /**
     * This is the activity form of the fee action; unlike deleteOrder, it keeps the activity open
     * on success.
     */
    fun setFee(activity: AppActivity, order: MerchantOrder?) {
        activity.launchInActivity {
            val setFee = SetFeeDialog
                .show(activity.supportFragmentManager, "SetFee") {
                    cancelableOutside(true)
                    title("设置运费")
                    contentLine("设置运费金额", 14)
                    decimalNumber()
                    textColor(getColor(R.color.public_text_black))
                    maxDecimal(2)
                    inputHint("请输入运费金额", getColor(R.color.public_hint_text))
                    submitText(getString(R.string.sure))
                    cancelText(getString(R.string.cancel))
                    submitTextColor(getColor(R.color.white))
                    cancelTextColor(getColor(R.color.merchant_gray_text))
                }

            // Null and negative fees are rejected before any request, as in the fragment form.
            if (setFee == null || setFee < 0) {
                activity.toast("运费不能为负数")
                return@launchInActivity
            }

            val url = if (order is NormalOrder) {
                MallUrls.setMallFreightMoney()
            } else {
                MallUrls.setFreightMoney()
            }
            val formBody = mapOf(
                "freightMoney" to setFee.toString(),
                "orderNo" to order?.orderNo.toString()
            )
            activity.showProgressDialog()
            val response = try {
                val body: ResponseBody = Api.coroutinesPost(url, formBody, false)
                val result = withContext(Dispatchers.IO) {
                    object : ResponseConverter<Any>(body) {}.invoke(body)
                }
                // code 700 is handled application-wide
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            } catch (e: Throwable) {
                // any failure becomes a failed response carrying a readable message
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
            activity.dismissProgressDialog()
            if (response.success) {
                activity.toast("设置成功！")
            } else {
                activity.toast(response.message)
            }
        }
    }

    /**
     * The logistics screen gets only the order number, under the key "orderNo", not the "id" key
     * used by the cancel and ship screens.
     */
    fun openLogisticsFromFragment(fragment: MerchantOrderListFragment, order: MerchantOrder?) {
        fragment.startActivity(
            Intent(fragment.requireContext(), LogisticsActivity::class.java)
                .putExtra("orderNo", order?.orderNo)
        )
    }

    /**
     * This is the activity form of the logistics launcher, with the same "orderNo" extra.
     */
    fun openLogistics(activity: AppActivity, order: MerchantOrder?) {
        activity.startActivity(
            Intent(activity, LogisticsActivity::class.java)
                .putExtra("orderNo", order?.orderNo)
        )
    }

    /**
     * Matching is exact and case-sensitive, so "WAIT_SHIP" gets a label while "wait_ship" or any
     * unlisted state returns an empty string.
     */
    fun orderStateLabel(state: String): String {
        return when (state) {
            "CANCEL" -> "已取消"
            "WAIT_SHIP" -> "待发货"
            "WAIT_RECEIPT" -> "待收货"
            "RECEIPT_COMPLETED" -> "已完成"
            "WAIT_PAY" -> "待支付"
            else -> ""
        }
    }
}
