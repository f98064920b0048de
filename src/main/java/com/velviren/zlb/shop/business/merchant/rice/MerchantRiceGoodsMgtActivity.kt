/*
 * Shows a merchant's goods in three tabbed lists inside a view pager, with the layout inflated
 * through data binding and bound to the view model and to this activity as callback. The pager
 * adapter hands out fixed list fragments and gives each a state value by position. Tapping the
 * title text refreshes whichever list is current. The add-goods callback opens a dialog, and
 * getKeyword reads the view model's keyword back as a plain string. onResume uses the binding's
 * title bar, so setContentView must have run first.
 */
package com.velviren.zlb.shop.business.merchant.rice

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import app.merchant.goods.desc.dialog.DescCancelListener
import app.ui.refresh
import com.google.android.material.tabs.TabLayout
import com.ralbefen.mall.R
import com.velviren.core.base.BaseDialogFragment
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.merchant.dialog.RiceAddDialog
import com.velviren.zlb.shop.business.merchant.fragment.MerchantRiceGoodsListFragment
import com.velviren.zlb.shop.common.AppActivity
import com.velviren.zlb.shop.databinding.ActivityMerchantRiceGoodsMgtBinding
import kotlinx.android.synthetic.main.activity_merchant_rice_goods_mgt.*

class MerchantRiceGoodsMgtActivity : AppActivity(R.layout.activity_merchant_rice_goods_mgt),
    DescCancelListener {
    // Scoped to this activity, so the instance outlives configuration changes and is the same one
    // any caller gets from this activity.
    private val viewModel: MerchantRiceGoodsMgtViewModel by lazy {
        ViewModelProvider(this).get(MerchantRiceGoodsMgtViewModel::class.java)
    }
    private val tabTitles by lazy { arrayOf("全部", "待审核", "有效") }

    // The three instances are built once and handed back by getItem; after a recreation
    // instantiateItem puts the pager's restored ones in their place, so the title-click refresh
    // reaches the list the pager is showing.
    private val fragments by lazy {
        arrayListOf(MerchantRiceGoodsListFragment(),
            MerchantRiceGoodsListFragment(),
            MerchantRiceGoodsListFragment())
    }
    // With this behaviour only the visible page is resumed; the other pages stop at STARTED.
    private val mAdapter by lazy {
        object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val fragment = super.instantiateItem(container, position) as MerchantRiceGoodsListFragment
                fragments[position] = fragment
                return fragment
            }

            override fun getItem(position: Int): Fragment {
                val fragment = fragments[position]
                // Example: page 0 gets an empty state, page 1 gets "0", and page 2 or any higher
                // index gets "1"; the fragment decides what the value filters.
                when (position) {
                    0 -> fragment.state = ""
                    1 -> fragment.state = "0"
                    else -> fragment.state = "1"
                }
                return fragment
            }

            /**
             * The count comes from the three titles, so the fragments list must have the same
             * length or getItem indexes past its end.
             */
            override fun getCount() = tabTitles.size

            override fun getPageTitle(position: Int): CharSequence? = tabTitles[position]

        }
    }
    lateinit var binding: ActivityMerchantRiceGoodsMgtBinding


    override fun setContentView(layoutResID: Int) {
        val parentView = window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
        // The content frame is passed as the parent only so that layout params resolve;
        // attachToRoot is false because super.setContentView attaches the root.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            layoutResID,
            parentView,
            false
        )
        // LiveData used in binding expressions is observed only when a lifecycle owner is set.
        binding.lifecycleOwner = this
        super.setContentView(binding.root)
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.callback, this)

        binding.mBackButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onBackPressed()
            }
        })

        binding.mTitleText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The current page index selects the fragment, so the list that refreshes is the
                // one on screen.
                fragments[mViewPager.currentItem].refreshList.refresh()
            }
        })

        binding.mViewPager.adapter = mAdapter
        binding.mTab.setupWithViewPager(binding.mViewPager)
        // In fixed mode the three tabs share the bar's width and do not scroll.
        binding.mTab.setTabMode(TabLayout.MODE_FIXED)
    }

    override fun onResume() {
        super.onResume()
        with(titleBarHelper) {
            applyView(binding.titleBar)
            applyReset()
            applyAlpha(true)
            applyBar()
        }
    }

    override fun onAddRiceGoods() {
        val binding: BaseDialogFragment = RiceAddDialog()
        binding.show(supportFragmentManager, "AddRiceGoods")
    }

    fun getKeyword(): String {
        // Example: null gives "", an empty value gives "", and "abc" gives "abc".
        val toString = viewModel.keyword.value?.toString()
        return if (toString.isNullOrEmpty()) "" else toString
    }
}
