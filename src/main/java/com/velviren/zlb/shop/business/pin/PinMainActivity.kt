/*
 * Shows a group-buy landing screen with a banner carousel, a row of participant avatars with a
 * count, and a tab strip with one goods-list page per category. getData makes three requests one
 * after another (banners, participants, categories), turns every failure into a failed ZMResponse,
 * and only then refreshes the views from whichever results succeeded. The lists banners, pinUsers
 * and pinTypes are handed to their adapters once and afterwards only cleared and refilled in
 * place, so each adapter keeps seeing the same list. onCreate must attach the adapters and
 * listeners before the first getData call, and pull-to-refresh simply calls getData again.
 */
package com.velviren.zlb.shop.business.pin

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.scwang.smartrefresh.header.MaterialHeader
import com.youth.banner.config.IndicatorConfig
import com.ralbefen.mall.R
import com.velviren.core.base.BaseActivity
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.home.adapter.MyBannerAdapter
import com.velviren.zlb.shop.business.model.AdModel
import com.velviren.zlb.shop.business.model.PinType
import com.velviren.zlb.shop.business.model.PinUser
import com.velviren.zlb.shop.business.pin.adapter.PinUserHeadAdapter
import com.velviren.zlb.shop.business.pin.fragment.PinGoodsListFragment
import com.velviren.zlb.shop.common.WebActivity
import com.velviren.zlb.shop.view.BannerIndicator2
import app.base.BaseApplication
import app.ext.runInLifeCycle
import app.ext.ResponseConverter
import app.ext.dip as dipToPx
import app.ext.optString
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.UserCache
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.android.synthetic.main.activity_ping_main.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class PinMainActivity : BaseActivity(R.layout.activity_ping_main), AppBarLayout.OnOffsetChangedListener {
    private val pinTypes = ArrayList<PinType>()
    private val pagerAdapterLazy by lazy {
        // Each page is a PinGoodsListFragment built from its category id, with an empty string
        // when the id is null; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page
        // reaches the resumed state.
        object : FragmentStatePagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = pinTypes.size

            override fun getItem(position: Int): Fragment {
                return PinGoodsListFragment.newInstance(pinTypes[position].id ?: "")
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return pinTypes[position].name
            }
        }
    }
    /**
     * Index 0 is the unselected tab colour and index 1 the selected one, read by both
     * updateTabTexts and the tab listener.
     */
    private val tabColorsLazy by lazy {
        arrayOf(
            ContextCompat.getColor(this, R.color.color_666666),
            ContextCompat.getColor(this, R.color.color_fe7)
        )
    }
    /**
     * Filled in place by getData and then signalled through notifyDataSetChanged, because the
     * adapter holds this same list instance.
     */
    private val pinUsers = ArrayList<PinUser>()
    private val userHeadAdapterLazy by lazy { PinUserHeadAdapter(pinUsers) }
    /**
     * Read by MyBannerAdapter and by the banner click listener, which indexes it with the clicked
     * position.
     */
    private val banners = ArrayList<AdModel>()

    /**
     * All three requests run in sequence in one lifecycle-bound block, and each uses the same
     * pattern: parse on Dispatchers.IO, call onTokenExpired when code is 700, and map any thrown
     * error to a response with code 110 and null data. Because of this, the code that updates the
     * views never sees an exception and only has to check success.
     */
    private fun getData() {
        runInLifeCycle {
            val adModels = try {
                val body = Api.coroutinesGet(MallUrls.pinBanner())
                var adResponse = withContext(Dispatchers.IO) {
                    object : ResponseConverter<List<AdModel>>(body) {}(body)
                }
                // The expired-token callback does not end the block; the response is still
                // returned and handled below.
                if (adResponse.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                adResponse
            } catch (e: Throwable) {
                e.printStackTrace()
                ZMResponse<List<AdModel>>(
                    when (e) {
                        is HttpException, is ConnectException -> "网络连接异常"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }, 110, null
                )
            }

            val userList = try {
                val body = Api.coroutinesGet(MallUrls.pinData())
                var response = withContext(Dispatchers.IO) {
                    object : ResponseConverter<JsonElement>(body) {}(body)
                }
                if (response.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                ZMResponse<JsonElement>(
                    when (e) {
                        is HttpException, is ConnectException -> "网络连接异常"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }, 110, null
                )
            }

            val pinTypes = try {
                val body = Api.coroutinesGet(MallUrls.pinType())
                var response = withContext(Dispatchers.IO) {
                    object : ResponseConverter<List<PinType>>(body) {}(body)
                }
                if (response.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                ZMResponse<List<PinType>>(
                    when (e) {
                        is HttpException, is ConnectException -> "网络连接异常"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }, 110, null
                )
            }

            // Runs once after all three requests, whether they succeeded or failed, so both the
            // pull-to-refresh spinner and the first-load progress dialog close together.
            refresh.finishRefresh()
            dismissProgressDialog()

            // On failure the banners from the previous load stay visible and no message is shown;
            // the same is true for the avatar row below.
            if (adModels.success) {
                banners.clear()
                adModels.data?.apply {
                    banners.addAll(this)
                }

                mBannerView.adapter?.notifyDataSetChanged()
                mBannerView.setCurrentItem(1)
                // The indicator background is set only when there are at least two banners.
                if (banners.size > 1) (mBannerView.indicator as? View)?.setBackgroundResource(R.drawable.shape_half_trans_40r)
            }
            if (userList.success) {
                userList.data?.also {
                    // The data is read as a JSON object with a number field and a comma-separated
                    // avatars string, for example "a.png,b.png", which gives two PinUser entries.
                    val number = it.asJsonObject.optString("number")
                    val avatars = it.asJsonObject.optString("avatars")
                    tvAllPeopleCount.text = "${number}人正在疯抢中"
                    pinUsers.clear()
                    pinUsers.addAll(avatars.split(",").map {
                        PinUser().apply {
                            avatar = it
                        }
                    })
                    // If at least one avatar was parsed, a final entry using MORE_AVATAR_URL is
                    // appended, so "a.png,b.png" shows three heads. An empty avatars string still
                    // splits into one blank entry, so it also gets the extra entry.
                    if (pinUsers.isNotEmpty()){
                        val pinUser = PinUser()
                        pinUser.avatar = PinUserHeadAdapter.MORE_AVATAR_URL
                        pinUsers.add(pinUser)
                    }
                    userHeadAdapterLazy.notifyDataSetChanged()
                }
            }

            if (pinTypes.success) {
                this@PinMainActivity.pinTypes.clear()
                pinTypes.data?.apply {
                    this@PinMainActivity.pinTypes.addAll(this)
                }
                // The fragment list is captured before notifyDataSetChanged, so reload is called
                // on the fragments that were attached before the categories changed.
                val fragments = supportFragmentManager.fragments
                pagerAdapterLazy.notifyDataSetChanged()
                // Copies the new categories into the shared UserCache list, replacing whatever was
                // stored there before.
                UserCache.apply {
                    this.pinTypes.clear()
                    this.pinTypes.addAll(this@PinMainActivity.pinTypes)
                }
                // Must run after notifyDataSetChanged: the TabLayout rebuilds its tabs from the
                // page titles when the adapter changes, and the new tabs have no custom view until
                // this call adds one.
                updateTabTexts()
                fragments.forEach {
                    if (it is PinGoodsListFragment)it.reload()
                }
            }else{
                // Only a failed category load shows a toast; a cancelled request shows a toast
                // with an empty message.
                this@PinMainActivity.toast(pinTypes.message)
            }
        }
    }
    /**
     * A selected tab gets 20dp bold text in colour index 1, and the others get 16dp plain text in
     * colour index 0. These values must stay in step with onTabSelected and onTabUnselected in onCreate.
     */
    private fun updateTabTexts(){
        for (i in 0 until mTab.tabCount){
            // A tab whose customView is already non-null is skipped, so repeated calls leave those tabs
            // untouched.
            if (mTab.getTabAt(i)?.customView != null){continue}
            val view = layoutInflater.inflate(R.layout.view_tab_text, mTab, false)
            val tabView = view as? TextView
            tabView?.text = mTab.getTabAt(i)?.text
            tabView?.paint?.isFakeBoldText = i == mTab.selectedTabPosition
            val textSizeDP = if (i == mTab.selectedTabPosition){
                tabView?.setTextColor(tabColorsLazy[1])
                20f
            }else{
                tabView?.setTextColor(tabColorsLazy[0])
                16f
            }
            tabView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeDP)
            mTab.getTabAt(i)?.setCustomView(view)
        }
    }
    /**
     * refresh.setEnableRefresh receives true only while the offset i is exactly 0, so any other app bar offset
     * passes false.
     */
    override fun onOffsetChanged(layout: AppBarLayout?, i: Int) {
        refresh.setEnableRefresh(i == 0)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The title bar is set up before any content, using titleLayout as its view.
        titleBarHelper.apply {
            applyReset()
            applyView(titleLayout)
            applyBar()
        }

        tvTitle.text = "好物拼团"

        // The banner adapter is given the banners list while it is still empty; getData later
        // fills that list and notifies the adapter.
        mBannerView.setAdapter(MyBannerAdapter(banners))
                .setIndicator(BannerIndicator2(this@PinMainActivity))
                .setIndicatorNormalColor(0x96FFFFFF.toInt())
                .setIndicatorWidth(dipToPx(6), dipToPx(6))
                .setIndicatorHeight(dipToPx(6))
                .setIndicatorMargins(IndicatorConfig.Margins(dipToPx(6)))
                .setIndicatorSelectedColorRes(R.color.color_FE6B00)
                .setIndicatorGravity(2)
        // The jump value decides the action: 1 opens WebActivity with the HTML content, 2 opens
        // WebActivity with a URL, and 3 opens PinGoodsDetailActivity with the goods id under the
        // "id" extra. Any other value does nothing.
        mBannerView.setOnBannerListener { data, position ->
            val adModel = banners[position]
            when(adModel.jump){
                1 -> {
                    WebActivity.startWithHtml(this@PinMainActivity, adModel.title?:"", adModel.urlHtml?:"")
                }
                2 -> {
                    WebActivity.start(this@PinMainActivity, adModel.title?:"", adModel.urlHtml?:"")
                }
                3 -> {
                    val goodsId = adModel.goodsId?:""
                    val intent = Intent(this@PinMainActivity, PinGoodsDetailActivity::class.java)
                    intent.putExtra("id", goodsId)
                    startActivity(intent)
                }
            }
        }

        rvUsers.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvUsers.adapter = userHeadAdapterLazy

        // The adapter must be set before setupWithViewPager, so the tabs are created from the page
        // titles and stay linked to later adapter changes.
        mViewPager.adapter = pagerAdapterLazy
        mTab.setupWithViewPager(mViewPager)

        // Only tabs that already have a TextView custom view are restyled. Reselecting a tab
        // leaves its style as it is.
        mTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tabView = tab?.customView as? TextView
                tabView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                tabView?.setTextColor(tabColorsLazy[1])
                tabView?.paint?.isFakeBoldText = true
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabView = tab?.customView as? TextView
                tabView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                tabView?.setTextColor(tabColorsLazy[0])
                tabView?.paint?.isFakeBoldText = false
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

        tvLeft.setOnClickListener { finish() }
        // Load-more is turned off; a pull-to-refresh calls getData again without showing the
        // progress dialog.
        refresh.setEnableLoadMore(false)
        refresh.setRefreshHeader(MaterialHeader(this))
        refresh.setOnRefreshListener(object : com.scwang.smartrefresh.layout.listener.OnRefreshListener{
            override fun onRefresh(it: com.scwang.smartrefresh.layout.api.RefreshLayout) {
                getData()
            }
        })

        // Registering here lets onOffsetChanged allow pull-to-refresh only while the app bar is
        // fully expanded.
        appbar.addOnOffsetChangedListener(this)

        // The dialog is closed by getData after its three requests finish.
        showProgressDialog()
        getData()
    }

    override fun onDestroy() {
        // This call pairs with appbar.addOnOffsetChangedListener(this) in onCreate and runs before super.onDestroy.
        appbar.removeOnOffsetChangedListener(this)
        super.onDestroy()
    }
}
