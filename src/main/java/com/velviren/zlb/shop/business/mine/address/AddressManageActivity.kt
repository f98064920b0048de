/*
 * Shows the user's saved addresses in a paged list and lets the user pick one or edit it. The list
 * state is created lazily with the shared `addresses` buffer, an empty-state text and icon, and a
 * page loader. The loader fetches a page, converts the body on the IO dispatcher and turns any
 * exception into a code 110 response, so the list is always given data, possibly null. The adapter
 * reads the same `addresses` buffer by position. Every resume calls `reset()`, so the list is
 * reset each time the screen comes back from the editor.
 */
package com.velviren.zlb.shop.business.mine.address

import android.app.Activity
import android.content.Intent
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.setVisibleWhen as bindVisibility
import app.ext.hidePhone
import app.ext.runInLifeCycle as launch
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.action.delete.DeleteCallback
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.mine.adapter.AddressAdapter
import com.velviren.zlb.shop.business.mine.adapter.AddressHolder
import com.velviren.zlb.shop.business.model.AddressModel
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.config.bindActivityList
import com.velviren.zlb.shop.databinding.ActivityAddressManageBinding
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class AddressManageActivity: BaseBindingTitleActivity<ActivityAddressManageBinding>(R.layout.activity_address_manage), DeleteCallback {

    /**
     * Lazy, so the list is first built when `onBindingReady` reads `addressList`, which happens
     * after `addresses` below has been initialised.
     */
    private val addressListState = lazy {
        bindActivityList(
            this, addresses,
            textRes = R.string.address_manage_no_address,
            iconRes = R.mipmap.kong_dz
        ) { page, size, list ->
            launch {
                // The try expression yields the response itself, and the catch yields a
                // substitute, so `updateData` below runs on success and on failure alike.
                val result = try {
                    val body = Api.coroutinesGet(
                        MallUrls.userAddressList(),
                        mapOf("current" to page, "size" to size)
                    )
                    // Only the conversion is moved to IO; the request call runs in the context
                    // given by `launch`.
                    val response = withContext(Dispatchers.IO) {
                        object : ResponseConverter<List<AddressModel>>(body) {}.invoke(body)
                    }
                    // Code 700 also calls onTokenExpired, and the response is still passed on
                    // unchanged.
                    if (response.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                    response
                } catch (e: Throwable) {
                    // Each exception type maps to its own message, and cancellation maps to an
                    // empty message, but every case still ends in the same code 110 response.
                    e.printStackTrace()
                    // 异常转换为错误响应
                    val message = when (e) {
                        is HttpException, is ConnectException -> "网络连接异常"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }
                    ZMResponse<List<AddressModel>>(message, 110, null)
                }
                // Only `data` reaches the list; the message and code of an error response are not
                // passed on here.
                list.updateData(result.data)
            }
        }
    }

    /**
     * Shared by the list state and the adapter, so adapter positions index straight into it.
     */
    private val addresses = ArrayList<AddressModel>()

    override fun onDeleted() {
        // Opens the editor with no address, as for adding a new one.
        AddressEditActivity.start(this)
    }

    private val addressList get() = addressListState.value

    override fun onBindingReady(binding: ActivityAddressManageBinding) {
        setTitle(R.string.address_manage)
        binding.setVariable(BR.callback, this)
        // First read of `adapter` here creates the adapter instance.
        addressList.recyclerView.adapter = adapter
    }

    private val adapterState = lazy {
        object : AddressAdapter() {
            override fun onItemClick(h: AddressHolder) {
                this@AddressManageActivity.onItemClick(h.bindingAdapterPosition)
            }

            override fun onEditClick(h: AddressHolder) {
                this@AddressManageActivity.onItemEdit(h.bindingAdapterPosition)
            }

            override fun onBindViewHolder(holder: AddressHolder, position: Int) {
                val item = addresses[position]
                // The tag shows only when `isDefault` is exactly true; null counts as not default.
                holder.defaultTag.bindVisibility { item.isDefault == true }
                holder.name.text = item.takeName
                // The phone is masked by `hidePhone`; a null phone leaves the text null.
                holder.phone.text = item.phone?.hidePhone()
                holder.detail.text = "${item.area} ${item.address}"
            }

            override fun getItemCount() = addresses.size
        }
    }

    fun onItemClick(position: Int) {
        // With no "tag" extra the default is true, so picking and returning is the normal mode;
        // callers pass false to make clicks do nothing.
        if (intent.getBooleanExtra("tag", true)) {
            val it = addresses[position]
            // The chosen address goes back to the caller under the "data" key, and the screen
            // closes.
            setResult(Activity.RESULT_OK, Intent().putExtra("data", it))
            finish()
        }
    }

    fun onItemEdit(position: Int) {
        AddressEditActivity.start(this, addresses[position])
    }

    /**
     * 内部 adapter
     */
    private val adapter get() = adapterState.value

    override fun onResume() {
        super.onResume()
        // Runs on the first resume too, not only on returns from `AddressEditActivity`.
        addressList.reset()
    }
}
