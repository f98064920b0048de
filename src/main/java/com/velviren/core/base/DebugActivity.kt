/*
 * Shows a tab bar and pager with one page per entry in tabTitles, each a ConfigFragment. Each
 * page's serverIp comes from the "ipKey" extra passed to Starter.start, or "ServerIp" when that
 * extra is missing. Fresh pages get the key in createFragment. Pages restored after recreation get
 * it from the lifecycle callback, which is registered before super.onCreate so it sees them before
 * they attach.
 */
package com.velviren.core.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.velviren.core.R
import com.velviren.core.base.fragment.ConfigFragment

/**
 * 服务器设置
 */
class DebugActivity : BaseActivity(R.layout.activity_debug) {
    private val tabLayout by lazy { findViewById<TabLayout>(R.id.tabs) }
    private val viewPager by lazy { findViewById<ViewPager2>(R.id.pager) }
    /**
     * The size of this list sets the page count, and each entry labels the tab at the same index.
     */
    private val tabTitles = arrayListOf("IP设置")

    companion object Starter {
        fun start(ctx: Context, ipKey: String) {
            ctx.startActivity(Intent(ctx, DebugActivity::class.java).putExtra("ipKey", ipKey))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Pages restored after recreation are not built by createFragment, so they get the key here.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                if (f is ConfigFragment) {
                    f.serverIp = intent.getStringExtra("ipKey") ?: "ServerIp"
                }
            }
        }, false)
        // Registration has to come first, because this call restores saved fragments.
        super.onCreate(savedInstanceState)
        viewPager.adapter = pagerAdapter
        // The mediator labels tab i with tabTitles[i]; it is attached after the adapter is set so
        // the tabs match the pages.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }


    /**
     * Lazy, so the adapter is built on first use in onCreate, when the intent extras are
     * available.
     */
    private val pagerAdapter: FragmentStateAdapter by lazy {
        object : FragmentStateAdapter(this@DebugActivity) {
            override fun createFragment(position: Int): Fragment {
                return ConfigFragment().apply {
                    serverIp = intent.getStringExtra("ipKey") ?: "ServerIp"
                }
            }

            override fun getItemCount(): Int {
                return tabTitles.size
            }
        }
    }
}
