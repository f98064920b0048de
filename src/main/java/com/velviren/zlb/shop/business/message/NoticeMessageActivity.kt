/*
 * Shows a paged list of notice messages with pull-to-refresh and load-more. getData requests the
 * page held in `page`, converts the body on the IO dispatcher and turns any thrown error into a
 * failed response. It then replaces the list for page 1 or appends to it for later pages, and
 * rolls `page` back when a later page is empty or fails. Tapping an unread notice first asks the
 * view model to mark it read and opens the detail page only if that succeeds; read notices open at
 * once.
 */
package com.velviren.zlb.shop.business.message

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launchRequest
import app.ext.ossResizeUrl
import app.ext.setImage
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.model.AppMsg
import com.velviren.zlb.shop.common.BaseTitleActivity
import com.velviren.zlb.shop.common.WebActivity
import com.velviren.zlb.shop.viewmodel.MessageVM
import kotlinx.android.synthetic.main.activity_notice_message.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class NoticeMessageActivity : BaseTitleActivity(R.layout.activity_notice_message) {

    /**
     * The adapter is built over this same list, so changes here reach the screen only after
     * notifyDataSetChanged.
     */
    private val messages = arrayListOf<AppMsg>()
    private val adapter by lazy { NoticeAdapter(messages) }
    /**
     * One-based page index sent as "current". It is raised before a load-more request and lowered
     * again if that page comes back empty or fails.
     */
    private var page = 1

    private val emptyView by lazy {
        // Inflated against the list without being attached; it is handed to the adapter only after
        // page 1 loads successfully.
        layoutInflater.inflate(R.layout.view_empty, mRvList, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("公告消息")
        mRvList.layoutManager = LinearLayoutManager(this)
        mRvList.adapter = adapter

        val emptyContent = emptyView.findViewById<TextView>(R.id.empty_text)
        emptyContent.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            R.mipmap.kong_xx,
            0,
            0
        )
        emptyContent.text = "还没有公告消息哦"

        mRefreshLayout.setOnRefreshListener {
            // Resetting to page 1 makes getData clear the old items instead of appending to them.
            page = 1
            getData()
        }

        mRefreshLayout.setOnLoadMoreListener {
            page++
            getData()
        }

        adapter.setOnItemClickListener { _, _, position ->
            val item = messages[position]
            // Only the exact string "YES" counts as read; any other value, including null, takes
            // the mark-read path first.
            if (item.isRead != "YES") {
                showProgressDialog()
                viewModel.updateReadMsg(item.id) {
                    dismissProgressDialog()
                    // If marking as read fails, the dialog is closed and the detail page is not
                    // opened.
                    if (it) {
                        openDetail(item)
                    }
                }
            } else {
                openDetail(item)
            }
        }
        showProgressDialog()
        getData()
    }

    private val viewModel by lazy { ViewModelProvider(this)[MessageVM::class.java] }

    private fun getData() {
        launchRequest {
            val result: ZMResponse<List<AppMsg>> = try {
                val body: ResponseBody = Api.coroutinesGet(
                    MallUrls.listNotice(),
                    mapOf("current" to page, "size" to 20)
                )
                val response = withContext(Dispatchers.IO) {
                    object : ResponseConverter<List<AppMsg>>(body) {}.invoke(body)
                }
                // Code 700 triggers the token-expiry handler, but the response is still returned
                // and handled below like any other.
                if (response.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                // For example, a SocketTimeoutException becomes "网络连接超时", and a cancellation gives
                // an empty message.
                val message = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                // The failure is wrapped as a response with code 110 and no data, so it goes
                // through the same handling as a server reply.
                ZMResponse(message, 110, null)
            }
            dismissProgressDialog()
            mRefreshLayout.finishRefresh()
            if (result.success) {
                if (page == 1) {
                    adapter.setEmptyView(emptyView)
                    mRefreshLayout.resetNoMoreData()
                    messages.clear()
                }

                // Null or empty data ends paging. For example, if page 3 is empty, page drops back
                // to 2 and the footer shows no more data.
                if (result.data.orEmpty().isEmpty()) {
                    if (page > 1) {
                        page--
                    }
                    adapter.notifyDataSetChanged()
                    mRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    // The non-null assertion holds because the empty-or-null case was handled just
                    // above.
                    messages.addAll(result.data!!)
                    adapter.notifyDataSetChanged()
                    mRefreshLayout.finishLoadMore()
                }
            } else {
                // A failed load-more gives up its page number, so the next attempt asks for the
                // same page again.
                if (page > 1) {
                    page--
                }
                mRefreshLayout.finishLoadMore()
                toast(result.message)
            }
        }
    }

    private fun openDetail(it: AppMsg) {
        // The notice id is appended directly to the detail URL.
        WebActivity.start(this@NoticeMessageActivity, "公告详情", MallUrls.noticeDetail() + it.id)
    }

    inner class NoticeAdapter(mData: ArrayList<AppMsg>) :
        BaseQuickAdapter<AppMsg, BaseViewHolder>(R.layout.item_list_notice_msg, mData) {
        override fun convert(holder: BaseViewHolder, item: AppMsg) {
            val viewHolder = holder.setText(R.id.tvTime, item.createTime)
            viewHolder.setImage(R.id.ivImage, item.showImg.ossResizeUrl(600, 300))
            viewHolder.setText(R.id.tvContent, item.content)
            val titleView = holder.getViewOrNull<TextView>(R.id.tvTitle)
            // unread notices show a red dot before the title
            val dot = if (item.isRead != "YES") R.drawable.shape_red_dot_10dp else 0
            // Passing 0 clears the dot, so a recycled row that showed an unread item doesn't keep
            // it for a read one.
            titleView?.setCompoundDrawablesWithIntrinsicBounds(dot, 0, 0, 0)
        }
    }

}
