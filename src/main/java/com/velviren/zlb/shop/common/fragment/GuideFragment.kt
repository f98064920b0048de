/*
 * Runs a first-launch guide as a swipeable pager of images. show replaces a container with a new
 * GuideFragment and suspends until the user taps enter on the last page, which returns true. The
 * adapter builds one GuideImageFragment per image id and wires its enter callback to the stored
 * continuation.
 */
package com.velviren.zlb.shop.common.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ralbefen.mall.R
import com.velviren.core.base.BaseFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GuideFragment : BaseFragment(R.layout.fragment_guide_page) {
    /**
     * show sets ids before the adapter reads them. A fragment the system recreates has none and
     * shows no page until the launch flow shows the guide again.
     */
    private var ids: Array<Int> = emptyArray()
    private var pager: ViewPager2? = null

    private var continuation: Continuation<Boolean>? = null

    val pageAdapter: FragmentStateAdapter by lazy {
        object : FragmentStateAdapter(this) {
            override fun getItemCount() = ids.size
            /**
             * Example: with 3 ids, only position 2 gets the enter button.
             */
            override fun createFragment(position: Int): Fragment =
                GuideImageFragment().apply {
                    setImageResId(ids[position])
                    setShowEnter(position == ids.size - 1)
                    setOnEnter {
                        // A second tap resumes a completed continuation, which throws
                        // IllegalStateException; GuideImageFragment catches that exception around
                        // onEnter.
                        this@GuideFragment.continuation?.resume(true)
                    }
                }
        }
    }

    override fun initViews(view: View) {
        // The layout's root view must be a ViewPager2, or this cast throws ClassCastException.
        pager = view as ViewPager2
        pager?.adapter = pageAdapter
        // Keeps up to three pages on each side of the current one built.
        pager?.offscreenPageLimit = 3
        pageAdapter.notifyDataSetChanged()
    }

    override fun initData() {}

    companion object {
        suspend fun show(manager: FragmentManager, containerId: Int, pageIds: Array<Int>): Boolean {
            return suspendCoroutine { cont ->
                manager.beginTransaction().replace(containerId, GuideFragment().apply {
                    // ids and the continuation are set before the commit, so the adapter has them
                    // once the view is created.
                    this.ids = pageIds
                    continuation = cont
                }).commitAllowingStateLoss()
            }
        }
    }
}
