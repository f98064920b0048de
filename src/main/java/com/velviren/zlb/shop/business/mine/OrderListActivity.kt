package com.velviren.zlb.shop.business.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.velviren.zlb.shop.business.mine.fragment.OrderListFragment
import com.velviren.zlb.shop.common.BaseTitleActivity
import kotlinx.android.synthetic.main.activity_order_list.*

/**
 * 我的订单
 * One OrderListFragment per tab; a tab's position is the fragment's "position" argument, which
 * picks the order states it lists: all, unpaid (0), to ship (1, 2), to receive (3), done (4).
 */
class OrderListActivity : BaseTitleActivity(com.ralbefen.mall.R.layout.activity_order_list) {
    private val index by lazy { intent.getIntExtra("index", 0) }

    private val tabTitles = arrayOf("全部", "待付款", "待发货", "待收货", "已完成")

    private val adapter: FragmentPagerAdapter by lazy {
        // Behavior flag 1 resumes only the visible page's fragment.
        object : FragmentPagerAdapter(supportFragmentManager, 1) {
            override fun getCount(): Int = tabTitles.size

            override fun getItem(position: Int): Fragment = OrderListFragment.newInstance(position)

            override fun getPageTitle(position: Int): CharSequence = tabTitles[position]
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("我的订单")
        // The adapter goes in before setupWithViewPager so the tabs take its page titles.
        mViewPager.adapter = adapter
        mTab.setupWithViewPager(mViewPager)
        mViewPager.currentItem = index
    }

    companion object {
        /**
         * Opens the order list on the tab at index, e.g. 1 for unpaid orders after leaving the
         * payment page, 2 for orders to ship after a payment.
         */
        fun start(context: Context, index: Int) {
            context.startActivity(Intent(context, OrderListActivity::class.java).putExtra("index", index))
        }
    }
}
