/*
 * Seeds server records, logs in and opens the love-value and level screens, then checks the texts
 * they show once their lists load. The love test also follows the ledger screen through the
 * activity the first screen started.
 */
package com.velviren.zlb.shop.business.mine

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.ralbefen.mall.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testkit.MallTest

/** Love value: its grades and ledger; the agent level and help-farmers counts. */
class LoveAndLevelTest : MallTest() {

    @Test
    fun showsLoveGradesAndTheLedger() {
        // Love 60 clears the 50 needed for grade two, so that grade needs 0 more. Grade five at
        // 600 still needs 600 − 60 = 540, which is asserted below.
        server.data.user("10001")!!.addProperty("love", 60)
        login()
        val activity = Robolectric.buildActivity(LoveValueActivity::class.java).setup().get()
        val grades = activity.findViewById<RecyclerView>(R.id.rvLoveValue)
        waitFor { grades.adapter!!.itemCount == 5 }
        assertTrue(texts(activity).containsAll(listOf("爱心值：60", "爱心二级：爱心值达到50，手续费8%", "还需0爱心值")))
        // Rows off screen are not bound, so the list is scrolled to the last grade before its text
        // can be found.
        grades.scrollToPosition(4)
        waitFor { texts(activity).contains("爱心五级：爱心值达到600，手续费2%") }
        assertTrue(texts(activity).contains("还需540爱心值"))

        activity.findViewById<View>(R.id.tvRight).performClick()
        // The ledger is built from the intent the love screen started, so any extras it passes are
        // kept.
        val ledger = Robolectric.buildActivity(LoveValueInfoActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        waitFor { texts(ledger).contains("爱心值已失效【助农礼包 已过期】") }
        assertTrue(texts(ledger).containsAll(listOf("ID:800001", "+10", "-10", "爱心值已生效【助农礼包 已购买】")))
    }

    @Test
    fun showsMyLevelAgainstEachGrade() {
        // Both friends 10001 invited hold a package; the team's activity is 12 + 30 + 4 + 6.
        listOf("10003", "10004").forEach { friend ->
            server.data.insert("farmOrders", JsonObject().also {
                // The orders are inserted before login, so the level screen sees them on its first
                // load.
                it.addProperty("userId", friend)
                it.addProperty("packageId", 1)
                it.addProperty("state", 1)
            })
        }
        login()
        val activity = Robolectric.buildActivity(MyLevelActivity::class.java).setup().get()
        waitFor { activity.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount == 5 }
        waitFor { texts(activity).contains("青铜代言人") }
        // 52/30 pairs the team activity summed in the comment above with a target of 30. 2/3 is
        // expected to count the two friends seeded above.
        assertTrue(texts(activity).containsAll(listOf("小农", "复投助农礼包：全球服务费分红1.00%", "2/3", "52/30", "8/10")))
        assertEquals(5, activity.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount)
    }
}
