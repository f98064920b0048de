/*
 * Bottom-anchored full-screen dialog with two buttons; each posts an empty form to the same
 * create-check endpoint and converts the reply to a MerchantCreateGoodsCheck response on the IO
 * dispatcher. The reply then decides between opening a goods screen and showing a toast. The two
 * handlers differ only in what they start: MerchantChooseGoodsActivity for the normal button, and
 * MerchantRiceGoodsEditActivity with a goodsType extra for the rice button. Every failure is
 * folded into a locally built ZMResponse, so the code after the try always has a body to inspect.
 * Both handlers dismiss the dialog after navigating or toasting.
 */
package com.velviren.zlb.shop.business.merchant.dialog

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launchSafely
import app.ext.toast as toastFragment
import app.mall.api.Api
import app.mall.api.MallUrls
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.base.BaseDialogFragment
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.merchant.rice.MerchantChooseGoodsActivity
import com.velviren.zlb.shop.business.merchant.rice.MerchantRiceGoodsEditActivity
import com.velviren.zlb.shop.business.model.MerchantCreateGoodsCheck
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException as ApiException

class RiceAddDialog : BaseDialogFragment() {

    /**
     * Both buttons are lateinit and assigned in onViewCreated, so the click handlers can only run
     * once the view exists.
     */
    private lateinit var addBt: AppCompatTextView
    private lateinit var addNormalBt: AppCompatTextView

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The window fills the screen and uses bottom gravity, so the inflated layout is placed at
        // the bottom edge.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_rice_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addBt = view.findViewById(R.id.add_bt)
        addNormalBt = view.findViewById(R.id.add_normal_bt)

        // add_bt leads to the rice-goods edit path, and add_normal_bt leads to the goods chooser
        // path.
        addBt.setOnClickListener {
            onAddRiceGoods()
        }

        addNormalBt.setOnClickListener {
            onAddGoods()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    private fun onAddGoods() {
        // The progress dialog is shown before the request and dismissed after the try/catch, so it
        // closes on both success and failure.
        launchSafely {
            showProgressDialog()
            val body = try {
                Api
                    .coroutinesPost(MallUrls.isCreateRiceGoods(), mapOf())
                    .run {
                        withContext(Dispatchers.IO) {
                            // The raw post result is passed both to the converter's constructor
                            // and to its invoke call, inside withContext(Dispatchers.IO), so the
                            // conversion runs off the main thread.
                            object : ResponseConverter<MerchantCreateGoodsCheck>(this@run) {}(this@run)
                        }
                    }.apply {
                        // Code 700 calls the application's onTokenExpired hook, but the body is
                        // still returned and handled below like any other reply.
                        if (this.code == 700) BaseApplication.CONTEXT.onTokenExpired()
                    }
            } catch (e: Throwable) {
                // Any Throwable becomes a ZMResponse with code 110 and null data. For example, a
                // SocketTimeoutException yields the timeout message, and because data is null the
                // check below fails and the toast falls back to body.message.
                e.printStackTrace()
                /**
                 * [ApiException]
                 * [ConnectException] 网络请求异常
                 */
                ZMResponse<MerchantCreateGoodsCheck>(
                    when (e) {
                        is ApiException -> {
                            "网络连接异常"
                        }
                        is ConnectException -> {
                            "网络连接异常"
                        }
                        is SocketTimeoutException -> {
                            "网络连接超时"
                        }
                        is JsonParseException -> {
                            "数据解析异常"
                        }
                        is CancellationException -> {
                            ""
                        }
                        else -> {
                            // Exceptions not matched above use their own message, or a fixed
                            // fallback text when that message is null.
                            e.message ?: "No Message Error"
                        }
                    }, 110, null
                )
            }
            dismissProgressDialog()
            // Navigation needs success, non-null data and createGoods all true. Otherwise the
            // toast shows data.message, or the response's own message when data is null.
            if (body.success && body.data != null && body.data!!.createGoods) {
                startActivity(Intent(requireContext(),MerchantChooseGoodsActivity::class.java))
            } else {
                toastFragment(message = body.data?.message?:body.message)
            }
            // State loss is allowed here because this line runs after an asynchronous request,
            // when the host's state may already be saved.
            dismissAllowingStateLoss()
        }
    }

    private fun onAddRiceGoods() {
        launchSafely {
            showProgressDialog()
            val body = try {
                // This posts to the same check endpoint as onAddGoods; only the screen opened on
                // success differs.
                Api
                    .coroutinesPost(MallUrls.isCreateRiceGoods(), mapOf())
                    .run {
                        withContext(Dispatchers.IO) {
                            object : ResponseConverter<MerchantCreateGoodsCheck>(this@run) {}(this@run)
                        }
                    }.apply {
                        if (this.code == 700) BaseApplication.CONTEXT.onTokenExpired()
                    }
            } catch (e: Throwable) {
                e.printStackTrace()
                /**
                 * [ApiException]
                 * [ConnectException] 网络请求异常
                 */
                ZMResponse<MerchantCreateGoodsCheck>(
                    when (e) {
                        is ApiException -> {
                            "网络连接异常"
                        }
                        is ConnectException -> {
                            "网络连接异常"
                        }
                        is SocketTimeoutException -> {
                            "网络连接超时"
                        }
                        is JsonParseException -> {
                            "数据解析异常"
                        }
                        is CancellationException -> {
                            ""
                        }
                        else -> {
                            e.message ?: "No Message Error"
                        }
                    }, 110, null
                )
            }
            dismissProgressDialog()
            // Navigation uses the same three-part check as onAddGoods: success, non-null data and
            // createGoods true.
            if (body.success && body.data != null && body.data!!.createGoods) {
                // The edit screen receives goodsType set to "RiceGoods".
                startActivity(Intent(requireContext(),MerchantRiceGoodsEditActivity::class.java).putExtra("goodsType","RiceGoods"))
            } else {
                toastFragment(message = body.data?.message?:body.message)
            }
            dismissAllowingStateLoss()
        }
    }


}
