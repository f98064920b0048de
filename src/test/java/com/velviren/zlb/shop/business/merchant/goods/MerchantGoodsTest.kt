/*
 * Drives the merchant's regular-goods management screen under Robolectric and checks each UI
 * action by reading the test server's goods records back. The first test uses the default approved
 * shop. It walks through taking an item off the shelf and putting one on, the commission dialog's
 * range check, and a deletion on the second tab. The second test signs in an account whose shop is
 * not approved. It expects the add button to toast and to start no activity.
 */
package com.velviren.zlb.shop.business.merchant.goods

import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.merchant.MerchantScreens
import com.velviren.zlb.shop.business.merchant.dialog.SetFeeDialog
import com.velviren.zlb.shop.business.merchant.fragment.MerchantGoodsListFragment
import mallserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The shop's regular goods: lists by state, shelf, commission, delete; only an approved shop adds goods. */
class MerchantGoodsTest : MerchantScreens() {

    /**
     * Looks the record up by its id string in the server's goods collection. It returns null once
     * the record is deleted, which the deletion checks rely on.
     */
    private fun goods(id: String) = server.data.records("goods").firstOrNull { it.str("id") == id }

    /**
     * Called afresh for every lookup rather than kept, so checks made after the tab switch read
     * the fragment view that page returns at that moment.
     */
    private fun list(activity: MerchantGoodsMgtActivity) = page<MerchantGoodsListFragment>(activity).requireView()

    @Test
    fun managesTheShelfCommissionAndDeletion() {
        login()
        val activity = open<MerchantGoodsMgtActivity>()
        waitFor { texts(list(activity)).containsAll(listOf("红富士苹果礼盒", "赣南脐橙", "库尔勒香梨")) }
        // The second text of each row is its state label. The three seeded items start in three
        // different states, so one pass covers each label.
        assertEquals(listOf("有效", "待审核", "下架"),
            listOf("红富士苹果礼盒", "赣南脐橙", "库尔勒香梨").map { texts(row(list(activity), it))[1] })

        tapIn(row(list(activity), "红富士苹果礼盒"), "下架")
        // Waits on the server record, not the row. Taking an item off the shelf writes state "2",
        // and putting one on writes "1".
        waitFor { goods("5101")!!.str("state") == "2" }
        tapIn(row(list(activity), "库尔勒香梨"), "上架")
        waitFor { goods("5103")!!.str("state") == "1" }

        tapIn(row(list(activity), "库尔勒香梨"), "分佣设置")
        waitFor { shown<SetFeeDialog>(activity) != null }
        // 120 is outside the 0 to 100 range, so confirming must only toast. The row's 分佣设置 button
        // is then tapped again to enter a valid 8.
        shown<SetFeeDialog>(activity)!!.dialog!!.findViewById<EditText>(R.id.hint_content).setText("120")
        tap(activity, "确定")
        waitFor { toast() == "分佣比例应在0到100之间" }
        tapIn(row(list(activity), "库尔勒香梨"), "分佣设置")
        waitFor { shown<SetFeeDialog>(activity) != null }
        shown<SetFeeDialog>(activity)!!.dialog!!.findViewById<EditText>(R.id.hint_content).setText("8")
        tap(activity, "确定")
        waitFor { texts(row(list(activity), "库尔勒香梨")).contains("分佣比例：8%") }

        // Tab 1 must show the pending 赣南脐橙 and not the shelved 库尔勒香梨 before the delete is tried
        // there.
        activity.findViewById<ViewPager>(R.id.mViewPager).currentItem = 1
        waitFor { texts(list(activity)).contains("赣南脐橙") && !texts(list(activity)).contains("库尔勒香梨") }
        tapIn(row(list(activity), "赣南脐橙"), "删除")
        see(activity, "确定要删除选中的商品吗？")
        tap(activity, "确定")
        // The delete must remove the record from the server and the row from the list; each is
        // awaited on its own.
        waitFor { goods("5102") == null }
        waitFor { !texts(list(activity)).contains("赣南脐橙") }
        assertNull(goods("5102"))
        assertFalse(texts(list(activity)).contains("赣南脐橙"))
    }

    @Test
    fun aShopNotApprovedCannotAddGoods() {
        // This phone number signs in the account whose shop is not approved.
        login("13800000004")
        val activity = open<MerchantGoodsMgtActivity>()
        tap(activity, "添加商品")
        waitFor { toast() == "店铺未通过审核，暂不能发布商品" }
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
