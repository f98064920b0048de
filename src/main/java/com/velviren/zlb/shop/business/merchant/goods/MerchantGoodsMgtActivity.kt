/*
 * Hosts a three-tab pager of goods lists that all use the same fragment class and differ only in
 * the state string each page is given. The overridden setContentView inflates the layout through
 * data binding, binds the view model and this activity as the callback, and wires up the back
 * button, the refresh button, the pager and the tabs. Fragments read the search keyword through
 * searchKeyword.
 */
package com.velviren.zlb.shop.business.merchant.goods

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import app.ext.runInLifeCycle
import app.merchant.goods.GoAddNewGoods
import app.merchant.goods.desc.preview.DescPreviewCallback
import app.ui.refresh
import com.google.android.material.tabs.TabLayout
import com.ralbefen.mall.R
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.merchant.fragment.MerchantGoodsListFragment
import com.velviren.zlb.shop.common.AppActivity
import com.velviren.zlb.shop.databinding.ActivityMerchantGoodsMgtBinding
import kotlinx.android.synthetic.main.activity_merchant_goods_mgt.*

class MerchantGoodsMgtActivity :
    AppActivity(layoutRes = R.layout.activity_merchant_goods_mgt),
    DescPreviewCallback {

    // Assigned in setContentView; onResume and every click handler depend on it already being set.
    private lateinit var binding: ActivityMerchantGoodsMgtBinding

    // Index-aligned with tabTitles. instantiateItem replaces each entry with the instance the
    // fragment manager actually attaches, such as a restored fragment, so that index lookups reach
    // the page on screen.
    private val fragments by lazy {
        arrayListOf(
            MerchantGoodsListFragment(),
            MerchantGoodsListFragment(),
            MerchantGoodsListFragment()
        )
    }

    private val viewModel: MerchantGoodsMgtViewModel by lazy {
        ViewModelProvider(this)
            .get(MerchantGoodsMgtViewModel::class.java)
    }

    // Re-applies the title bar setup on every resume.
    override fun onResume() {
        super.onResume()
        titleBarHelper.apply {
            applyView(binding.titleBar)
            applyReset()
            applyAlpha(true)
            applyBar()
        }
    }

    override fun setContentView(layoutResId: Int) {
        // The content container is passed only so the inflated root gets its layout params; it is
        // not attached here, because the View overload below adds it.
        val decorView = window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
        binding = DataBindingUtil.inflate(
            layoutInflater,
            layoutResId,
            decorView,
            false
        )
        binding.lifecycleOwner = this
        setContentView(binding.root)
        // binding variable ids of the layout
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.callback, this)
        binding.back.setOnClickListener {
            onBackPressed()
        }
        // Refreshes only the list on the page that is currently selected.
        binding.refresh.setOnClickListener {
            mViewPager.let { vp ->
                fragments[vp.currentItem]
                    .refreshList
                    .refresh()
            }
        }
        // The adapter is set before setupWithViewPager so the tabs are built from its page titles.
        binding.mViewPager.adapter = pagerAdapter
        binding.mTab.setupWithViewPager(binding.mViewPager)
        binding.mTab.tabMode = TabLayout.MODE_FIXED
    }

    private val tabTitles by lazy {
        arrayOf(
            "全部",
            "待审核",
            "有效"
        )
    }

    /**
     * [搜索]
     */
    internal val searchKeyword: String
        get() = viewModel.keyword.value?.toString().orEmpty()

    override fun onPreview() {
        runInLifeCycle { GoAddNewGoods(this).execute() }
    }

    // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is moved to the resumed
    // state.
    private val pagerAdapter by lazy {
        object : FragmentPagerAdapter(
            supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getPageTitle(position: Int): CharSequence {
                return tabTitles[position]
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val fragment = super.instantiateItem(container, position) as MerchantGoodsListFragment
                fragments[position] = fragment
                return fragment
            }

            /**
             * The fragment manager calls this only when it has no existing fragment for the
             * position. Position 0 gets state "", position 1 gets "0", and position 2 gets "1".
             */
            override fun getItem(position: Int): Fragment {
                val fragment = fragments[position]
                fragment.state = (
                    when (position) {
                        0 -> ""
                        1 -> "0"
                        else -> "1"
                    }
                )
                return fragment
            }
        }
    }
}
