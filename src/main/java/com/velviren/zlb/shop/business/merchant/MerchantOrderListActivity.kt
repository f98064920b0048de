package com.velviren.zlb.shop.business.merchant

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.merchant.fragment.MerchantOrderListFragment
import com.velviren.zlb.shop.common.BaseTitleActivity
import kotlinx.android.synthetic.main.activity_order_list.*

/**
 * Merchant order list, mall orders ("order") or rice orders (any other type), one tab per state.
 * The tab position is the list position MerchantOrderListFragment maps to a state.
 */
class MerchantOrderListActivity : BaseTitleActivity(R.layout.activity_order_list) {
    private val position by lazy { intent.getIntExtra("position", 0) }
    private val type: String
        get() = intent.getStringExtra("type") ?: "order"

    private val tabTitles = arrayOf("全部", "待付款", "待发货", "待收货", "已完成")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(if (type == "order") "商品订单" else "助农券订单")
        // The adapter comes first so setupWithViewPager builds the tabs from its page titles.
        mViewPager.adapter = adapter
        mTab.setupWithViewPager(mViewPager)
        mViewPager.currentItem = position
    }

    private val adapter: FragmentPagerAdapter by lazy {
        object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = tabTitles.size

            override fun getItem(position: Int): Fragment =
                MerchantOrderListFragment.newInstance(position, type)

            override fun getPageTitle(position: Int): CharSequence = tabTitles[position]
        }
    }

    companion object {
        fun start(activity: Activity, position: Int, type: String = "order") {
            activity.startActivity(
                Intent(activity, MerchantOrderListActivity::class.java)
                    .putExtra("position", position)
                    .putExtra("type", type)
            )
        }
    }
}
