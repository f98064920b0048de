/*
 * Shows a merchant's dashboard: on every resume it fetches the shop profile and four order
 * counters and routes taps on the page to other merchant screens. Fetched values go into LiveData
 * fields of MerchantViewModel, and the data-bound layout renders them. setContentView must run
 * first, because it creates the binding, hands it the view model and this activity as click
 * callback, and only then calls initViews. Each request runs inside its own try, which turns any
 * exception into a code-110 ZMResponse, so the page only changes when a response reports success.
 */
package com.velviren.zlb.shop.business.merchant

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.dip as dipToPx
import app.ext.isNotEmptyString
import app.ext.runInLifeCycle as launch
import app.ext.loadImage
import app.ext.ossResizeUrl
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.GoodsHelper
import app.order.detail.OrderViewCallback
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.merchant.goods.MerchantGoodsMgtActivity
import com.velviren.zlb.shop.business.merchant.rice.MerchantRiceGoodsMgtActivity
import com.velviren.zlb.shop.business.mine.merchant.RegisterShopCenterActivity
import com.velviren.zlb.shop.business.model.MerchantProfile
import com.velviren.zlb.shop.business.model.OrderUnreadModel
import com.velviren.zlb.shop.common.AppActivity
import com.velviren.zlb.shop.databinding.ActivityMerchantCenterBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException as ApiException

class MerchantCenterActivity : AppActivity(R.layout.activity_merchant_center), OrderViewCallback {

    /**
     * Assigned in setContentView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMerchantCenterBinding

    /**
     * Scoped to this activity, so counters already set survive a configuration change. The first
     * access happens in setContentView.
     */
    private val viewModel: MerchantViewModel by lazy {
        ViewModelProvider(this).get(MerchantViewModel::class.java)
    }

    /**
     * Inflates against the content frame without attaching, so the frame's layout params apply.
     * Then it calls the View overload, which makes the binding root the content view.
     */
    override fun setContentView(layoutResID: Int) {
        val contentView = window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
        binding = DataBindingUtil.inflate(layoutInflater, layoutResID, contentView, false)
        // Without a lifecycle owner, LiveData changes from loadData and loadUnread would not reach
        // the bound views.
        binding.lifecycleOwner = this
        setContentView(binding.root)
        // binding variable 2 holds the view model, 1 the click callback
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.callback, this)
        // Must come after setContentView(binding.root), or findViewById in initViews would not
        // find tvRight.
        initViews()
    }

    override fun initViews() {
        // The title's right button opens the page with the shop's back-office address.
        findViewById<View>(R.id.tvRight).setOnClickListener { startActivity(Intent(this, RegisterShopCenterActivity::class.java)) }
    }

    /**
     * Data is reloaded on every resume, not only on create, so counters reflect changes made on
     * the screens this page opens.
     */
    override fun onResume() {
        super.onResume()
        with(titleBarHelper) {
            applyView(binding.titleBar)
            applyDefault()
            applyBar()
        }

        loadData()
        loadUnread()
    }

    /**
     * Fetches the merchant profile with the user id taken from Api.refreshToken and fills the
     * logo, name and header image.
     */
    private fun loadData() {
        launch {
            val response: ZMResponse<MerchantProfile> = try {
                val body = Api.coroutinesGet(
                    MallUrls.merchantInfo(),
                    mapOf("userId" to Api.refreshToken)
                )

                val response = withContext(Dispatchers.IO) {
                    // The anonymous subclass names MerchantProfile as a concrete type argument of
                    // ResponseConverter in its class signature. The instance is then invoked with
                    // the body, and the parsing runs on the IO dispatcher.
                    object : ResponseConverter<MerchantProfile>(body) {}(body)
                }
                // onTokenExpired is called on code 700, but the response is still returned, so the
                // success check below runs as usual.
                if (response.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                var errMsg = when (e) {
                    is ApiException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse<MerchantProfile>(errMsg, 110, null)
            }
            if (response.success) {
                // A null logo sets the title value to null. Otherwise the URL is passed through
                // ossResizeUrl with a width and height of 90 dip each.
                viewModel.titleData.value =
                    response.data?.logo?.let {
                        it.ossResizeUrl(
                            dipToPx(90),
                            dipToPx(90)
                        )
                    }
                viewModel.messageData.value =
                    response.data?.merchantName

                val headPicture = response.data?.headPicture

                // A null or empty headPicture shows the bundled placeholder. When loading, the
                // same placeholder serves as both loading and error image.
                if (headPicture.isNotEmptyString())
                    binding.iconImage.loadImage(
                        headPicture,
                        R.mipmap.shangjia_bg,
                        R.mipmap.shangjia_bg
                    )
                else
                    binding.iconImage.setImageResource(R.mipmap.shangjia_bg)
            }


        }
    }

    /**
     * Three counter requests run one after another in one coroutine, so the total wait is the sum
     * of all three. Each has its own try, so a failure in one still lets the next run.
     */
    private fun loadUnread() {
        launch {
            val response: ZMResponse<OrderUnreadModel> = try {
                val body = Api.coroutinesGet(
                    MallUrls.getMallOrderTotalByUserId(),
                    mapOf("userId" to Api.refreshToken)
                )

                val response = withContext(Dispatchers.IO) {
                    object : ResponseConverter<OrderUnreadModel>(body) {}(
                        body
                    )
                }
                if (response.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                var errMsg = when (e) {
                    is ApiException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse<OrderUnreadModel>(errMsg, 110, null)
            }
            if (response.success) {
                val bean = response.data
                // A successful response with null data leaves the three previous counts unchanged.
                if (bean != null) {
                    viewModel.unpaidCount.value = bean.waitPay
                    viewModel.unsendCount.value = bean.waitShip
                    viewModel.waitReceiveCount.value =
                        bean.waitReceipt
                }
            }

            // This endpoint returns a bare Int, which becomes the after-sale count.
            val response2: ZMResponse<Int> = try {
                val body = Api.coroutinesGet(
                    MallUrls.mallOrderAfterTotalByUserId(),
                    mapOf("userId" to Api.refreshToken)
                )

                val response = withContext(Dispatchers.IO) {
                    object : ResponseConverter<Int>(body) {}(
                        body
                    )
                }
                if (response.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                var errMsg = when (e) {
                    is ApiException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse<Int>(errMsg, 110, null)
            }
            if (response2.success) {
                val bean = response2.data
                if (bean != null) {
                    viewModel.backPaidCount.value =
                        bean
                }
            }
            // Fills the comment counter the same way, leaving it untouched on failure or null
            // data.
            val response3: ZMResponse<Int> = try {
                val body = Api.coroutinesGet(
                    MallUrls.evaluationByUserId(),
                    mapOf("userId" to Api.refreshToken)
                )

                val response = withContext(Dispatchers.IO) {
                    object : ResponseConverter<Int>(body) {}(
                        body
                    )
                }
                if (response.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                var errMsg = when (e) {
                    is ApiException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse<Int>(errMsg, 110, null)
            }
            if (response3.success) {
                val bean = response3.data
                if (bean != null) {
                    viewModel.commentCount.value =
                        bean
                }
            }
        }

    }

    /**
     * Called from the bound back control of the title bar; it goes through the normal back
     * handling.
     */
    override fun onBack() {
        onBackPressed()
    }

    override fun onProfileClick() {
        startActivity(Intent(this, MerchantProfileActivity::class.java))
    }

    override fun onRiceGoodsClick() {
        startActivity(Intent(this, MerchantRiceGoodsMgtActivity::class.java))
    }

    /**
     * Order list on tab 0 with the "rice" type. The other order callbacks call the overload
     * without a type.
     */
    override fun onRiceOrderClick() {
        MerchantOrderListActivity.start(this, 0, "rice")
    }

    /**
     * Delegates to GoodsHelper with this activity as context; onWaitBatch does the same through
     * confirmBatchAction.
     */
    override fun onBatchActionClick() {
        GoodsHelper.showAddRiceDialog(this)
    }

    /**
     * The "return" after-sale screen takes tab indices 0 to 3 across these callbacks: pending,
     * handling, return pending and finished.
     */
    override fun onPendingReturn() {
        MerchantAfterSaleActivity.start(this, 0, "return")
    }

    override fun onReturnHandling() {
        MerchantAfterSaleActivity.start(this, 1, "return")
    }

    override fun onWaitBatch() {
        GoodsHelper.confirmBatchAction(this)
    }

    override fun onReturnPending() {
        MerchantAfterSaleActivity.start(this, 2, "return")
    }

    override fun onReturnFinished() {
        MerchantAfterSaleActivity.start(this, 3, "return")
    }

    /**
     * Order-list tabs are 0 pending, 1 to ship, 2 pending handled and 3 completed.
     */
    override fun onOrderPending() {
        MerchantOrderListActivity.start(this, 0)
    }

    override fun onPendingHandled() {
        MerchantOrderListActivity.start(this, 2)
    }

    override fun onOrderToShip() {
        MerchantOrderListActivity.start(this, 1)
    }

    override fun onCommentClick() {
        startActivity(Intent(this, MerchantCommentMgtActivity::class.java))
    }

    override fun onOrderCompleted() {
        MerchantOrderListActivity.start(this, 3)
    }

    override fun onWalletClick() {
        startActivity(Intent(this, MerchantWalletActivity::class.java))
    }

    override fun onGoodsManageClick() {
        startActivity(Intent(this, MerchantGoodsMgtActivity::class.java))
    }

    /**
     * The "refund" after-sale screen uses tabs 0 to 2.
     */
    override fun onRefundPending() {
        MerchantAfterSaleActivity.start(this, 0, "refund")
    }

    override fun onRefundHandling() {
        MerchantAfterSaleActivity.start(this, 1, "refund")
    }

    override fun onRefundReceiving() {
        MerchantAfterSaleActivity.start(this, 2, "refund")
    }

}
