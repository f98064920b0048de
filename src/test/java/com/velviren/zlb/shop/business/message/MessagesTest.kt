/*
 * Checks the Messages tab and its screens against the test server's notices, newsReads and user
 * records. The first test adds a notice and checks the per-kind unread counts and the tab badge.
 * It then opens the notice and sees one fewer unread after a resume. The second opens a system
 * message and lands on its pin order page. The third checks that signing in creates an IM account
 * and signs in to the IM service with it.
 */
package com.velviren.zlb.shop.business.message

import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.MainActivity
import com.velviren.zlb.shop.business.pin.PinOrderListActivity
import mallserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import testkit.MallTest

/** The Messages tab: unread counts and badge, the notices and the system messages. */
class MessagesTest : MallTest() {

    /**
     * A notice or message counts as read once a newsReads record ties its newsId to user 10001.
     */
    private fun read(id: String) = server.data.records("newsReads").any { it.str("newsId") == id && it.str("userId") == "10001" }

    @Test
    fun messagesTabShowsUnreadCountsAndNoticesOpenRead() {
        login()
        server.data.insert("notices", JsonObject().apply {
            addProperty("id", "9"); addProperty("title", "五一配送通知"); addProperty("updateTime", "2024-05-02 10:00:00")
        })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val nav = main.get().findViewById<BottomNavigationView>(R.id.bottomNavigation)
        nav.selectedItemId = R.id.tab_msg
        // A count view that is not visible reads as an empty string, so a hidden count compares as
        // "".
        fun count(id: Int) = main.get().findViewById<TextView>(id).let { if (it.visibility == View.VISIBLE) it.text.toString() else "" }
        // There are 2 notices, the inserted one plus 平台公告, and 2 system messages, so the badge
        // shows their sum, 4.
        waitFor { count(R.id.tvNoticeCount) == "2" && count(R.id.tvSystemCount) == "2" }
        assertEquals(R.id.tab_msg, nav.selectedItemId)
        assertEquals(4, nav.getBadge(R.id.tab_msg)!!.number)

        main.get().findViewById<View>(R.id.rlNoticeMsg).performClick()
        val notices = launch<NoticeMessageActivity>(nextStarted(main.get()))
        waitFor { texts(notices).containsAll(listOf("五一配送通知", "平台公告")) }
        rowOf(viewWithText(notices, "五一配送通知")).performClick()
        val detail = nextStarted(notices)
        assertEquals("公告详情", detail.getStringExtra("WebTitle"))
        // The notice opens as a web page whose URL ends in its id, and opening it records the
        // read.
        assertTrue(detail.getStringExtra("WebUrl")!!.endsWith("/mallrest/mall/news/noticeDetail/9"))
        assertTrue(read("9"))

        main.pause().resume()
        // After the resume, the notice count drops from 2 to 1 and the badge from 4 to 3.
        waitFor { count(R.id.tvNoticeCount) == "1" && nav.getBadge(R.id.tab_msg)!!.number == 3 }
    }

    @Test
    fun aSystemMessageIsMarkedReadAndOpensItsPinOrder() {
        login()
        val messages = Robolectric.buildActivity(SystemMessageActivity::class.java).setup().get()
        waitFor { texts(messages).contains("拼团结果") }
        assertTrue(texts(messages).containsAll(listOf("贡献值分红", "您获得平台贡献值分红 12.5", "反馈处理")))
        rowOf(viewWithText(messages, "拼团结果")).performClick()
        val orders = launch<PinOrderListActivity>(nextStarted(messages))
        assertTrue(read("n1"))
        // The order didn't win: its page opens.
        assertEquals(2, orders.findViewById<ViewPager>(R.id.mViewPager).currentItem)
        waitFor { texts(orders).contains("拼团编号：PN0901") }
    }

    @Test
    fun signingInMakesTheImAccountAndSignsInToTheImService() {
        login("13800000002")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Signing in as user 10002 writes im10002 as its IM account, together with a non-empty
        // password.
        waitFor { server.data.user("10002")!!.str("imAccount") == "im10002" }
        assertTrue(server.data.user("10002")!!.str("imPassword")!!.isNotEmpty())
        // ...and signs in to the IM service with it.
        waitFor { com.hyphenate.chat.EMClient.getInstance().currentUser == "im10002" }
    }
}
