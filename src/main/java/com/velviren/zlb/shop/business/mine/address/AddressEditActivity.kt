/*
 * Edits or adds one shipping address. The companion start hands an optional AddressModel through a
 * static field, and onBindingReady moves it into the view model; after that, the data-bound layout
 * edits the view model's LiveData fields. The DeleteListener callbacks drive the screen:
 * onCancelDelete runs a region picker and writes the combined region text into areaLiveData,
 * onDelete confirms and removes the address, and onRetryDelete sends every form field to the save
 * endpoint. Both network methods share one pattern: a progress dialog, response conversion on the
 * IO dispatcher, a session-expiry check on code 700 and mapping of exceptions to messages. Each
 * then either finishes with an OK result or toasts the message.
 */
package com.velviren.zlb.shop.business.mine.address

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.finishWithOk
import app.ext.runInLifeCycle as launch
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.action.delete.DeleteListener
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.model.AddressModel
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.common.dialog.CommonDialogFragment
import com.velviren.zlb.shop.common.dialog.ProvinceCityDialog
import com.velviren.zlb.shop.databinding.ActivityEditAddressBinding
import com.velviren.zlb.shop.databinding.ActivityEditAddressBindingImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * Implements DeleteListener, whose three callbacks here open the region picker, delete the address
 * and save the form.
 */
class AddressEditActivity : BaseBindingTitleActivity<ActivityEditAddressBinding>(R.layout.activity_edit_address),
    DeleteListener {

    /**
     * Created on first use and scoped to this activity through ViewModelProvider, so it survives
     * configuration changes while the activity instance does not.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(AddressEditViewModel::class.java)
    }

    companion object {

        /**
         * Holds the address only between start and the next onBindingReady; because it is static,
         * a second start before that call replaces the first value.
         */
        private var pendingModel: AddressModel? = null

        /*
        *  供外部调用
        * */
        fun start(
            activity: Activity,
            address: AddressModel? = null
        ) {
            pendingModel = address
            activity.startActivity(Intent(activity, AddressEditActivity::class.java))
        }
    }

    override fun onBindingReady(binding: ActivityEditAddressBinding) {
        //判断是否有数据
        // A recreated screen keeps the address its view model already holds.
        pendingModel?.let { viewModel.address = it }
        // Clearing it makes the hand-off one-shot, so a later recreation does not overwrite edits
        // already held in the view model.
        pendingModel = null

        //设置切换按钮样式
        binding.switchButton.setThumbResource(R.drawable.selector_switch)
        // 设置轨道的资源
        binding.switchButton.setTrackResource(R.drawable.selector_switch_track)

        // The title depends on hasAddressSet, so it must come after the hand-off above.
        setTitle(
            if (viewModel.hasAddressSet()) {
                R.string.address_manage_edit_address
            } else {
                R.string.address_manage_add_address
            }
        )
        // Through these two variables, layout expressions call the DeleteListener methods on this
        // activity and read fields of viewModel.
        binding.setVariable(BR.callback, this)
        binding.setVariable(BR.viewModel, viewModel)
        // Save follows the form's validity: a field never filled (null) leaves it unavailable.
        viewModel.getValidityState().observe(this) {
            (binding as ActivityEditAddressBindingImpl).saveButton.isEnabled = it
        }
    }
    override fun onCancelDelete() {
        launch {
            // Shows the region picker preset with the last picked indices and suspends until it
            // returns a choice.
            val choose = ProvinceCityDialog.showAndAwait(
                supportFragmentManager,
                viewModel.editPosition,
                viewModel.pickPosition,
                viewModel.pickedId
            )

            // The picked indices are stored before any check below, so the picker reopens at them
            // even when no name could be resolved.
            viewModel.editPosition = choose.index
            viewModel.pickPosition = choose.total
            viewModel.pickedId = choose.count

            val dataList = choose.data
            val provinceSize = dataList.size
            // The province name is empty when index lies outside the list, and that ends the
            // method without changing areaLiveData.
            val wAreaModel =
                if (choose.index < 0 || provinceSize <= choose.index) {
                    ""
                } else {
                    dataList[choose.index].name
                }
            if (wAreaModel.isNullOrEmpty()) return@launch
            // City and area names fall back to empty when their list is null or empty or the index
            // is out of range; the area is looked up only when a city name was found.
            val cityLength =
                if (dataList[choose.index].cityList.isNullOrEmpty()) {
                    ""
                } else {
                    val citySize = dataList[choose.index].cityList!!.size
                    if (choose.total < 0 || citySize <= choose.total) {
                        ""
                    } else {
                        dataList[choose.index].cityList!![choose.total].name
                    }
                }

            val areaLength =
                if (cityLength.isNotEmpty()) {
                    val areaList = dataList[choose.index].cityList!![choose.total].areaList
                    if (!areaList.isNullOrEmpty() && choose.count >= 0 && areaList.size > choose.count) {
                        areaList[choose.count].name ?: ""
                    } else {
                        ""
                    }
                } else {
                    ""
                }
            // Example: with province A and an out-of-range city, and so no area, the text "A  "
            // trims to "A"; with all three names found it is "A B C".
            viewModel.areaLiveData.value = "$wAreaModel $cityLength $areaLength".trim()
        }
    }

    override fun onDelete() {
        // Does nothing when the view model holds no address.
        viewModel.address?.run {
            launch {
                val sure = CommonDialogFragment.show(supportFragmentManager, viewsCallback = { title, content, cancel, sure ->
                    title.text = getString(R.string.hint)
                    content.text = "确认要删除该地址吗?"
                    sure.text = getString(R.string.sure)
                    cancel.text = getString(R.string.cancel)
                })
                // Returns without any request when the dialog reports false.
                if (!sure) return@launch
                showProgressDialog()
                val resp: ZMResponse<Any> = try {
                    // Sends the address id as the form field ids.
                    val body = Api.fetchForm(
                        MallUrls.deleteUserAddress(),
                        mapOf(
                            "ids" to viewModel.address?.id.toString(),
                        )
                    )
                    // The response is converted on the IO dispatcher, and the body is passed both
                    // to the converter's constructor and to its invoke.
                    val response: ZMResponse<Any> = withContext(Dispatchers.IO) {
                        object : ResponseConverter<Any>(body) {}.invoke(body)
                    }
                    // 700: the login session is no longer valid
                    if (response.code == 700) {
                        // The response is still returned after the expiry call and handled like
                        // any other below.
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                    response
                } catch (e: Throwable) {
                    e.printStackTrace()
                    // Each failure becomes a ZMResponse with code 110 and a message chosen by
                    // exception type: network errors, timeouts and parse errors get fixed texts,
                    // cancellation gets an empty message, and anything else gets its own message
                    // or a fallback.
                    val message = when (e) {
                        is HttpException, is ConnectException -> "网络连接异常"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }
                    ZMResponse(message, 110, null)
                }
                // Reached on both paths, because the try expression catches every Throwable.
                dismissProgressDialog()
                if (resp.success) {
                    // On success the screen ends through finishWithOk; on failure it stays open
                    // and shows the message.
                    finishWithOk()
                } else {
                    toast(resp.message)
                }
            }
        }
    }

    override fun onRetryDelete() {
        launch {
            showProgressDialog()
            val resp: ZMResponse<Any> = try {
                // Values come from the view model's LiveData, and a null value or id is rendered
                // as the text null by toString and string templates. isDefault is 1 only when
                // defaultLiveData holds true, so null counts as 0; userId carries Api.refreshToken
                // and checkToken is set.
                val body = Api.coroutinesPost(
                    MallUrls.addUserAddress(),
                    mapOf(
                        "id" to "${viewModel.address?.id}",
                        "userId" to Api.refreshToken,
                        "takeName" to viewModel.takeNameLiveData.value.toString(),
                        "phone" to viewModel.phoneLiveData.value.toString(),
                        "isDefault" to "${if (viewModel.defaultLiveData.value == true) 1 else 0}",
                        "area" to viewModel.areaLiveData.value.toString(),
                        "address" to viewModel.addressLiveData.value.toString(),
                    ),
                    asJson = true,
                    checkToken = true

                )
                val response: ZMResponse<Any> = withContext(Dispatchers.IO) {
                    object : ResponseConverter<Any>(body) {}.invoke(body)
                }
                // 700: the login session is no longer valid
                if (response.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                // Failures map to the same messages and code 110 as in onDelete.
                val message = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse(message, 110, null)
            }
            dismissProgressDialog()
            // As in onDelete, success closes the screen, and failure shows the message while the
            // form keeps its values.
            if (resp.success) {
                finishWithOk()
            } else {
                toast(resp.message)
            }
        }
    }
}
