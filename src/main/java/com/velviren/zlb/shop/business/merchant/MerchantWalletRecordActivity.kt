/*
 * Shows the wallet income and expense records as swipeable tabs. A FragmentPagerAdapter creates
 * one MerchantWalletRecordFragment per title and passes it the tab's index. setupWithViewPager
 * then labels the tabs from getPageTitle.
 */
package com.velviren.zlb.shop.business.merchant

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.merchant.fragment.MerchantWalletRecordFragment
import com.velviren.zlb.shop.common.BaseTitleActivity
import kotlinx.android.synthetic.main.activity_order_list.*

class MerchantWalletRecordActivity : BaseTitleActivity(R.layout.activity_order_list) {

    // Each title's array index is the position passed to newInstance, so reordering these titles
    // changes which index each tab's fragment receives.
    private val titles by lazy { arrayOf("全部", "用户下单", "用户退款", "分享红包", "提现") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("收支明细")
        // With this behavior only the visible page's fragment reaches RESUMED, while the other
        // pages' fragments stop at STARTED.
        val pagerAdapter = object : FragmentPagerAdapter(
            supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getItem(position: Int): Fragment {
                return MerchantWalletRecordFragment.newInstance(position)
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return titles[position]
            }
        }
        mViewPager.adapter = pagerAdapter
        mTab.setupWithViewPager(mViewPager)
        mViewPager.setCurrentItem(0)
    }
}
