/*
 * Runs order and after-sale actions from a screen. Each action launches a coroutine tied to the
 * activity and usually asks for confirmation in a dialog first. It then shows a progress dialog,
 * sends the order number to one endpoint and reports the outcome by toast, or by calling the
 * callback with true. Any thrown failure is caught and turned into a local response, so one
 * success check covers every outcome, and a server code of 700 also triggers the application's
 * token-expiry handling. The two payment starters open PayNowActivity with request code 4 and pack
 * their extras with the private putExtras helper.
 */
package app.merchant.goods

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.base.BaseApplication
import app.ext.runInLifeCycle as launch
import app.ext.ResponseConverter
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.velviren.core.base.BaseActivity
import com.velviren.core.base.BaseFragment
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.cart.PayNowActivity
import com.velviren.zlb.shop.business.model.CreateOrderResp
import com.velviren.zlb.shop.business.model.Order
import com.velviren.zlb.shop.common.dialog.CommonDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.Serializable
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * Holds no state; each call works only on the activity, order number and callback passed in.
 */
object OrderUtil {
    /**
     * Asks for confirmation, then PUTs the order number to the cancel-after-sale URL. On success
     * it calls the callback without a toast. On failure it toasts the response message and never
     * calls the callback.
     */
    fun revokeAfterSale(activity:BaseActivity,orderNo:String,block:(Boolean)->Unit) {
        activity.launch {
        // The dialog gives a Boolean result. When it is false, the also block returns from the
        // whole launch lambda, so no progress dialog or request happens.
        CommonDialogFragment.show(activity.supportFragmentManager){_, contentTv, leftBt, rightBt
            ->
            contentTv.text = "是否撤销售后？"
            leftBt.text = ""
            rightBt.text = ""
        }.also { if(!it) return@launch }

                // This is shown only after confirmation. It is dismissed after the try/catch, so
                // it closes on both the server-response path and the caught-failure path.
                activity.showProgressDialog()
                val response: ZMResponse<JsonElement> = try {
                    val body = Api.coroutinesPut(MallUrls.cancelAfterSale(), mapOf("orderNo" to orderNo))
                    // Only the conversion of the body runs on Dispatchers.IO; the request call
                    // above runs in the launch's own context.
                    val result = withContext(Dispatchers.IO) { object : ResponseConverter<JsonElement>(body) {}.invoke(body) }
                    // Code 700 starts token-expiry handling, but the result is still returned, so
                    // the success check below still decides between callback and toast.
                    if (result.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                    result
                } catch (e: Throwable) {
                    // failures become a local response with code 110
                    e.printStackTrace()
                    // The message depends on the exception type, and timeouts get their own text.
                    // Any unlisted throwable uses its own message; for example,
                    // IllegalStateException("bad state") leads to a toast of "bad state". A null
                    // message falls back to a fixed string.
                    val message = when (e) {
                        is HttpException, is ConnectException -> ""
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> ""
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }
                    ZMResponse<JsonElement>(message, 110, null)
                }
                activity.dismissProgressDialog()
                // The callback only ever receives true, so a caller cannot learn about a failure
                // through it; failures surface only as the toast.
                if (response.success) {
                    block.invoke(true)
                } else {
                    activity.toast(response.message)
                }

        }
    }

    /**
     * Same confirm, progress and request flow, but it sends a GET to the delete-after-sale URL.
     * Unlike revokeAfterSale, it toasts before calling the callback on success.
     */
    fun deleteRecord(activity:BaseActivity,orderNo:String,block:(Boolean)->Unit) {
        activity.launch {
        CommonDialogFragment.show(activity.supportFragmentManager){_, contentTv, leftBt, rightBt
            ->
            contentTv.text = "是否删除记录？"
            leftBt.text = ""
            rightBt.text = ""
        }.also { if(!it) return@launch }

                activity.showProgressDialog()

                val response: ZMResponse<JsonElement> = try {
                    val body = Api.coroutinesGet(MallUrls.deleteAfterSale(), mapOf("orderNo" to orderNo))
                    val result = withContext(Dispatchers.IO) { object : ResponseConverter<JsonElement>(body) {}.invoke(body) }
                    if (result.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                    result
                } catch (e: Throwable) {
                    e.printStackTrace()
                    // Unlike revokeAfterSale, the timeout and null-message cases here use the same
                    // fixed texts as the listed exception types.
                    val message = when (e) {
                        is HttpException, is ConnectException -> ""
                        is SocketTimeoutException -> ""
                        is JsonParseException -> ""
                        is CancellationException -> ""
                        else -> e.message ?: ""
                    }
                    ZMResponse<JsonElement>(message, 110, null)
                }

                activity.dismissProgressDialog()
                if (response.success) {
                    activity.toast("")
                    block.invoke(true)
                } else {
                    activity.toast(response.message)
                }

        }
    }


    /**
     * Skips the confirmation dialog, so the progress dialog and the PUT to the remind-ship URL
     * start as soon as the coroutine runs.
     */
    fun withdrawWithoutDialog(activity:BaseActivity,orderNo:String,block:(Boolean)->Unit) {
        activity.launch {
            activity.showProgressDialog()
            val response: ZMResponse<JsonElement> = try {
                val body = Api.coroutinesPut(MallUrls.remindShip(), mapOf("orderNo" to orderNo))
                // Converted the same way as the other actions; the 700 check and the catch below
                // give this action the same failure handling.
                val result = withContext(Dispatchers.IO) { object : ResponseConverter<JsonElement>(body) {}.invoke(body) }
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                val message = when (e) {
                    is HttpException, is ConnectException -> ""
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> ""
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse<JsonElement>(message, 110, null)
            }
            activity.dismissProgressDialog()
            if (response.success) {
                activity.toast("")
                block.invoke(true)
            } else {
                activity.toast(response.message)
            }
        }
    }

    /**
     * Confirms with the user, then PUTs to the receipt-completed URL. On success it shows a fixed
     * confirmation toast and then calls the callback.
     */
    fun confirmReceipt(activity:BaseActivity,orderNo:String,block:(Boolean)->Unit) {
        activity.launch {
        CommonDialogFragment.show(activity.supportFragmentManager){_, contentTv, leftBt, rightBt
            ->
            contentTv.text = "请确认您已收到货物？"
            leftBt.text = ""
            rightBt.text = ""
        }.also { if(!it) return@launch }

                activity.showProgressDialog()
                val response: ZMResponse<JsonElement> = try {
                    // The order number is the only request field, sent as the "orderNo" key as in
                    // every action here.
                    val body = Api.coroutinesPut(MallUrls.receiptCompleted(), mapOf("orderNo" to orderNo))
                    val result = withContext(Dispatchers.IO) { object : ResponseConverter<JsonElement>(body) {}.invoke(body) }
                    if (result.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                    result
                } catch (e: Throwable) {
                    e.printStackTrace()
                    val message = when (e) {
                        is HttpException, is ConnectException -> ""
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> ""
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }
                    ZMResponse<JsonElement>(message, 110, null)
                }
                activity.dismissProgressDialog()
                if (response.success) {
                    activity.toast("确认收货成功")
                    block.invoke(true)
                } else {
                    activity.toast(response.message)
                }

        }
    }

    /**
     * Confirms, then PUTs to the cancel-order URL. It calls the callback on success without a
     * toast, and toasts the message on failure.
     */
    fun cancelOrder(activity:BaseActivity,orderNo: String,block: (Boolean) -> Unit) {
        activity.launch {
        CommonDialogFragment.show(activity.supportFragmentManager){_, contentTv, leftBt, rightBt
            ->
            contentTv.text = "是否取消订单？"
            leftBt.text = ""
            rightBt.text = ""
        }.also { if(!it) return@launch }

                activity.showProgressDialog()
                val response: ZMResponse<JsonElement> = try {
                    val body = Api.coroutinesPut(MallUrls.cancelOrder(), mapOf("orderNo" to orderNo))
                    val result = withContext(Dispatchers.IO) { object : ResponseConverter<JsonElement>(body) {}.invoke(body) }
                    if (result.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                    result
                } catch (e: Throwable) {
                    e.printStackTrace()
                    val message = when (e) {
                        is HttpException, is ConnectException -> ""
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> ""
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }
                    ZMResponse<JsonElement>(message, 110, null)
                }
                activity.dismissProgressDialog()
                if (response.success) {
                    block.invoke(true)
                } else {
                    activity.toast(response.message)
                }

        }
    }
    /**
     * Confirms, then sends a GET to the delete-order URL. On success it toasts and then calls the
     * callback.
     */
    fun deleteOrder(activity:BaseActivity, orderNo:String,block:(Boolean)->Unit) {
        activity.launch {
        CommonDialogFragment.show(activity.supportFragmentManager){_, contentTv, leftBt, rightBt
            ->
            contentTv.text = "是否删除订单？"
            leftBt.text = ""
            rightBt.text = ""
        }.also { if(!it) return@launch }

        activity.showProgressDialog()
        // Failure handling matches deleteRecord: code 110 with fixed messages, except for the else
        // branch's own message.
        val response: ZMResponse<JsonElement> = try {
            val body = Api.coroutinesGet(MallUrls.deleteOrder(), mapOf("orderNo" to orderNo))
            val result = withContext(Dispatchers.IO) { object : ResponseConverter<JsonElement>(body) {}.invoke(body) }
            if (result.code == 700) {
                BaseApplication.CONTEXT.onTokenExpired()
            }
            result
        } catch (e: Throwable) {
            e.printStackTrace()
            val message = when (e) {
                is HttpException, is ConnectException -> ""
                is SocketTimeoutException -> ""
                is JsonParseException -> ""
                is CancellationException -> ""
                else -> e.message ?: ""
            }
            ZMResponse<JsonElement>(message, 110, null)
        }
        activity.dismissProgressDialog()
        if (response.success) {
            activity.toast("")
            block.invoke(true)
        } else {
            activity.toast(response.message)
        }

        }
    }



    /**
     * Copies the order number, goods money, pay money and pay-out time into a CreateOrderResp
     * under "data". The caller's from value goes under "from". The result reaches the activity's
     * onActivityResult with request code 4, and the expression body makes the function return
     * Unit.
     */
    fun startPayNow(activity:BaseActivity,order:Order,from:Int) =
        activity.startActivityForResult(Intent(activity, PayNowActivity::class.java).putExtras(
            "data" to CreateOrderResp(order.orderNo,order.goodsMoney,order.payMoney,order.payOutTime),
            "from" to from,
        ), 4)

    /**
     * Like startPayNow, but started from the fragment, so the result is delivered to the fragment
     * with request code 4. The from value defaults to 0 when omitted.
     */
    fun startPayNowFromFragment(fragment:BaseFragment,order:Order,from:Int=0)
    {
        // A fragment that is not attached has no activity, so nothing is started. The let inside
        // reads activity again, which makes the Intent argument nullable in type.
        if (fragment.activity != null) {
            fragment.startActivityForResult(fragment.activity?.let { it ->
                Intent(it, PayNowActivity::class.java).putExtras(
                    "data" to CreateOrderResp(order.orderNo,order.goodsMoney,order.payMoney,order.payOutTime),
                    "from" to from,
                )
            }, 4)
        }
    }

    // puts each value with the putExtra overload matching its runtime type; other values are skipped
    private fun Intent.putExtras(vararg params: Pair<String, Any?>): Intent {
        for ((name, value) in params) {
            // The first matching test wins, so order matters: a String reaches the String overload
            // before the CharSequence test, and the Int "from" value uses putExtra(String, Int).
            // Object arrays and ArrayLists are cast to Serializable because the Serializable
            // overload is the one meant for them.
            when (value) {
                is Int -> putExtra(name, value)
                is Byte -> putExtra(name, value)
                is Char -> putExtra(name, value)
                is Short -> putExtra(name, value)
                is Boolean -> putExtra(name, value)
                is Long -> putExtra(name, value)
                is Float -> putExtra(name, value)
                is Double -> putExtra(name, value)
                is String -> putExtra(name, value)
                is CharSequence -> putExtra(name, value)
                is Parcelable -> putExtra(name, value)
                is Array<*> -> putExtra(name, value as Serializable)
                is ArrayList<*> -> putExtra(name, value as Serializable)
                is Serializable -> putExtra(name, value)
                is BooleanArray -> putExtra(name, value)
                is ByteArray -> putExtra(name, value)
                is ShortArray -> putExtra(name, value)
                is CharArray -> putExtra(name, value)
                is IntArray -> putExtra(name, value)
                is LongArray -> putExtra(name, value)
                is FloatArray -> putExtra(name, value)
                is DoubleArray -> putExtra(name, value)
                is Bundle -> putExtra(name, value)
                is Intent -> putExtra(name, value as Parcelable)
            }
        }
        // Returns the receiver so the helper can be chained inside the Intent expression passed to
        // startActivityForResult.
        return this
    }



}
