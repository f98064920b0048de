/*
 * Shows a merchant's after-sale orders as a tabbed pager with one list fragment per tab. The
 * Launcher companion packs its arguments into Intent extras. The activity reads "type" as the tab
 * to open and "typeStr" to choose the title and the tab set. Each page gets its position and
 * typeStr through MerchantAfterSaleListFragment.newInstance. The lazy tabTitles and adapter are
 * built on first use in onCreate.
 */
package com.velviren.zlb.shop.business.merchant

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.velviren.zlb.shop.business.merchant.fragment.MerchantAfterSaleListFragment
import com.velviren.zlb.shop.common.BaseTitleActivity
import kotlinx.android.synthetic.main.activity_order_list.*
import java.io.Serializable

/**
 * Merchant after-sale order list, for refund or return orders.
 */
class MerchantAfterSaleActivity : BaseTitleActivity(com.ralbefen.mall.R.layout.activity_order_list) {
    /**
     * Read once, on first use; a missing "type" extra gives 0, the first tab.
     */
    private val typeIndex by lazy { intent.getIntExtra("type", 0) }
    /**
     * Read from the intent on every access; a missing extra gives "", which takes the non-matching
     * branches below.
     */
    private val typeStr: String
        get() = intent.getStringExtra("typeStr") ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only "return" gets the return title; any other value, "" included, gets the refund
        // title.
        setTitle(if (typeStr == "return") "退货订单" else "退款订单")
        // The adapter is set before the tabs are linked, so setupWithViewPager builds the tabs
        // from its page titles.
        mViewPager.adapter = adapter
        mTab.setupWithViewPager(mViewPager)
        // Setting the page after setup also selects the matching tab; for example, type 2 opens
        // the third tab.
        mViewPager.currentItem = typeIndex
    }

    private val adapter: FragmentPagerAdapter by lazy {
        // The 1 is the behavior flag under which only the current page's fragment is resumed.
        object : FragmentPagerAdapter(supportFragmentManager, 1) {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getItem(position: Int): Fragment {
                return MerchantAfterSaleListFragment.newInstance(
                    position,
                    typeStr
                )
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return tabTitles[position]
            }
        }
    }

    private val tabTitles: Array<String> by lazy {
        // Only "refund" gives three tabs; any other typeStr, "" included, gets four, so getCount
        // returns 3 or 4.
        if (typeStr == "refund") {
            arrayOf(
                "全部",
                "待处理",
                "已退款"
            )
        } else {
            arrayOf(
                "全部",
                "待处理",
                "待退回",
                "待收货"
            )
        }
    }

    companion object Launcher {
        fun start(
            activity: Activity,
            type: Int = 0,
            typeStr: String,
            state: String = ""
        ) {
            // type and state have defaults, so callers must pass only typeStr.
            val params = arrayOf(
                "type" to type,
                "state" to state,
                "typeStr" to typeStr
            )
            val list = ArrayList<Pair<String, Any>>()
            list.addAll(params)
            val intent = Intent(activity, MerchantAfterSaleActivity::class.java)
            for (param in list) {
                // Each value goes to the putExtra overload for its runtime type, with earlier
                // branches winning: a String matches before CharSequence, and arrays and lists are
                // cast before the general Serializable case. Here type arrives as Int, and state
                // and typeStr as String.
                when (val v = param.second) {
                    is Int -> intent.putExtra(param.first, v)
                    is Byte -> intent.putExtra(param.first, v)
                    is Char -> intent.putExtra(param.first, v)
                    is Short -> intent.putExtra(param.first, v)
                    is Boolean -> intent.putExtra(param.first, v)
                    is Long -> intent.putExtra(param.first, v)
                    is Float -> intent.putExtra(param.first, v)
                    is Double -> intent.putExtra(param.first, v)
                    is String -> intent.putExtra(param.first, v)
                    is CharSequence -> intent.putExtra(param.first, v)
                    is Parcelable -> intent.putExtra(param.first, v)
                    is Array<*> -> intent.putExtra(param.first, v as Serializable)
                    is ArrayList<*> -> intent.putExtra(param.first, v as Serializable)
                    is Serializable -> intent.putExtra(param.first, v)
                    is BooleanArray -> intent.putExtra(param.first, v)
                    is ByteArray -> intent.putExtra(param.first, v)
                    is ShortArray -> intent.putExtra(param.first, v)
                    is CharArray -> intent.putExtra(param.first, v)
                    is IntArray -> intent.putExtra(param.first, v)
                    is LongArray -> intent.putExtra(param.first, v)
                    is FloatArray -> intent.putExtra(param.first, v)
                    is DoubleArray -> intent.putExtra(param.first, v)
                    is Bundle -> intent.putExtra(param.first, v)
                    is Intent -> intent.putExtra(param.first, v)
                }
            }
            activity.startActivity(intent)
        }
    }
}
