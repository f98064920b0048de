/*
 * Shows a paged list of system messages in a pull-to-refresh list, marking each as read on the
 * server before opening it. The activity owns mList and the page counter. The adapter is built
 * from mList, and loadMessages is the only place that fills it: on page 1 it replaces the list, on
 * later pages it appends. The click handler reads mList by position and updates items in place.
 * The adapter picks one of two row providers by message type.
 */
package com.velviren.zlb.shop.business.message

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.buildSpannable as appendStyled
import app.ext.runInLifeCycle as launchSafely
import app.ext.ossResizeUrl
import app.ext.setImage
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.JsonParseException
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.model.AppMsg
import com.velviren.zlb.shop.business.model.MsgType
import com.velviren.zlb.shop.common.BaseTitleActivity
import com.velviren.zlb.shop.config.inAppJump as handleMessageJump
import com.velviren.zlb.shop.viewmodel.MessageVM
import kotlinx.android.synthetic.main.activity_system_message.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class SystemMessageActivity : BaseTitleActivity(com.ralbefen.mall.R.layout.activity_system_message) {

    /**
     * Backing list for the adapter, indexed by adapter position in the click handler, so it must
     * change only together with a notify call on the adapter.
     */
    private val mList = arrayListOf<AppMsg>()

    /**
     * One-based page number sent as "current"; a refresh sets it to 1 and a load-more raises it
     * before the request.
     */
    private var page = 1

    /**
     * Inflated with mRvList as parent but not attached, so the adapter can host it; it is only
     * installed once a first page loads successfully.
     */
    private val emptyView by lazy { layoutInflater.inflate(com.ralbefen.mall.R.layout.view_empty, mRvList, false) }

    private val adapter by lazy { SystemMsgAdapter(mList) }

    private val viewModel: MessageVM by lazy { ViewModelProvider(this)[MessageVM::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle("系统消息")

        mRvList.layoutManager = LinearLayoutManager(this)
        mRvList.adapter = adapter

        emptyView.findViewById<TextView>(com.ralbefen.mall.R.id.empty_text).apply {
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, com.ralbefen.mall.R.mipmap.kong_xx, 0, 0)
            text = "还没有系统消息哦"
        }

        mRefreshLayout.apply {
            setOnRefreshListener {
                page = 1
                loadMessages()
            }
            setOnLoadMoreListener {
                // The page is increased before loading. It is rolled back when the result comes
                // back empty or fails.
                page++
                loadMessages()
            }
        }
        // Unread items are opened only after the server confirms the read update; if updateReadMsg
        // reports false, the dialog closes and nothing opens. Any isRead value other than "YES",
        // null included, counts as unread.
        adapter.setOnItemClickListener { baseAdapter, _, position ->
            val item = mList[position]
            if (item.isRead != "YES") {
                showProgressDialog()
                viewModel.updateReadMsg(item.id) {
                    dismissProgressDialog()
                    if (it) {
                        item.isRead = "YES"
                        baseAdapter.notifyItemChanged(position)
                        openMessage(item)
                    }
                }
            } else {
                openMessage(item)
            }
        }

        // The first load runs with page still 1, so it takes the same replace path as a
        // pull-to-refresh.
        showProgressDialog()
        loadMessages()
    }

    private fun loadMessages() {
        // Any exception is turned into a ZMResponse with code 110, no data and a readable message,
        // so the code after the try always gets a response to handle.
        launchSafely {

            val response = try {
                val body = Api.coroutinesGet(MallUrls.listSystemNews(), mapOf("current" to page, "size" to 20))
                val response = withContext(Dispatchers.IO) {
                    object : ResponseConverter<List<AppMsg>>(body) {}.invoke(body)
                }
                // A code of 700 calls onTokenExpired, and the response is still returned and handled
                // below.
                if (response.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                // A coroutine cancellation maps to an empty message; other unknown errors use
                // their own message or a fixed fallback text.
                ZMResponse(
                    when (e) {
                        is HttpException, is ConnectException -> "网络连接异常"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    },
                    110,
                    null
                )
            }
            // Every outcome ends both the refresh and load-more states, because this one method
            // serves both gestures.
            dismissProgressDialog()
            mRefreshLayout.finishRefresh()
            if (response.success) {
                // The old rows are cleared only after the new page has arrived, so they stay on
                // screen during a refresh. The no-more-data flag from an earlier load-more is also
                // reset here.
                if (page == 1) {
                    adapter.setEmptyView(this@SystemMessageActivity.emptyView)
                    mRefreshLayout.resetNoMoreData()
                    mList.clear()
                    adapter.notifyDataSetChanged()
                }
                // For example, when page 3 comes back empty, page goes back to 2, so a later
                // load-more asks for page 3 again. On page 1 an empty result leaves a cleared
                // list, so the empty view shows.
                if (response.data.isNullOrEmpty()) {
                    if (page > 1) {
                        page -= 1
                    }
                    mRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mList.addAll(response.data!!)
                    adapter.notifyDataSetChanged()
                    mRefreshLayout.finishLoadMore()
                }
            } else {
                // A failed load-more rolls the page back in the same way, so a retry asks for the
                // same page. The list is left as it was.
                if (page > 1) {
                    page -= 1
                }
                mRefreshLayout.finishLoadMore()
                toast(response.message)
            }
        }
    }

    inner class SystemMsgAdapter(mData: ArrayList<AppMsg>) : BaseProviderMultiAdapter<AppMsg>(mData) {

        init {
            addItemProvider(OrderMsgProvider())
            addItemProvider(DefaultMsgProvider())
        }

        /**
         * Order-status and group-buy-open messages use type 0, and all other types use 1. These
         * numbers must match the itemViewType of the two providers added in init.
         */
        override fun getItemType(data: List<AppMsg>, position: Int): Int {
            return when (data[position].type) {
                MsgType.ORDER_STATUS, MsgType.PIN_OPEN -> 0
                else -> 1
            }
        }

        /**
         * Row for type 0: content, time, an image resized through ossResizeUrl to 200 by 200, and
         * a title chosen from the message type.
         */
        inner class OrderMsgProvider : BaseItemProvider<AppMsg>() {
            override val itemViewType: Int
                get() = 0

            override val layoutId: Int
                get() = com.ralbefen.mall.R.layout.item_list_system_msg_order

            override fun convert(helper: BaseViewHolder, item: AppMsg) {
                helper.apply {
                    setText(com.ralbefen.mall.R.id.tvContent, item.content)
                    setText(com.ralbefen.mall.R.id.tvTime, item.createTime)
                    setImage(com.ralbefen.mall.R.id.ivImage, item.showImg.ossResizeUrl(200, 200))
                    getViewOrNull<TextView>(com.ralbefen.mall.R.id.tvTitle)?.apply {
                        text = when (item.type) {
                            MsgType.ORDER_STATUS -> "订单状态"
                            MsgType.PIN_OPEN -> "拼团结果"
                            else -> "订单状态"
                        }
                        // The red dot is set or cleared on every bind, because recycled rows keep
                        // the drawable from the item they showed before.
                        val drawableLeft = if (item.isRead != "YES") {
                            com.ralbefen.mall.R.drawable.shape_red_dot_10dp
                        } else {
                            0
                        }
                        setCompoundDrawablesWithIntrinsicBounds(drawableLeft, 0, 0, 0)
                    }
                }
            }
        }

        /**
         * Row for type 1, used for every type not sent to the order row. Unknown types get the
         * general system-message title.
         */
        inner class DefaultMsgProvider : BaseItemProvider<AppMsg>() {
            override val itemViewType: Int
                get() = 1

            override val layoutId: Int
                get() = com.ralbefen.mall.R.layout.item_list_system_msg

            override fun convert(helper: BaseViewHolder, item: AppMsg) {
                helper.apply {
                    setText(com.ralbefen.mall.R.id.tvTime, item.createTime)
                    val title = getViewOrNull<TextView>(com.ralbefen.mall.R.id.tvTitle)
                    val content = getViewOrNull<TextView>(com.ralbefen.mall.R.id.tvContent)
                    // Only entry-information messages get an extra styled link text appended to
                    // the content, set through appendStyled at size 14 in the app colour.
                    if (item.type == MsgType.ENTRY_INFORMATION) {
                        content?.text = appendStyled(item.content, "查看详情>>") {
                            sizeAll(14)
                            colorAll(context, com.ralbefen.mall.R.color.color_fe7)
                        }
                    } else {
                        content?.text = item.content
                    }
                    val drawableLeft = if (item.isRead != "YES") {
                        com.ralbefen.mall.R.drawable.shape_red_dot_10dp
                    } else {
                        0
                    }
                    title?.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, 0, 0, 0)
                    title?.text = when (item.type) {
                        MsgType.MERCHANT_REMIND -> "商家提醒"
                        MsgType.FEEDBACK_DEAL -> "反馈处理"
                        MsgType.REPORT_DEAL -> "举报处理"
                        MsgType.ENTRY_INFORMATION -> "入驻信息"
                        MsgType.CONTRIBUTION_DIVIDENDS -> "贡献值分红"
                        MsgType.DIVIDEND_STOCK_DIVIDENDS -> "分红股分红"
                        MsgType.CITY_AGENT_DIVIDENDS -> "城市代理分红"
                        MsgType.PIN_FAILED -> "自动拼团失败"
                        else -> "系统消息"
                    }
                }
            }
        }
    }

    /**
     * Navigation is left to handleMessageJump, which gets the whole message. This is called only
     * after the item is known to be read.
     */
    fun openMessage(item: AppMsg) {
        handleMessageJump(this, item)
    }
}
