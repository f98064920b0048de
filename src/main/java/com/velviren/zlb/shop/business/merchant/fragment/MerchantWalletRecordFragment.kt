/*
 * Shows one tab of a merchant's wallet records as a paged list. The record type filter comes from
 * the tab position given to newInstance. initViews binds the adapter and a ListRefreshHelper over
 * the shared records list and then resets it once. On each page the loader block posts current,
 * size and doneType and hands the page records to the loader. Any thrown error becomes a response
 * with code 110 and null data.
 */
package com.velviren.zlb.shop.business.merchant.fragment

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launchSafely
import app.ui.ListRefreshHelper
import app.mall.api.Api
import app.mall.api.MallUrls
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.base.BaseFragment
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.merchant.adapter.MerchantWalletRecordAdapter
import com.velviren.zlb.shop.business.model.MerchantListModel
import com.velviren.zlb.shop.business.model.MerchantWalletRecord
import com.velviren.zlb.shop.config.bindViewList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class MerchantWalletRecordFragment : BaseFragment(R.layout.view_common_list) {
    private lateinit var recyclerView: RecyclerView
    private lateinit var refreshList: ListRefreshHelper<MerchantWalletRecord>
    private val records = arrayListOf<MerchantWalletRecord>()
    val adapter: MerchantWalletRecordAdapter by lazy {
        MerchantWalletRecordAdapter(records)
    }

    companion object {
        /**
         * Stores the tab index under "position"; doneType reads it back from the arguments on
         * every page request.
         */
        fun newInstance(position: Int): Fragment {
            return MerchantWalletRecordFragment().apply {
                arguments = bundleOf(
                    "position" to position
                )
            }
        }
    }

    override fun initViews(view: View) {
        recyclerView = view.findViewById(R.id.recycler)
        recyclerView.adapter = adapter
        refreshList = bindViewList(
            view, records,
            textRes = R.string.empty_order,
            iconRes = R.mipmap.kong_dd,
            block = { page, pageSize, loader ->
                launchSafely {
                    val response: ZMResponse<MerchantListModel<MerchantWalletRecord>> = try {
                        // doneType is evaluated here for each request, so it always follows the
                        // current arguments.
                        val body = Api.coroutinesPost(
                            MallUrls.bankDetailPage(),
                            mapOf(
                                "current" to page,
                                "size" to pageSize,
                                "doneType" to doneType
                            )
                        )
                        // The body is converted on Dispatchers.IO, and the converter's type
                        // argument is fixed by the anonymous subclass.
                        val result = withContext(Dispatchers.IO) {
                            object : ResponseConverter<MerchantListModel<MerchantWalletRecord>>() {}.invoke(body)
                        }
                        // Code 700 is handled application-wide
                        if (result.code == 700) {
                            BaseApplication.CONTEXT.onTokenExpired()
                        }
                        // A code-700 result is still returned and fed to the loader.
                        result
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        val message = when (e) {
                            is HttpException, is ConnectException -> "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38"
                            is SocketTimeoutException -> "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6"
                            is JsonParseException -> "\u6570\u636e\u89e3\u6790\u5f02\u5e38"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        // Code 110 with null data; the loader then receives null records.
                        ZMResponse(message, 110, null)
                    }
                    // Null if data or records is null; otherwise the loader gets one page of
                    // records.
                    loader.updateData(response.data?.records)
                }
            })
        // Called once, right after binding. This fragment does not reset again on resume.
        refreshList.reset()
    }

    // Record type filter for the tab at "position"
    val doneType: String
        get() {
            // getInt returns 0 when arguments exist without "position", which gives "". Null
            // arguments give null, which falls to "225". For example, position 2 maps to "201",
            // and 4 or -1 map to "225".
            return when (arguments?.getInt("position")) {
                0 -> ""
                1 -> "227"
                2 -> "201"
                3 -> "233"
                else -> "225"
            }
        }

    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
