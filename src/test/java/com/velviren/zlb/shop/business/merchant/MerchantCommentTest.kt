/*
 * Checks that a shop owner can read the buyers' reviews and reply to one that has no reply yet.
 * The test waits for the list to load, picks the reply button in one review's row, checks that an
 * empty reply is refused, then sends text and checks the list, the server's evaluation record and
 * the count of reply buttons.
 */
package com.velviren.zlb.shop.business.merchant

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R
import mallserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Reading the buyers' reviews of the shop's goods and replying to one. */
class MerchantCommentTest : MerchantScreens() {

    @Test
    fun repliesToAReviewOnce() {
        login()
        val activity = open<MerchantCommentMgtActivity>()
        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        waitFor { texts(list).containsAll(listOf("很甜，包装也好", "个头偏小", "还不错", "店铺回复：感谢支持")) }
        // One of the three reviews already has a shop reply, so two reply buttons are expected.
        assertEquals(2, texts(list).count { it == "回复" })

        seek(row(list, "个头偏小"), "回复")!!.performClick()
        tap(activity, "发送")
        // Sending with the input still empty is refused with this toast.
        assertEquals("请填写回复内容", toast())
        activity.findViewById<EditText>(R.id.comment_et).setText("下批挑大果发货")
        tap(activity, "发送")
        waitFor { texts(list).contains("店铺回复：下批挑大果发货") }
        // The reply is stored on the evaluation record itself, looked up by its id.
        assertEquals("下批挑大果发货", record("evaluations", "id", "E24062").str("reply"))
        assertTrue(texts(row(list, "个头偏小")).contains("已回复"))
        // The answered review loses its reply button, so the count drops from 2 to 1.
        assertEquals(1, texts(list).count { it == "回复" })
    }
}
