/*
 * Drives the merchant dashboard through Robolectric as a signed-in shop owner would, against the
 * test server the base class provides. One test opens the dashboard directly, checks the shop name
 * and each entry's count, then taps every tool entry and checks which screen it starts. The other
 * reaches the dashboard from the main screen's me tab and follows it to the back-office screen,
 * where copying must put the shown address on the clipboard.
 */
package com.velviren.zlb.shop.business.merchant

import android.app.Activity
import android.content.ClipboardManager
import android.view.View
import app.merchant.goods.AppPrefs
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.MainActivity
import com.velviren.zlb.shop.business.merchant.goods.MerchantGoodsMgtActivity
import com.velviren.zlb.shop.business.mine.merchant.RegisterShopCenterActivity
import com.velviren.zlb.shop.business.merchant.rice.MerchantRiceGoodsMgtActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The merchant dashboard: the shop, its counts, and the entries to the merchant tools. */
class MerchantCenterTest : MerchantScreens() {

    /** The texts of the entry labelled [label] (the label and its count). */
    private fun entry(activity: Activity, label: String) = texts(seek(activity, label)!!.parent as View)

    @Test
    fun showsTheShopWithItsCountsAndOpensTheTools() {
        login()
        val center = open<MerchantCenterActivity>()
        see(center, "小农鲜果铺")
        // The counts arrive after the screen starts, so the test waits for the review entry to
        // show 2 before reading the other counts.
        waitFor { entry(center, "评价管理").contains("2") }
        // The last text of each entry is its count, so these four labels must read 1, 1, 1 and 3
        // in this order.
        assertEquals(listOf("1", "1", "1", "3"),
            listOf("待付款", "待发货", "待收货", "全部退款").map { entry(center, it).last() })

        val next = listOf("待发货" to MerchantOrderListActivity::class.java, "商家钱包" to MerchantWalletActivity::class.java,
            "评价管理" to MerchantCommentMgtActivity::class.java, "商品管理" to MerchantGoodsMgtActivity::class.java,
            "助农券商品" to MerchantRiceGoodsMgtActivity::class.java, "退款待处理" to MerchantAfterSaleActivity::class.java)
        // nextStartedActivity removes the intent it returns, so each pass checks only the screen
        // started by its own tap; the label doubles as the assertion message.
        for ((label, screen) in next) {
            tap(center, label)
            assertEquals(label, screen.name, shadowOf(center).nextStartedActivity?.component?.className)
        }
    }

    @Test
    fun opensFromTheMeTabAndShowsTheBackOfficeAddress() {
        // Both prefs are written before the main screen is built, so it reads them during setup;
        // the click time is the update time of the last notice record.
        AppPrefs.setShowNews("1")
        AppPrefs.setClickTime(server.data.records("notices").last().get("updateTime").asString)
        login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The bottom tab is switched only once the main screen has added its fragments.
        waitFor { main.supportFragmentManager.fragments.isNotEmpty() }
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.tab_mine
        tap(main, "商家中心")
        // follow builds the dashboard from the intent the tap started and fails if that intent
        // names another screen.
        val center = follow<MerchantCenterActivity>(main)
        tap(center, "商家后台")
        val office = follow<RegisterShopCenterActivity>(center)
        see(office, "http://admin.merchant.example/mercms")
        tap(office, "复制链接")
        val clipboard = office.getSystemService(ClipboardManager::class.java)
        assertEquals("http://admin.merchant.example/mercms", clipboard.primaryClip!!.getItemAt(0).text)
    }
}
