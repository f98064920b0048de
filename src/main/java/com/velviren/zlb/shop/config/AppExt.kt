/*
 * Top-level helpers for the shop app: they observe LiveData, route banners and in-app messages to
 * detail screens, and wire paged lists onto fixed view ids. They also build a hashed token from
 * cached user and Api values, gate actions behind trade-password and address dialogs, attach
 * badges, load images and HTML, and map levels and counts to text, colours and drawables. Most
 * functions stand alone; the shared state they read is UserCache.userInfoLiveData, Api credentials
 * and AppHolder's application. The dialog helpers run inside runInLifeCycle, where the Boolean
 * returned by CommonDialogFragment.show decides whether to navigate.
 */
package com.velviren.zlb.shop.config

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.badge.BadgeDrawable
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.smtt.sdk.WebView
import com.ralbefen.mall.R
import com.velviren.core.base.BaseActivity
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.home.GoodsDetailActivity
import com.velviren.zlb.shop.business.home.ShopHomeActivity
import com.velviren.zlb.shop.business.mili_mall.MiliGoodsDetailActivity
import com.velviren.zlb.shop.business.mili_mall.MiliOrderDetailActivity
import com.velviren.zlb.shop.business.mili_mall.TradePasswordDialogBinder
import com.velviren.zlb.shop.business.mine.AfterSaleDetailActivity
import com.velviren.zlb.shop.business.mine.OrderDetailActivity
import com.velviren.zlb.shop.business.mine.address.AddressManageActivity
import com.velviren.zlb.shop.business.mine.security.SecurityVerifyActivity
import com.velviren.zlb.shop.business.model.AdModel
import com.velviren.zlb.shop.business.model.AppMsg
import com.velviren.zlb.shop.business.model.MsgType
import com.velviren.zlb.shop.business.model.PinOrder
import com.velviren.zlb.shop.business.model.UrlType
import com.velviren.zlb.shop.business.pin.PinOrderListActivity
import com.velviren.zlb.shop.common.WebActivity
import com.velviren.zlb.shop.common.dialog.CommonDialogFragment
import app.base.BaseApplication
import app.ext.runInLifeCycle
import app.ext.dip as dipToPx
import app.ext.formatNumber
import app.ext.md5
import app.ext.ossResizeUrl
import app.ext.toast
import app.ui.ListRefreshHelper
import app.ui.image.GlideImageLoader
import app.shop.AppHolder
import app.mall.api.Api
import app.mall.api.MallUrls
import app.mall.shop.text.span.GradientSpan
import app.merchant.goods.UserCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * Lets callers pass a plain lambda; the observer is tied to owner's lifecycle through the standard
 * observe call.
 */
fun <T> MutableLiveData<T>.zmObserve(owner: LifecycleOwner, observe: (T) -> Unit) {
    this.observe(owner) { observe(it) }
}

/**
 * Dispatches on banner.urlType and substitutes an empty string for a null id, URL or content, so
 * the screen still opens. EXTERNAL loads a URL, while INSIDE renders banner.content as HTML. Any
 * other type does nothing.
 */
fun openBannerTarget(activity: Activity, banner: AdModel) {
    when(banner.urlType){
        UrlType.GOODS->{
            activity.startActivity(Intent(activity, GoodsDetailActivity::class.java).putExtra("id", banner.goodsId ?: ""))
        }
        UrlType.RICE_GOODS->{
            activity.startActivity(Intent(activity, MiliGoodsDetailActivity::class.java).putExtra("id", banner.goodsId ?: ""))
        }
        UrlType.MERCHANT->{
            ShopHomeActivity.start(activity, banner.merchantId ?: "")
        }
        UrlType.EXTERNAL->{
            WebActivity.start(activity, "详情", banner.urlHtml ?: "")
        }
        UrlType.INSIDE->{
            WebActivity.startWithHtml(activity, "详情", banner.content ?: "")
        }
        else -> {}
    }
}

/**
 * The activity layout must contain the recycler, refresh, empty_view and empty_text ids; if
 * empty_text is absent, the calls on emptyText throw. Each loadPage from the helper forwards page,
 * size and the helper itself to block, so the caller can report results back. block is crossinline
 * because it is captured inside an anonymous object.
 */
inline fun <T> bindActivityList(
    activity: Activity,
    list: ArrayList<T>,
    @StringRes textRes: Int,
    @DrawableRes iconRes: Int,
    crossinline block: (page: Int, pageSize: Int, helper: ListRefreshHelper<T>) -> Unit
): ListRefreshHelper<T> {
    val recyclerView = activity.findViewById<RecyclerView>(R.id.recycler)
    val refreshLayout = activity.findViewById<SmartRefreshLayout>(R.id.refresh)
    val emptyView = activity.findViewById<View>(R.id.empty_view)
    val emptyText = activity.findViewById<AppCompatTextView>(R.id.empty_text)
    // The icon is resolved through the application context and placed in the top drawable slot,
    // above the empty-state text.
    emptyText.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(AppHolder.getApp(), iconRes), null, null)
    emptyText.setText(textRes)
    return object : ListRefreshHelper<T>(recyclerView, refreshLayout, emptyView, list) {
        override fun loadPage(page: Int, size: Int) {
            block(page, size, this)
        }
    }
}

/**
 * Same wiring as bindActivityList, but ids are looked up under the given view, for example a
 * fragment root, instead of an activity.
 */
inline fun <T> bindViewList(
    view: View,
    list: ArrayList<T>,
    @StringRes textRes: Int,
    @DrawableRes iconRes: Int,
    crossinline block: (page: Int, pageSize: Int, helper: ListRefreshHelper<T>) -> Unit
): ListRefreshHelper<T> {
    val recyclerView = view.findViewById<RecyclerView>(R.id.recycler)
    val refreshLayout = view.findViewById<SmartRefreshLayout>(R.id.refresh)
    val emptyView = view.findViewById<View>(R.id.empty_view)
    val emptyText = view.findViewById<AppCompatTextView>(R.id.empty_text)
    emptyText.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(AppHolder.getApp(), iconRes), null, null)
    emptyText.setText(textRes)
    return object : ListRefreshHelper<T>(recyclerView, refreshLayout, emptyView, list) {
        override fun loadPage(page: Int, size: Int) {
            block(page, size, this)
        }
    }
}

/**
 * Returns an empty string when no user info is cached. Otherwise it takes the MD5 of type,
 * signKey, refreshToken, showId and id concatenated, then re-hashes once per step. Example:
 * timestamp 1000 gives 1000 % 36 = 28 extra rounds, appending "0" through "27" in turn. A multiple
 * of 36 leaves the base hash unchanged, and a negative timestamp yields a negative count, so
 * repeat runs zero times.
 */
fun buildSignedToken(timestamp: Long, type: String, id: String): String {
    val phoneNo = UserCache.userInfoLiveData.value?.showId ?: return ""
    var token = "${type}${Api.signKey}${Api.refreshToken}${phoneNo}$id".md5()
    val loopCount = timestamp % 36
    // hash again once per step, appending the step index
    repeat(loopCount.toInt()) { idx ->
        token = "$token$idx".md5()
    }
    return token
}

/**
 * The fast path runs block at once unless the cached user explicitly has hasTradePwd == false; an
 * unknown (null) value also runs block. Otherwise the check is repeated on the user returned while
 * a progress dialog shows. If that user still lacks a password, confirming the dialog opens
 * SecurityVerifyActivity with extra 2, and block is not run.
 */
fun BaseActivity.checkPayPwdState(block: ()->Unit){
    if(UserCache.userInfoLiveData.value?.hasTradePwd == false){
        runInLifeCycle {
            showProgressDialog()
            val user = AppHolder.getApp().userInfo()
            dismissProgressDialog()
            if(user?.hasTradePwd == false){
                if(CommonDialogFragment.show(supportFragmentManager, viewsCallback = TradePasswordDialogBinder::setupPasswordDialog)){
                    startActivity(Intent(this@checkPayPwdState, SecurityVerifyActivity::class.java).putExtra("SecurityVerifyActivity", 2))
                }
            } else {
                block()
            }
        }
    }else{
        block()
    }
}
/**
 * 获取会员等级text颜色
 */
fun getLevelColor(code:Int) = when(code){
    // Code 2 and every unlisted code share the same blue, so codes 1 and 8 both return #4173BC.
    2 -> Color.parseColor("#4173BC")
    3 -> Color.parseColor("#8c685c")//青铜代言人
    4 -> Color.parseColor("#767894")//白银代言人
    5 -> Color.parseColor("#B99053")//黄金代言人
    6 -> Color.parseColor("#45587D")//钻石代言人
    7 -> Color.parseColor("#8A22DC")//荣耀代言人
    else -> Color.parseColor("#4173BC")
}

/**
 * 复制字符串到剪切板
 */
fun copyToClipboard(text:String?, context: Context){
    (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).apply {
        // Replaces the current primary clip on the system clipboard; the confirmation toast
        // follows unconditionally.
        setPrimaryClip(
            ClipData.newPlainText("Label", text)
        )
    }
    context.toast("已复制")
}

/**
 * 创建默认样式BadgeDrawable
 */
fun Context.defaultBadge(num:Int,textSize:Int,@ColorRes res: Int = R.color.red) = BadgeDrawable.create(this).apply {
    // With three characters as the limit, counts above 99 display as "99+". Despite their names,
    // textSize sets the vertical offset and num sets the horizontal offset, both converted from
    // dp. The badge starts hidden, so callers must make it visible.
    setMaxCharacterCount(3)
    setBadgeGravity(BadgeDrawable.TOP_END)
    setVerticalOffset(this@defaultBadge.dipToPx(textSize))
    setHorizontalOffset(this@defaultBadge.dipToPx(num))
    setBackgroundColor(ContextCompat.getColor(this@defaultBadge, res))
    setVisible(false)
}

@DrawableRes
fun getLevelBadgeBg(ctx: Context = AppHolder.getApp(),level:Int) = when(level){
    // Levels 3 to 7 each get their own background; any other level, such as 0 or 8, falls back to
    // the default at the else branch.
    3 -> R.mipmap.icon_qingtong_bg_1//青铜bg
    4 -> R.mipmap.icon_baiyin_bg_1//白银bg
    5 -> R.mipmap.icon_huangjing_bg_1//黄金bg
    6 -> R.mipmap.icon_zhuanshi_bg_1//钻石bg
    7 -> R.mipmap.icon_rongyao_bg_1//荣耀bg
    else -> R.mipmap.icon_mine_daili_bg//代理人bg
}

/**
 * 处理消息跳转
 */
fun inAppJump(ctx: Activity, msg: AppMsg){
    // Entry-information messages have no target. Only the order-status and pin-open branches
    // navigate; other types fall through silently.
    if(msg.type == MsgType.ENTRY_INFORMATION){
        return
    }else if(msg.type == MsgType.ORDER_STATUS){
        msg.otherId.run {
            // orderType 1, 2 and 3 open order, Mili order and after-sale details. Any other value
            // treats otherId as a goods id for MiliGoodsDetailActivity.
            when(msg.orderType){
                1-> ctx.startActivity(Intent(ctx, OrderDetailActivity::class.java).putExtra("id",this ?: ""))
                2-> ctx.startActivity(Intent(ctx, MiliOrderDetailActivity::class.java).putExtra("id",this ?: ""))
                3->ctx.startActivity(Intent(ctx, AfterSaleDetailActivity::class.java).putExtra("id",this ?: ""))
                else->MiliGoodsDetailActivity.launch(ctx,this ?: "")
            }
        }
    }else if(msg.type == MsgType.PIN_OPEN){
        (ctx as? BaseActivity)?.run {
            // This branch only acts when ctx is a BaseActivity, because it needs the progress
            // dialog and runInLifeCycle.
            runInLifeCycle {
                showProgressDialog()
                val res = try {
                    // The response body is parsed on the IO dispatcher. Code 700 triggers
                    // onTokenExpired before the result is examined, and the result still flows on
                    // afterwards.
                    Api.coroutinesGet(MallUrls.pinOrderDetail(),
                        mapOf("orderId" to (msg.otherId ?: "")))
                        .run { withContext(Dispatchers.IO){
                                Gson().fromJson<ZMResponse<PinOrder>>(this@run.string(), object : TypeToken<ZMResponse<PinOrder>>() {}.type)
                            }
                            .apply { if(code == 700) BaseApplication.CONTEXT.onTokenExpired()} }
                }catch (e:Throwable){
                    e.printStackTrace()
                    // Every failure becomes a ZMResponse with code 110 and a message chosen by
                    // exception type, so the code below always has a response. Cancellation gives
                    // an empty message.
                    ZMResponse<PinOrder>(when(e){
                        is retrofit2.HttpException,
                        is ConnectException-> "网络连接异常"
                        is SocketTimeoutException->"网络连接超时"
                        is JsonParseException->"数据解析异常"
                        is CancellationException->""
                        else -> e.message ?: "No Message Error"
                    },110, null)
                }
                dismissProgressDialog()
                // A success response with null data opens nothing.
                if(res.success){
                    res.data?.run {
                        ctx.startActivity(Intent(ctx, PinOrderListActivity::class.java).putExtra("data",this))
                    }
                }else{
                    toast(res.message)
                }
            }
        }
    }
}

fun WebView.loadDataAutoFill(content: String?, mimeType: String = "text/html; charset=utf-8", encoding: String = "utf-8"){
    // Wraps the fragment in a fixed page with a non-zoomable device-width viewport. Images are
    // capped at the container width and horizontal overflow is hidden, so wide content cannot
    // scroll sideways.
    loadData("<!DOCTYPE html>\n<html lang=\"en\">\n<head>\n    <meta charset=\"UTF-8\">    <meta name=\"viewport\" content=\"width=device-width,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no\"/>\n    <script>    </script>    <style>        *{margin:0.1rem;padding:0;}body{height:100%;overflow-x: hidden;}img{max-width:100% !important;}    </style></head><body>    <div id=\"content\" style=\"overflow-x: hidden;\">$content</div></body></html>", mimeType, encoding)
}

fun ImageView.loadHead(url:String?) {
    GlideImageLoader.GlideLoaderBuilder().apply {
        // The avatar is requested at 200 by 200 through ossResizeUrl, with the launcher icon as
        // both placeholder and error image.
        placeholder = R.mipmap.ic_launcher
        error = R.mipmap.ic_launcher
        setModel(url.ossResizeUrl(200, 200))
        setImageView(this@loadHead)
    }.build()
}

fun ImageView.loadUrl(url:String?,width:Int = 300,height:Int = 300) {
    GlideImageLoader.GlideLoaderBuilder().apply {
        // Defaults to 300 by 300. Unlike loadHead, no placeholder or error image is set.
        setModel(url.ossResizeUrl(height, width))
        setImageView(this@loadUrl)
    }.build()
}

fun View.setBadge(badge:BadgeDrawable){
    (getTag(R.id.view_badge_id) as? BadgeDrawable)?.run {
        this@setBadge.overlay.remove(this)
    }
    // An unmeasured view has a zero-size drawing rect, so attaching is deferred with post until
    // after layout. The tag is still set immediately in both paths.
    if(measuredHeight != 0 && measuredWidth != 0){
        Rect().run {
            getDrawingRect(this)
            badge.bounds = this
            badge.updateBadgeCoordinates(this@setBadge, null)
            this@setBadge.overlay.add(badge)
        }
    }else{
        post {
            Rect().run {
                getDrawingRect(this)
                badge.bounds = this
                badge.updateBadgeCoordinates(this@setBadge, null)
                this@setBadge.overlay.add(badge)
            }
        }
    }
    setTag(R.id.view_badge_id,badge)
}

fun BaseActivity.showClearSearchHistoryDialog(block:(success:Boolean)->Unit){
    runInLifeCycle {
        // block is only ever invoked with true, on confirmation; dismissal never calls it. The
        // views callback is empty.
        if(CommonDialogFragment.show(supportFragmentManager) { _, _, _, _ -> }){
            block(true)
        }
    }
}

fun BaseActivity.showNoAddressDialog(){
    runInLifeCycle {
        if(CommonDialogFragment.show(supportFragmentManager, viewsCallback = AddAddressPromptDialog::bindDialog)){
            // Confirming opens address management for a result with request code 0, which the
            // calling activity receives.
            startActivityForResult(Intent(this@showNoAddressDialog, AddressManageActivity::class.java), 0)
        }
    }
}

fun buildGradientText(text: String?,context: Context): SpannableStringBuilder{
    // The gradient runs from an orange-red to a deeper red across the whole text. A null text
    // yields an empty builder with a zero-length span.
    return GradientSpan(context,intArrayOf(Color.rgb(254, 104, 60), Color.rgb(254, 72, 54)), text ?: "").run {
        SpannableStringBuilder(text ?: "").apply {
            setSpan(this@run, 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

fun formatCount(count: Int?):String{
    // Null gives "0", 10000 gives "9999+" and 9999 gives "9999".
    if(count == null) return "0"
    return if(count > 9999){
        "9999+"
    }else{
        count.toString()
    }
}

fun Number?.formatNumberShort():String{
    if(this == null) return ""
    // The value is truncated by toLong before comparing, so exactly 10000, and 10000.5, are not
    // shortened. Example: 25000 becomes 2.5, passed through formatNumber, then suffixed with "w".
    // Null returns an empty string rather than "0".
    return if(toLong() > 10000){//万
        (this.toDouble() / 10000).formatNumber() + "w"
    }else{
        formatNumber()
    }
}
/**
 * 获取代理名称由类型,type
 */
fun getAgentTypeName(type:Int) = when (type) {
    // Agent types 1 to 3 map to province, city and district names; any other type yields an empty
    // string.
    1 -> "省代理"
    2 -> "城市代理"
    3 -> "区域代理"
    else -> ""
}

fun getMineAgentBg(level:Int) = when (level) {
    // Levels 3 to 7 get level-specific backgrounds, and every other level uses the default.
    3 -> R.mipmap.icon_mine_qingtong_bg//青铜bg
    4 -> R.mipmap.incon_mine_baiying_bg//白银bg
    5 -> R.mipmap.icon_mine_huangqing_bg//黄金bg
    6 -> R.mipmap.icon_mine_zhuanshi_bg//钻石bg
    7 -> R.mipmap.rongyao_mine_bg//荣耀bg
    else -> R.mipmap.icon_mine_daiyanren_bg//代言人bg
}

fun getAgentTitle(level:Int) = when (level) {
    // Levels 3 to 7 map to tiered titles; every other level, including 0 and 2, gets the trainee
    // title.
    3 -> "青铜代言人"
    4 -> "白银代言人"
    5 -> "黄金代言人"
    6 -> "钻石代言人"
    7 -> "荣耀代言人"
    else -> "见习代言人"
}
