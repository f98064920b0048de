package com.velviren.zlb.shop.business.pin

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.PinOrder
import com.velviren.zlb.shop.business.pin.fragment.PinOrderListChildFragment
import com.velviren.zlb.shop.business.pin.fragment.PinOrderListNormalFragment
import com.velviren.zlb.shop.common.BaseTitleActivity
import kotlinx.android.synthetic.main.activity_order_list.*

/**
 * 我的拼团: one page per order state. Won orders (state 3) are listed by group, where one goods is
 * picked to be mailed or five to be returned. A "data" extra (the order a pin-result message points
 * to) opens the page of that order's state.
 */
class PinOrderListActivity : BaseTitleActivity(R.layout.activity_order_list) {

    // Titles, states and positions stay in the same order.
    private val titles by lazy { arrayOf("拼团中", "已拼中", "未拼中") }
    private val states by lazy { intArrayOf(1, 3, 2) }

    private val order by lazy { intent.getSerializableExtra("data") as? PinOrder }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("我的拼团")
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT moves only the visible page to RESUMED.
        val pagerAdapter = object : FragmentPagerAdapter(
            supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getItem(position: Int): Fragment {
                // An empty type id lists the won groups of every type.
                return if (states[position] == 3) PinOrderListChildFragment.newInstance("")
                else PinOrderListNormalFragment.newInstance(states[position])
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return titles[position]
            }
        }
        mViewPager.adapter = pagerAdapter
        mTab.setupWithViewPager(mViewPager)
        // Without an order, or with a state that has no page, the first page shows.
        mViewPager.setCurrentItem(states.indexOf(order?.state ?: 1).coerceAtLeast(0))
    }
}
