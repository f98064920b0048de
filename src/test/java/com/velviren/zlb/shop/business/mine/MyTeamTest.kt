/*
 * Checks the team screen's figures and friend rows, then follows a friend's own-team link into a
 * second team screen for that friend. Runs at a fixed 360×800 dp screen size.
 */
package com.velviren.zlb.shop.business.mine

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import testkit.MallTest

@Config(qualifiers = "w360dp-h800dp")
class MyTeamTest : MallTest() {

    @Test
    fun teamFiguresAndFriendsThenAFriendsOwnTeam() {
        login()
        val team = Robolectric.buildActivity(MyTeamActivity::class.java).setup().get()
        // The list id comes from a different R class than the ids inside its rows.
        val list = team.findViewById<RecyclerView>(com.velviren.zlb.shop.R.id.recycler_my_team)
        waitFor { list.adapter!!.itemCount == 2 && texts(team).contains("小农") }
        // Two invited directly, one more below them; 12 of one's own and 40 in the team.
        assertTrue(texts(team).containsAll(listOf("2", "1", "52", "12")))
        val (first, second) = rows(list, 2)
        // Friends' phone numbers are shown masked in the middle.
        assertTrue(texts(first).containsAll(listOf("138****0003", "好友总活跃度： 36")))
        assertTrue(texts(second).contains("138****0004"))

        first.findViewById<View>(R.id.tv_his_friends).performClick()
        val theirs = follow(team, MyTeamActivity::class.java)
        val theirList = theirs.findViewById<RecyclerView>(com.velviren.zlb.shop.R.id.recycler_my_team)
        waitFor { theirList.adapter!!.itemCount == 1 && texts(theirs).contains("城市代理") }
        // In the friend's team, the row's own-team link is hidden.
        assertEquals(View.GONE, rows(theirList, 1)[0].findViewById<View>(R.id.tv_his_friends).visibility)
    }
}
