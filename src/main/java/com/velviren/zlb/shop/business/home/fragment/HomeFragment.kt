/*
 * Shows the home screen as a tabbed pager of first-level categories, with a recommendation tab at
 * the front. The category list comes from a ClassifyVM shared with the hosting activity. Each
 * non-null emission rebuilds the list, and the pager then recreates its pages. The search and
 * "more" buttons open their own activities. The title bar is reapplied on every resume.
 */
package com.velviren.zlb.shop.business.home.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import com.ralbefen.mall.R
import com.velviren.core.base.BaseFragment
import com.velviren.zlb.shop.business.home.AllClassifyActivity
import com.velviren.zlb.shop.business.mili_mall.MiliSearchActivity
import com.velviren.zlb.shop.business.model.ClassifyModel
import com.velviren.zlb.shop.config.zmObserve as observeWith
import com.velviren.zlb.shop.viewmodel.ClassifyVM
import kotlinx.android.synthetic.main.fragment_home.*

class HomeFragment : BaseFragment(R.layout.fragment_home){

    private inner class HomePagerAdapter : FragmentStatePagerAdapter(
        childFragmentManager,
        FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ){
        /**
         * Zero until the first non-null emission fills the list, so the pager starts empty.
         */
        override fun getCount(): Int = classifies.size
        override fun getItem(position: Int): Fragment {
            // the first tab is the recommendation page
            return when(position){
                // Position 0 is always the synthetic "-100" entry added in the observer, so that
                // id never reaches HomeClassifyGoodsFragment.
                0 -> RecommendFragment()
                else -> HomeClassifyGoodsFragment.newInstance(classifies[position].id)
            }
        }
        override fun getPageTitle(position: Int): CharSequence {
            return classifies[position].classifyName
        }
        /**
         * POSITION_NONE makes the pager discard and rebuild every page on notifyDataSetChanged, so
         * changed categories never leave stale pages behind.
         */
        override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE
    }

    // Scoped to the activity, so other fragments of the same activity share this instance and its
    // data.
    private val classifyVM by lazy { ViewModelProvider(requireActivity()).get(ClassifyVM::class.java) }

    val classifies = ArrayList<ClassifyModel>()
    private val mAdapter by lazy { HomePagerAdapter() }

    override fun initViews(view: View) {

    }

    private fun setupTitleBar() {
        val helper = titleBarHelper
        helper.applyView(flTitle)
        helper.applyBar()
    }

    @SuppressLint("ResourceType")
    override fun initData() {
        // The adapter must be set before setupWithViewPager so the tabs are built from its page
        // titles.
        mViewPager.adapter = mAdapter
        mTab.setupWithViewPager(mViewPager)
        llSearch.setOnClickListener {
            activity?.let {
                startActivity(Intent(it, MiliSearchActivity::class.java))
            }
        }
        tvMore.setOnClickListener {
            activity?.let {
                startActivity(Intent(it, AllClassifyActivity::class.java))
            }
        }
        // A null emission is ignored and the current tabs stay; three categories give four tabs,
        // recommendation first.
        classifyVM.firstClassifies.observeWith(this){
            if (it != null) {
                classifies.clear()
                classifies.add(ClassifyModel("-100", "推荐"))
                classifies.addAll(it)
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on each resume, not only at creation.
        setupTitleBar()
    }

}
