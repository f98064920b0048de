/*
 * Checks the user's group-buy orders across their list pages with Robolectric, then the money and
 * states that the actions leave in server.data. page() selects the ViewPager page for an order
 * state and waits until that page's fragment has a view and a non-empty list. pageOf() finds that
 * fragment: state 3 is the PinOrderListChildFragment, and other states are a
 * PinOrderListNormalFragment whose state argument matches. order() and wallet() read one order and
 * the user's pin wallet balance for the assertions.
 */
package com.velviren.zlb.shop.business.pin

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonObject
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.MainActivity
import com.velviren.zlb.shop.business.mine.add.AdActivity
import com.velviren.zlb.shop.business.pin.fragment.PinOrderListChildFragment
import com.velviren.zlb.shop.business.pin.fragment.PinOrderListNormalFragment
import mallserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testkit.MallTest
import java.time.LocalDateTime

/** My group-buy orders: by state, their detail and members, the won goods and the red packets. */
class PinOrdersTest : MallTest() {

    private fun order(id: String) = server.data.find("pinOrders", "orderId", id)!!

    private fun wallet() = server.data.find("pinWallets", "userId", "10001")!!.get("balance").asDouble

    /** My orders opened on the page of the given state (1 joining, 3 won, 2 not won). */
    private fun page(state: Int, list: PinOrderListActivity = Robolectric.buildActivity(PinOrderListActivity::class.java).setup().get()):
        Pair<PinOrderListActivity, View> {
        // Each state maps to its position in the list: 1 to 0, 3 to 1 and 2 to 2.
        list.findViewById<ViewPager>(R.id.mViewPager).currentItem = listOf(1, 3, 2).indexOf(state)
        waitFor { pageOf(list, state)?.view != null }
        val view = pageOf(list, state)!!.requireView()
        // The fragment's view comes first, then at least one bound row, so callers can search the
        // rows straight away.
        waitFor { view.findViewById<RecyclerView>(R.id.mRvList).adapter!!.itemCount > 0 }
        return list to view
    }

    /** What the Me tab's row named [row] opens. */
    private fun fromMe(row: String): android.content.Intent {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting tab_mine shows the Me page whose row is then clicked by its text.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.tab_mine
        waitFor { texts(main).contains(row) }
        click(main, row)
        return nextStarted(main)
    }

    private fun pageOf(list: PinOrderListActivity, state: Int) = list.supportFragmentManager.fragments.firstOrNull {
        if (state == 3) it is PinOrderListChildFragment else it is PinOrderListNormalFragment && it.requireArguments().getInt("state") == state
    }

    @Test
    fun ordersShowByStateWithTheirDetailAndMembers() {
        login()
        // The list activity is launched from the intent of the Me tab's 我的拼团 row, so the entry
        // point is checked too.
        val (list, joining) = page(1, launch(fromMe("我的拼团")))
        waitFor { texts(joining).contains("智能电饭煲 4L") }
        assertTrue(texts(joining).containsAll(listOf("99元拼", "智能电饭煲 4L", "拼团编号：PN1002")))
        rowOf(viewWithText(joining, "智能电饭煲 4L")).performClick()
        val detail = launch<PinOrderDetailActivity>(nextStarted(list))
        waitFor { texts(detail).contains("拼团中...") }
        assertTrue(texts(detail).containsAll(listOf("PN1002", "¥99", "支付宝")))
        detail.findViewById<View>(R.id.tvDetail).performClick()
        val members = launch<PinUsersInfoActivity>(nextStarted(detail))
        assertTrue(texts(members).containsAll(listOf("拼友甲", "小农")))

        // With no list passed, page() builds a fresh PinOrderListActivity for the won page.
        val won = page(3).second
        waitFor { texts(won).containsAll(listOf("9.9元拼", "99元拼", "高山绿茶 250g", "智能电饭煲 4L")) }
        // Only the full set of six can be picked from.
        assertTrue(texts(rowOf(viewWithText(won, "9.9元拼"))).contains("选择"))
        assertFalse(texts(rowOf(viewWithText(won, "99元拼"))).contains("选择"))
        val lost = page(2).second
        waitFor { texts(lost).containsAll(listOf("农家土鸡蛋 30枚", "拼团编号：PN0901")) }
    }

    @Test
    fun oneOfSixWonGoodsIsMailedAndTheOtherFiveReturned() {
        login()
        val (list, won) = page(3)
        waitFor { texts(won).containsAll(listOf("9.9元拼", "99元拼", "选择")) }
        val sixes = rowOf(viewWithText(won, "9.9元拼"))
        val single = rowOf(viewWithText(won, "99元拼"))
        single.findViewById<View>(R.id.tvAction1).performClick()
        // The lone 99元拼 order gets the six-item rule as a toast.
        assertEquals("商品需要凑齐6件才能选择邮寄或退还商品", ShadowToast.getTextOfLatestToast())
        sixes.findViewById<View>(R.id.tvAction1).performClick()
        // The set of six with nothing picked is refused with the rule: mail one item, return five.
        assertEquals("只能选择1件商品邮寄，或选择5件商品退还", ShadowToast.getTextOfLatestToast())

        // Tapping the first child's tvState picks that order, which marks tvAction1 as selected.
        sixes.findViewById<RecyclerView>(R.id.rvOrders).getChildAt(0).findViewById<View>(R.id.tvState).performClick()
        waitFor { sixes.findViewById<View>(R.id.tvAction1).isSelected }
        sixes.findViewById<View>(R.id.tvAction1).performClick()
        waitFor { texts(list).contains("是否确认邮寄这1件商品，退还剩余未选择的5件商品") }
        viewWithText(list, "确认邮寄").performClick()
        assertEquals(ActionResultActivity::class.java.name, nextStarted(list).component!!.className)

        // pw1, the picked order, is marked goodsState "2".
        assertEquals("2", order("pw1").str("goodsState"))
        // To the default address.
        assertEquals("张三", order("pw1").str("receiveName"))
        assertTrue(listOf("pw2", "pw3", "pw4", "pw5", "pw6").all { order(it).str("goodsState") == "1" })
        // The five returned orders refund 5 × 9.9 = 49.5, bringing the wallet to 169.5.
        assertEquals(120 + 5 * 9.9, wallet(), 0.001)
        waitFor { texts(won).containsAll(listOf("已退还", "待邮寄")) }
    }

    @Test
    fun aLostOrdersRedPacketGoesIntoTheWallet() {
        login()
        val (list, lost) = page(2)
        waitFor { texts(lost).contains("农家土鸡蛋 30枚") }
        val row = rowOf(viewWithText(lost, "农家土鸡蛋 30枚"))
        row.findViewById<View>(R.id.ivRed).performClick()
        // The red icon opens a 拼团红包 dialog, and its 开 button opens the packet.
        waitFor { texts(list).contains("拼团红包") }
        viewWithText(list, "开").performClick()
        val packet = launch<PinRedPacketDetailActivity>(nextStarted(list))
        waitFor { texts(packet).contains("0.99") }
        assertEquals("1", order("po10").str("rewardState"))
        // Opening credits 0.99, so 120 + 0.99 = 120.99, and po10 is marked rewardState "1".
        assertEquals(120.99, wallet(), 0.001)
        // After that, the row shows tvRedState.
        waitFor { rowOf(viewWithText(lost, "农家土鸡蛋 30枚")).findViewById<View>(R.id.tvRedState).visibility == View.VISIBLE }
    }

    @Test
    fun everyFifthRedPacketOfADayComesAfterAnAd() {
        login()
        val today = LocalDateTime.now().withNano(0).toString().replace('T', ' ')
        // With four pin ledger rows dated today already present, opening this packet must start
        // AdActivity before anything is paid.
        repeat(4) {
            server.data.insert("pinLedger", JsonObject().apply {
                addProperty("userId", "10001"); addProperty("amount", 0.5); addProperty("doneType", "233"); addProperty("createTime", today)
            })
        }
        val (list, lost) = page(2)
        waitFor { texts(lost).contains("农家土鸡蛋 30枚") }
        rowOf(viewWithText(lost, "农家土鸡蛋 30枚")).findViewById<View>(R.id.ivRed).performClick()
        waitFor { texts(list).contains("拼团红包") }
        viewWithText(list, "开").performClick()
        val ad = nextStarted(list)
        assertEquals(AdActivity::class.java.name, ad.component!!.className)
        assertEquals(6, ad.getIntExtra("AD_TYPE", 0))
        // Until the ad reports back, the packet stays unopened.
        assertEquals("0", order("po10").str("rewardState"))
        // Handing RESULT_OK back for the ad intent opens the packet detail and sets rewardState.
        shadowOf(list).receiveResult(ad, android.app.Activity.RESULT_OK, null)
        assertEquals(PinRedPacketDetailActivity::class.java.name, nextStarted(list).component!!.className)
        assertEquals("1", order("po10").str("rewardState"))
    }

    @Test
    fun aGroupThatTimesOutRefundsItsMembers() {
        login()
        val past = LocalDateTime.now().minusDays(2).withNano(0).toString().replace('T', ' ')
        // Backdating PN1002's group by two days makes it time out when the orders load.
        server.data.find("pinGroups", "pinNo", "PN1002")!!.addProperty("createTime", past)
        val lost = page(2).second
        waitFor { texts(lost).contains("拼团编号：PN1002") }
        assertEquals("2", order("po4").str("state"))
        // po4 becomes not-won (state "2") and the ¥99 comes back, so 120 + 99 = 219; a PIN_OPEN
        // news record is also added.
        assertEquals(219.0, wallet(), 0.001)
        assertTrue(server.data.records("news").any { it.str("otherId") == "po4" && it.str("type") == "PIN_OPEN" })
    }
}
