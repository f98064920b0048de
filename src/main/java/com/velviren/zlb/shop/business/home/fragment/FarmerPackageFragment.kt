/*
 * Shows the user's farmer packages in three tabs picked by a radio group: bags that can still be
 * bought, orders in progress and completed orders. The single `status` string drives both which
 * endpoint `loadFarmerPackages` calls and which views the adapter shows on each row, so the two
 * must agree on the same three values. A load runs on every resume and on every tab change. Each
 * load clears the shared list first, and a generation counter drops results from requests that a
 * newer load has replaced. Row clicks open the order confirmation screen or the logistics screen
 * with intent extras.
 */
package com.velviren.zlb.shop.business.home.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.base.BaseFragment
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.mine.FarmerConfirmOrderActivity
import com.velviren.zlb.shop.business.mine.LogisticsActivity
import com.velviren.zlb.shop.business.mine.adapter.FarmerPackageAdapter
import com.velviren.zlb.shop.business.mine.adapter.FarmerPackageViewHolder
import com.velviren.zlb.shop.business.model.FarmerPackageListModel
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.formatFixed
import app.ext.runInLifeCycle as launch
import app.ext.toast as toastFragment
import app.shop.AppHolder
import app.mall.api.Api
import app.mall.api.MallUrls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.Serializable
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlin.math.ceil

class FarmerPackageFragment : BaseFragment(R.layout.fragment_farmer_package) {

    /**
     * The current tab, one of "NOT_PERFORMED", "HAVE_IN_HAND" or "COMPLETED". The default matches
     * rb_farmer_list, which initData checks. Any other value makes a load fetch nothing and makes
     * binding skip every visibility change.
     */
    private var status = "NOT_PERFORMED"

    /**
     * Backing list that the adapter reads by position. loadFarmerPackages clears it and then
     * refills it. The adapter holds no copy, so every change here must be followed by a
     * notifyDataSetChanged call.
     */
    private val farmerPackages = ArrayList<FarmerPackageListModel>()

    // Incremented on each load so that only the latest request fills the list.
    private var loadGeneration = 0

    /**
     * Anonymous adapter subclass that reads `status` and `farmerPackages` at bind and click time.
     * Changing the tab and then notifying is therefore enough to redraw every row in the new
     * layout.
     */
    private val adapter by lazy {
        object : FarmerPackageAdapter() {
            override fun onBindViewHolder(holder: FarmerPackageViewHolder, position: Int) {
                // Each branch sets all ten toggled views. This way a recycled holder never keeps
                // visibility left over from a row bound under another status.
                when (status) {
                    "COMPLETED" -> {
                        holder.finishedLayout.visibility = View.VISIBLE
                        holder.progressViewSendText.visibility = View.GONE
                        holder.riceBgLayout.visibility = View.VISIBLE
                        holder.progressLayout.visibility = View.GONE
                        holder.priceText.visibility = View.VISIBLE
                        holder.speedLayout.visibility = View.GONE
                        holder.leftText.visibility = View.GONE
                        holder.limitLayout.visibility = View.GONE
                        holder.everydayText.visibility = View.GONE
                        holder.totalText.visibility = View.GONE
                    }
                    "NOT_PERFORMED" -> {
                        holder.finishedLayout.visibility = View.GONE
                        holder.progressViewSendText.visibility = View.GONE
                        holder.riceBgLayout.visibility = View.VISIBLE
                        holder.progressLayout.visibility = View.GONE
                        holder.priceText.visibility = View.VISIBLE
                        holder.speedLayout.visibility = View.GONE
                        holder.everydayText.visibility = View.GONE
                        holder.totalText.visibility = View.GONE
                        // Only paid bags show the quantity line, built from realExchangeQuantity
                        // and exchangeQuantity in that order.
                        if ("PAID_GIFT_BAG" == farmerPackages[position].type) {
                            holder.leftText.visibility = View.VISIBLE
                            holder.leftText.text = AppHolder.getApp().getString(
                                R.string.farmer_package_left,
                                farmerPackages[position].realExchangeQuantity.toString(),
                                farmerPackages[position].exchangeQuantity.toString()
                            )
                        } else {
                            holder.leftText.visibility = View.GONE
                        }

                        // The limit overlay appears once realExchangeQuantity reaches
                        // exchangeQuantity. For example, 3 and 3 show it, while 2 and 3 hide it.
                        // onItemClick repeats this check when the row is tapped.
                        if (farmerPackages[position].realExchangeQuantity >= farmerPackages[position].exchangeQuantity) {
                            holder.limitLayout.visibility = View.VISIBLE
                        } else {
                            holder.limitLayout.visibility = View.GONE
                        }
                    }
                    "HAVE_IN_HAND" -> {
                        // The shipping text is shown only when the order has a non-empty waybill
                        // number.
                        holder.progressViewSendText.visibility =
                            if (farmerPackages[position].waybillNo.isNullOrEmpty()) View.GONE else View.VISIBLE
                        holder.finishedLayout.visibility = View.GONE
                        holder.riceBgLayout.visibility = View.GONE
                        holder.progressLayout.visibility = View.VISIBLE
                        holder.priceText.visibility = View.GONE
                        holder.speedLayout.visibility = View.VISIBLE
                        holder.leftText.visibility = View.GONE
                        holder.limitLayout.visibility = View.GONE
                        holder.everydayText.visibility = View.VISIBLE
                        holder.totalText.visibility = View.VISIBLE
                    }
                }
                Glide.with(AppHolder.getApp()).load(farmerPackages[position].packageImage)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.packageImage)
                // Builds the rice amount, a plus sign, and the rest of totalOutput, then the
                // coupon label. For example, rice 10.0 and totalOutput 25.0 give the parts 10.0
                // and 15.0, each formatted by formatFixed. This line requires rice to be non-null.
                holder.totalText.text =
                    farmerPackages[position].rice.formatFixed() + "+" + (farmerPackages[position].totalOutput -
                        farmerPackages[position].rice!!)
                        .formatFixed() + "助农券"
                holder.nameText.text = farmerPackages[position].goodsName
                holder.titleText.text = farmerPackages[position].packageName
                holder.riceText.text = farmerPackages[position].bonusPoints.formatFixed()
                holder.cycleText.text =
                    AppHolder.getApp().getString(
                        R.string.freed_days,
                        farmerPackages[position].cycle.toString()
                    )
                holder.validText.text =
                    AppHolder.getApp().getString(
                        R.string.farmer_package_valid,
                        farmerPackages[position].cycle.toString()
                    )
                holder.exchangeTimeText.text =
                    AppHolder.getApp().getString(
                        R.string.farmer_package_exchange_time,
                        farmerPackages[position].payTime.toString()
                    )
                holder.duringEarnText.text =
                    AppHolder.getApp().getString(
                        R.string.farmer_package_speed,
                        farmerPackages[position].speed.formatFixed()
                    ) + "%"
                // speed is a percentage, as the "%" suffix above shows. It is rounded up for the
                // bar, so 42.1 becomes 43. This line requires speed to be non-null.
                holder.progressBar.progress = ceil(farmerPackages[position].speed!!).toInt()
                holder.dailyRiceText.text =
                    AppHolder.getApp().getString(
                        R.string.daily_rice,
                        farmerPackages[position].releaseDaily.toString()
                    )
                // everydayText gets the same daily release string as dailyRiceText. Only one of
                // the two is shown, depending on status.
                holder.everydayText.text =
                    AppHolder.getApp().getString(
                        R.string.daily_rice,
                        farmerPackages[position].releaseDaily.toString()
                    )
                holder.activeNumText.text =
                    AppHolder.getApp().getString(
                        R.string.get_active_num,
                        farmerPackages[position].gainActivity.formatFixed()
                    )

                // The type picks both the badge icon and the price format. Paid bags show rice
                // plus money, newcomer bags show rice only, and star talent bags show money only.
                // Any other type leaves both the icon and the price untouched.
                when (farmerPackages[position].type) {
                    "PAID_GIFT_BAG" -> {
                        holder.newerIcon.setImageResource(R.mipmap.package_pay_icon)
                        holder.priceText.text = AppHolder.getApp().getString(
                            R.string.farmer_package_price_rice_and_money,
                            farmerPackages[position].rice.formatFixed(),
                            farmerPackages[position].money.formatFixed()
                        )
                    }
                    "NEWCOMER_GIFT_BAG" -> {
                        holder.newerIcon.setImageResource(R.mipmap.package_newer_icon)
                        holder.priceText.text = AppHolder.getApp().getString(
                            R.string.farmer_package_price_rice,
                            farmerPackages[position].rice.formatFixed()
                        )
                    }
                    "STAR_TALENT_GIFT_BAG" -> {
                        holder.newerIcon.setImageResource(R.mipmap.package_star_icon)
                        holder.priceText.text = AppHolder.getApp().getString(
                            R.string.farmer_package_price_money,
                            farmerPackages[position].money.formatFixed()
                        )
                    }
                }
            }

            /**
             * The count always comes from the shared list, so the count stays zero between a
             * load's clear and its fill.
             */
            override fun getItemCount() = farmerPackages.size

            /**
             * The position guard covers holders that are detached or point past the list. That can
             * happen when a reload has cleared the list since the row was laid out.
             */
            override fun onItemClick(holder: FarmerPackageViewHolder) {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION && farmerPackages.size > holder.bindingAdapterPosition) {
                    when (status) {
                        "COMPLETED" -> {
                            // Completed and in-progress rows only switch off clicking on
                            // listLayout here and never navigate.
                            holder.listLayout.isClickable = false
                        }
                        "NOT_PERFORMED" -> {
                            holder.listLayout.isClickable = true
                            // The limit check is repeated at tap time. When the limit is reached,
                            // the user gets a toast instead of the confirmation screen.
                            if (farmerPackages[holder.bindingAdapterPosition].realExchangeQuantity >= farmerPackages[holder.bindingAdapterPosition].exchangeQuantity) {
                                holder.limitLayout.visibility = View.VISIBLE
                                this@FarmerPackageFragment.toastFragment("兑换次数已达上限")
                            } else {
                                holder.limitLayout.visibility = View.GONE
                                // The price is passed as the text already shown in priceText, so
                                // the confirmation screen gets the same formatted string that the
                                // row displayed.
                                startActivityWithExtras<FarmerConfirmOrderActivity>(
                                    "id" to farmerPackages[holder.bindingAdapterPosition].id,
                                    "url" to farmerPackages[holder.bindingAdapterPosition].packageImage,
                                    "packageName" to farmerPackages[holder.bindingAdapterPosition].packageName,
                                    "goodsName" to farmerPackages[holder.bindingAdapterPosition].goodsName,
                                    "price" to holder.priceText.text
                                )
                            }
                        }
                        "HAVE_IN_HAND" -> {
                            holder.listLayout.isClickable = false
                        }
                    }
                }
            }

            /**
             * The action button opens the logistics screen for the row's order number. A null
             * orderNo is skipped by startActivityWithExtras, so the screen opens without that
             * extra.
             */
            override fun onActionClick(holder: FarmerPackageViewHolder) {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION && farmerPackages.size > holder.bindingAdapterPosition) {
                    val orderNo = farmerPackages[holder.bindingAdapterPosition].orderNo
                    startActivityWithExtras<LogisticsActivity>("orderNo" to orderNo)
                }
            }
        }
    }

    // Puts each extra by its runtime type; null or unsupported values are skipped.
    private inline fun <reified T : Activity> startActivityWithExtras(vararg extras: Pair<String, Any?>) {
        // Nothing happens when the fragment has no activity.
        activity?.let {
            val intent = Intent(it, T::class.java)
            for ((name, value) in extras) {
                // The first matching branch wins. A String therefore uses the String overload
                // before CharSequence, and Parcelable is tried before Serializable. Arrays and
                // ArrayLists are cast so the Serializable overload is chosen.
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
                    else -> Unit
                }
            }
            // Started from the fragment, so any result goes back to this fragment.
            startActivity(intent)
        }
    }

    /**
     * Clearing and notifying before the request removes the previous tab's rows right away,
     * instead of leaving them visible while the new tab loads.
     */
    private fun loadFarmerPackages() {
        farmerPackages.clear()
        adapter.notifyDataSetChanged()
        // The value captured here is compared again after the request. If another load has started
        // meanwhile, this result is discarded and only the newest request fills the list.
        val generation = ++loadGeneration
        launch {
            val resp = try {
                // In-progress and completed orders come from the same order list endpoint, with
                // state 1 or state 2. Only the first page of up to 100 orders is requested.
                // Available bags use their own endpoint with no parameters.
                val body = when (status) {
                    "COMPLETED" -> {
                        Api.coroutinesGet(
                            MallUrls.farmOrderList(),
                            mapOf(
                                "current" to 1,
                                "size" to 100,
                                "state" to 2
                            )
                        )
                    }
                    "NOT_PERFORMED" -> {
                        Api.coroutinesGet(MallUrls.farmBagList())
                    }
                    "HAVE_IN_HAND" -> {
                        Api.coroutinesGet(
                            MallUrls.farmOrderList(),
                            mapOf(
                                "current" to 1,
                                "size" to 100,
                                "state" to 1
                            )
                        )
                    }
                    else -> null
                }
                // A null body, from an unknown status, yields a null response, which the check
                // below ignores.
                if (body != null) {
                    // Parsing runs on the IO dispatcher. The anonymous subclass records
                    // List<FarmerPackageListModel> as a type argument in its class signature.
                    val response = withContext(Dispatchers.IO) {
                        object : ResponseConverter<List<FarmerPackageListModel>>(body) {}.invoke(body)
                    }
                    // A 700 code triggers onTokenExpired, but the response is still returned and
                    // handled below like any other.
                    if (response.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                    response
                } else {
                    null
                }
            } catch (e: Throwable) {
                // Any failure, including cancellation, is caught and turned into a ZMResponse. It
                // gets a message chosen by exception type and code 110, and then goes through the
                // same check below.
                e.printStackTrace()
                ZMResponse<List<FarmerPackageListModel>>(
                    when (e) {
                        is HttpException,
                        is ConnectException -> "网络连接异常"

                        is SocketTimeoutException -> "网络连接超时"

                        is JsonParseException -> "数据解析异常"

                        is CancellationException -> {
                            ""
                        }
                        else -> e.message ?: "No Message Error"
                    },
                    110,
                    null
                )
            }

            // The list is filled only for the current load, and only when the response succeeded
            // and carried data. On failure the empty-state layout keeps whatever visibility it had
            // before.
            if (generation == loadGeneration && resp != null && resp.success && resp.data != null) {
                // The empty-state layout is shown only for a successful, empty result. For
                // example, zero orders in the completed tab show it, while five orders hide it.
                requireView().findViewById<LinearLayout>(com.velviren.zlb.shop.R.id.llFarmerPackage).visibility =
                    if (resp.data!!.isEmpty()) View.VISIBLE else View.GONE
                farmerPackages.addAll(resp.data!!)
            }
            // This runs even for discarded or failed loads. That is harmless, because the list was
            // already cleared at the start of the load.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Views are wired in initData instead.
     */
    override fun initViews(view: View) {

    }

    /**
     * Runs on every resume to re-apply the title bar to the flTitle frame.
     */
    private fun setupTitleBar() {
        titleBarHelper.apply {
            applyView(requireView().findViewById<FrameLayout>(com.velviren.zlb.shop.R.id.flTitle))
            applyReset()
            applyAlpha(true)
            applyBar()
        }
    }

    /**
     * Connects the shared adapter to the recycler and selects the first tab. The button is checked
     * before the listener is attached, so that initial check does not start a load. The first load
     * comes from onResume.
     */
    override fun initData() {
        requireView().findViewById<RecyclerView>(com.velviren.zlb.shop.R.id.recycler_farmer_package).apply {
            layoutManager = LinearLayoutManager(AppHolder.getApp())
            adapter = this@FarmerPackageFragment.adapter
        }
        requireView().findViewById<AppCompatRadioButton>(com.velviren.zlb.shop.R.id.rb_farmer_list).isChecked = true
        requireView().findViewById<RadioGroup>(com.velviren.zlb.shop.R.id.rg_farmer_package)
            .setOnCheckedChangeListener { radioGroup, id ->

                when (id) {
                    // Compares each button's id with the checked id. An id that matches none
                    // leaves status unchanged but still triggers a reload.
                    requireView().findViewById<AppCompatRadioButton>(com.velviren.zlb.shop.R.id.rb_farmer_list).id -> {
                        status = "NOT_PERFORMED"
                    }
                    requireView().findViewById<AppCompatRadioButton>(com.velviren.zlb.shop.R.id.rb_farmer_progress).id -> {
                        status = "HAVE_IN_HAND"
                    }
                    requireView().findViewById<AppCompatRadioButton>(com.velviren.zlb.shop.R.id.rb_farmer_finished).id -> {
                        status = "COMPLETED"
                    }
                }
                loadFarmerPackages()
            }
    }

    /**
     * Reloading on every resume refreshes the current tab after returning from the confirmation or
     * logistics screen.
     */
    override fun onResume() {
        super.onResume()
        setupTitleBar()
        loadFarmerPackages()
    }
}
