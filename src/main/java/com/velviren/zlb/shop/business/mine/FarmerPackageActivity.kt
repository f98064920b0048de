/*
 * Shows the user's farmer packages in three tabs (available packages, orders in progress and
 * completed orders) in one RecyclerView. A single status string, set by the radio group, selects
 * both the endpoint that loadPackages calls and the views the adapter shows on each row.
 * loadPackages runs from onResume and on every tab change. It empties packageList, requests the
 * tab's data in a lifecycle-bound coroutine, and appends the result only if no newer load has
 * started in the meantime. A row click on the first tab opens the order confirmation screen, and a
 * row's action button opens logistics for that row's order.
 */
package com.velviren.zlb.shop.business.mine

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.mine.adapter.FarmerPackageAdapter
import com.velviren.zlb.shop.business.mine.adapter.FarmerPackageViewHolder
import com.velviren.zlb.shop.business.model.FarmerPackageListModel
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.databinding.ActivityFarmerPackageBinding
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.formatFixed
import app.ext.runInLifeCycle as launch
import app.ext.toast
import app.shop.AppHolder
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.action.ActionTag
import kotlinx.android.synthetic.main.activity_farmer_package.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException as ApiException
import java.io.Serializable
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlin.math.ceil

class FarmerPackageActivity : BaseBindingTitleActivity<ActivityFarmerPackageBinding>(R.layout.activity_farmer_package),ActionTag {

    /**
     * Created on first access, which happens in onBindingReady when it is handed to the binding as
     * a variable.
     */
    private val viewModel: FarmerPackageViewModel by lazy { ViewModelProvider(this).get(FarmerPackageViewModel::class.java) }

    /**
     * Holds one of "NOT_PERFORMED", "HAVE_IN_HAND" or "COMPLETED". Both the adapter's bind and
     * click code and loadPackages read it, so changing it alters how existing rows render and
     * which request the next load sends.
     */
    private var status = "NOT_PERFORMED"

    // Incremented on each load so that only the latest request fills the list.
    private var loadGeneration = 0

    /**
     * The single backing list for the adapter. It is cleared at the start of each load and filled
     * only by the latest successful response.
     */
    private val packageList: ArrayList<FarmerPackageListModel> = arrayListOf()


    /**
     * Built lazily as an anonymous subclass so the bind and click overrides can read status and
     * packageList directly from the activity.
     */
    private val adapter : FarmerPackageAdapter by lazy {
        object : FarmerPackageAdapter() {
            override fun onBindViewHolder(holder: FarmerPackageViewHolder, position: Int) {
                // The holder is marked not recyclable, but every visibility is still set
                // explicitly for each status below, so a row's look depends only on the current
                // status and its item.
                holder.setIsRecyclable(false)
                // Each branch sets the same group of views to visible or gone, which gives each
                // tab its own row layout from a single view holder.
                when(status){
                    "NOT_PERFORMED" -> {
                        holder.progressLayout.visibility = View.GONE
                        holder.progressViewSendText.visibility = View.GONE
                        holder.riceBgLayout.visibility = View.VISIBLE
                        holder.speedLayout.visibility = View.GONE
                        holder.priceText.visibility = View.VISIBLE
                        holder.finishedLayout.visibility = View.GONE
                        holder.everydayText.visibility = View.GONE
                        holder.totalText.visibility = View.GONE

                        //付费礼包展示剩余数量
                        if("PAID_GIFT_BAG" == packageList[position].type){
                            holder.leftText.visibility = View.VISIBLE
                            holder.leftText.text = AppHolder.getApp().getString(
                                R.string.farmer_package_left,
                                packageList[position].realExchangeQuantity.toString(),
                                packageList[position].exchangeQuantity.toString()
                            )
                        }else{
                            holder.leftText.visibility = View.GONE
                        }

                        //显示达到上限的标签
                        if(packageList[position].realExchangeQuantity >= packageList[position].exchangeQuantity){
                            holder.limitLayout.visibility = View.VISIBLE
                        }else{
                            holder.limitLayout.visibility = View.GONE
                        }
                    }
                    "HAVE_IN_HAND" -> {
                        holder.progressLayout.visibility = View.GONE
                        val waybillNo = packageList[position].waybillNo
                        // The shipping text appears only when a waybill number exists, meaning it
                        // is neither null nor empty.
                        holder.progressViewSendText.visibility = if (!waybillNo.isNullOrEmpty()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        holder.riceBgLayout.visibility = View.GONE
                        holder.priceText.visibility = View.GONE
                        holder.speedLayout.visibility = View.VISIBLE
                        holder.finishedLayout.visibility = View.VISIBLE
                        holder.leftText.visibility = View.GONE
                        holder.limitLayout.visibility = View.GONE

                        holder.everydayText.visibility = View.VISIBLE
                        holder.totalText.visibility = View.VISIBLE
                    }
                    "COMPLETED" -> {
                        holder.progressLayout.visibility = View.VISIBLE
                        holder.progressViewSendText.visibility = View.GONE
                        holder.riceBgLayout.visibility = View.VISIBLE
                        holder.speedLayout.visibility = View.GONE
                        holder.priceText.visibility = View.VISIBLE
                        holder.finishedLayout.visibility = View.GONE
                        holder.leftText.visibility = View.GONE
                        holder.limitLayout.visibility = View.GONE

                        holder.everydayText.visibility = View.GONE
                        holder.totalText.visibility = View.GONE
                    }
                }
                // Glide is given the application context, so the load is not tied to this
                // activity's lifecycle. DiskCacheStrategy.ALL keeps both the original and the
                // resized image on disk.
                Glide.with(applicationContext)  //配置上下文
                    .load(packageList[position].packageImage)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存全尺寸
                    .into(holder.packageImage)
                // Shows the rice part plus the remainder of the total output. For example, rice 10
                // and totalOutput 25 give 10 and 15, each passed through formatFixed, joined by
                // "+".
                holder.totalText.text = "${packageList[position].rice.formatFixed()}+${(packageList[position].totalOutput-packageList[position].rice!!).formatFixed()}助农券"
                holder.nameText.text = packageList[position].goodsName
                holder.titleText.text = packageList[position].packageName
                holder.riceText.text = packageList[position].bonusPoints.formatFixed()

                holder.cycleText.text = AppHolder.getApp().getString(R.string.freed_days,packageList[position].cycle.toString())
                holder.validText.text = AppHolder.getApp().getString(R.string.farmer_package_valid,packageList[position].cycle.toString())
                holder.exchangeTimeText.text = AppHolder.getApp().getString(R.string.farmer_package_exchange_time,packageList[position].payTime.toString())
                holder.duringEarnText.text = AppHolder.getApp().getString(R.string.farmer_package_speed,packageList[position].speed.formatFixed())+"%"
                // The progress bar takes speed rounded up, so a speed of 42.3 sets progress 43.
                holder.progressBar.progress = ceil(packageList[position].speed!!).toInt()
                //保留两位小数
                holder.dailyRiceText.text = AppHolder.getApp().getString(R.string.daily_rice,packageList[position].releaseDaily?.formatFixed())
                // Unlike dailyRiceText just above, this text uses the raw toString of releaseDaily
                // without formatFixed.
                holder.everydayText.text = AppHolder.getApp().getString(R.string.daily_rice,packageList[position].releaseDaily.toString())
                holder.activeNumText.text = AppHolder.getApp().getString(R.string.get_active_num,packageList[position].gainActivity.formatFixed())

                // The gift-bag type picks the icon and the price wording. Any other type leaves
                // the icon and the price text unchanged.
                when(packageList[position].type){
                    "NEWCOMER_GIFT_BAG" -> {
                        holder.newerIcon.setImageResource(R.mipmap.package_newer_icon)
                        holder.priceText.text = AppHolder.getApp().getString(R.string.farmer_package_price_rice,packageList[position].rice.formatFixed())
                    }
                    "PAID_GIFT_BAG" -> {
                        holder.newerIcon.setImageResource(R.mipmap.package_pay_icon)
                        // A paid bag shows both a rice price and a money price in one string.
                        holder.priceText.text = AppHolder.getApp().getString(R.string.farmer_package_price_rice_and_money,"${packageList[position].rice.formatFixed()}","${packageList[position].money.formatFixed()}")
                    }
                    "STAR_TALENT_GIFT_BAG" -> {
                        holder.newerIcon.setImageResource(R.mipmap.package_star_icon)
                        holder.priceText.text = AppHolder.getApp().getString(R.string.farmer_package_price_money,packageList[position].money.formatFixed())
                    }
                }

            }

            /**
             * Runs when a row is tapped. Only the first tab navigates; the other tabs just mark
             * the row not clickable.
             */
            override fun onItemClick(holder: FarmerPackageViewHolder) {

                // Guards against a tap that lands after loadPackages has cleared or shrunk the
                // list.
                if (packageList.size <= holder.bindingAdapterPosition) {
                    return
                }
                when (status) {
                    "NOT_PERFORMED" -> {
                        // Clickability set here affects later taps on this holder, not the current
                        // one.
                        holder.listLayout.isClickable = true
                        // Uses the same limit test as the bind: a row at or above its exchange
                        // quantity shows the badge and a toast instead of opening the confirmation
                        // screen.
                        if (packageList[holder.bindingAdapterPosition].realExchangeQuantity >= packageList[holder.bindingAdapterPosition].exchangeQuantity) {
                            holder.limitLayout.visibility = View.VISIBLE
                            toast("兑换次数已达上限")
                        } else {
                            holder.limitLayout.visibility = View.GONE
                            val intent = Intent(this@FarmerPackageActivity,FarmerConfirmOrderActivity::class.java)
                            // The price is passed as the text already shown on the row, so the
                            // confirmation screen receives the formatted price, not raw numbers.
                            val params = arrayOf<Pair<String, Any?>>(
                                "id" to packageList[holder.bindingAdapterPosition].id,
                                "url" to packageList[holder.bindingAdapterPosition].packageImage,
                                "packageName" to packageList[holder.bindingAdapterPosition].packageName,
                                "goodsName" to packageList[holder.bindingAdapterPosition].goodsName,
                                "price" to holder.priceText.text
                            )
                            //按值的类型放入参数，null 和不支持的类型跳过
                            for ((name, value) in params) {
                                // The when has no else branch, so a null or unmatched value adds
                                // no extra. Branches are checked in order: a String matches before
                                // CharSequence, and arrays and lists are put as Serializable
                                // before the general Serializable case.
                                when (value) {
                                    is Int -> intent.putExtra(name, value)
                                    is Byte -> intent.putExtra(name, value)
                                    is Char -> intent.putExtra(name, value)
                                    is Short -> intent.putExtra(name, value)
                                    is Boolean -> intent.putExtra(name, value)
                                    is Long -> intent.putExtra(name, value)
                                    is Float -> intent.putExtra(name, value)
                                    is Double -> intent.putExtra(name, value)
                                    is String -> intent.putExtra(name, value)
                                    is CharSequence -> intent.putExtra(name, value)
                                    is Parcelable -> intent.putExtra(name, value)
                                    is Array<*> -> intent.putExtra(name, value as Serializable)
                                    is ArrayList<*> -> intent.putExtra(name, value as Serializable)
                                    is Serializable -> intent.putExtra(name, value)
                                    is BooleanArray -> intent.putExtra(name, value)
                                    is ByteArray -> intent.putExtra(name, value)
                                    is ShortArray -> intent.putExtra(name, value)
                                    is CharArray -> intent.putExtra(name, value)
                                    is IntArray -> intent.putExtra(name, value)
                                    is LongArray -> intent.putExtra(name, value)
                                    is FloatArray -> intent.putExtra(name, value)
                                    is DoubleArray -> intent.putExtra(name, value)
                                    is Bundle -> intent.putExtra(name, value)
                                    is Intent -> intent.putExtra(name, value as Parcelable)
                                }
                            }
                            // Starts the confirmation screen. This list reloads when onResume runs
                            // on return.
                            startActivity(intent)

                        }
                    }
                    "HAVE_IN_HAND" -> {
                        holder.listLayout.isClickable = false
                    }
                    "COMPLETED" -> {
                        holder.listLayout.isClickable = false
                    }
            }
            }

            /**
             * Opens the logistics screen for the row's order. The bounds check skips taps on rows
             * that a reload has already removed.
             */
            override fun onActionClick(holder: FarmerPackageViewHolder) {
                if (holder.bindingAdapterPosition < packageList.size) {
                    //查看物流
                    val orderNo = packageList[holder.bindingAdapterPosition].orderNo
                    val intent = Intent(this@FarmerPackageActivity, LogisticsActivity::class.java)
                    // orderNo may be null; the loop below then adds no extra, and
                    // LogisticsActivity starts without it.
                    val params = arrayOf<Pair<String, Any?>>(
                        "orderNo" to orderNo
                    )
                    //按值的类型放入参数，null 和不支持的类型跳过
                    for ((name, value) in params) {
                        when (value) {
                            is Int -> intent.putExtra(name, value)
                            is Byte -> intent.putExtra(name, value)
                            is Char -> intent.putExtra(name, value)
                            is Short -> intent.putExtra(name, value)
                            is Boolean -> intent.putExtra(name, value)
                            is Long -> intent.putExtra(name, value)
                            is Float -> intent.putExtra(name, value)
                            is Double -> intent.putExtra(name, value)
                            is String -> intent.putExtra(name, value)
                            is CharSequence -> intent.putExtra(name, value)
                            is Parcelable -> intent.putExtra(name, value)
                            is Array<*> -> intent.putExtra(name, value as Serializable)
                            is ArrayList<*> -> intent.putExtra(name, value as Serializable)
                            is Serializable -> intent.putExtra(name, value)
                            is BooleanArray -> intent.putExtra(name, value)
                            is ByteArray -> intent.putExtra(name, value)
                            is ShortArray -> intent.putExtra(name, value)
                            is CharArray -> intent.putExtra(name, value)
                            is IntArray -> intent.putExtra(name, value)
                            is LongArray -> intent.putExtra(name, value)
                            is FloatArray -> intent.putExtra(name, value)
                            is DoubleArray -> intent.putExtra(name, value)
                            is Bundle -> intent.putExtra(name, value)
                            is Intent -> intent.putExtra(name, value as Parcelable)
                        }
                    }
                    startActivity(intent)
                }
            }

            /**
             * The count always follows packageList, so clearing the list and notifying the adapter
             * empties the screen at once.
             */
            override fun getItemCount(): Int {
                return packageList.size
            }

        }

    }


    //绑定数据层
    override fun onBindingReady(binding: ActivityFarmerPackageBinding) {

        // Sets the screen title, then binds the ViewModel and this activity as the layout's
        // callback before the list is wired up.
        setTitle(resources.getText(R.string.farmer_package))
        //数据绑定变量：2 为 ViewModel，1 为事件处理
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.callback, this)
        // A vertical linear layout with the lazily created adapter. Taking adapter here creates it
        // if no earlier access has.
        binding.recyclerFarmerPackage.layoutManager = LinearLayoutManager(this)
        binding.recyclerFarmerPackage.adapter = adapter

        // The first tab is checked before the listener is attached, so this line starts no load;
        // loading is left to onResume and to later tab changes.
        rb_farmer_list.isChecked = true
        // Each tab maps to one status string, and any checked change reloads the list for the new
        // tab.
        rg_farmer_package.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                rb_farmer_list.id -> {
                    status = "NOT_PERFORMED"
                }
                rb_farmer_progress.id -> {
                    status = "HAVE_IN_HAND"
                }
                rb_farmer_finished.id -> {
                    status = "COMPLETED"
                }
            }
            loadPackages()
        }
    }

   /**
    * Reloads on every resume, including the return from the confirmation or logistics screens, so
    * exchange counts and order states are refreshed.
    */
   override fun onResume() {
        super.onResume()
        loadPackages()
    }



   private fun loadPackages() {
        // The list is emptied at once and the adapter told, so no row is bound from the old
        // count while the request runs. A failed request leaves the list empty, so the current
        // tab shows no rows.
        this.packageList.clear()
        // Tells the adapter straight away that the list is empty, before any network work begins.
        adapter.notifyDataSetChanged()
        // Captures this load's number. A response is applied only if the number still matches, so
        // after switching tabs from load 1 to load 2, a late reply for load 1 is dropped.
        val generation = ++loadGeneration
        // Runs in a coroutine tied to the activity's lifecycle via runInLifeCycle.
        launch {
            val request: ZMResponse<List<FarmerPackageListModel>>? = try {
                // The first tab calls the bag list. The other two call the order list, page 1 with
                // size 100, with state 1 for in-progress and 2 for completed orders, so at most
                // 100 orders are requested.
                when (status) {
                    "NOT_PERFORMED" -> Api.coroutinesGet(
                        MallUrls.farmBagList()
                    )
                    "HAVE_IN_HAND" -> Api.coroutinesGet(
                        MallUrls.farmOrderList(),
                        mapOf(
                            "current" to 1,
                            "size" to 100,
                            "state" to 1
                        )
                    )
                    "COMPLETED" -> Api.coroutinesGet(
                        MallUrls.farmOrderList(),
                        mapOf(
                            "current" to 1,
                            "size" to 100,
                            "state" to 2
                        )
                    )
                    else -> {
                        // An unknown status yields a null response, which the check below treats
                        // as nothing to show.
                        null
                    }
                }?.let { response ->
                    withContext(Dispatchers.IO) {
                        // Conversion runs on the IO dispatcher. The anonymous subclass keeps the
                        // List<FarmerPackageListModel> type argument in its superclass signature,
                        // where it can be read through reflection.
                        object : ResponseConverter<List<FarmerPackageListModel>>(response) {}.invoke(response)
                    }
                }?.also {
                    // Response code 700 triggers the application-wide token-expiry handling; the
                    // response is still returned and processed below.
                    when (it.code) {
                        700 -> {
                            BaseApplication.CONTEXT.onTokenExpired()
                        }
                    }

                }
            } catch (e: Throwable) {
                // Any throwable is turned into a response with code 110, no data and a message for
                // the error type, so the code below handles failures the same way as a server
                // reply.
                e.printStackTrace()
                // A CancellationException maps to an empty message; other unlisted errors use
                // their own message or a fixed fallback.
                ZMResponse<List<FarmerPackageListModel>>(
                    when (e) {
                        is ApiException, is ConnectException -> "网络连接异常"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    },
                    110,
                    null
                )
            }
            //处理请求
            if (request is ZMResponse && generation == loadGeneration) {
                // Only a successful response with data changes the screen. The empty-state layout
                // is shown exactly when the data list is empty, and otherwise hidden.
                if (request.success) { request.data?.let {
                        it1 ->
                    llFarmerPackage.visibility = if (it1.isEmpty()) View.VISIBLE else View.GONE

                    // The data is appended to the list that the load cleared, so it makes up the
                    // whole list for this tab.
                    packageList.addAll(
                        it1
                    )
                } }
            }
            // Notifies the adapter whether or not the response was applied, so the rows always
            // match packageList after each load finishes.
            adapter.notifyDataSetChanged()
        }
    }

}
