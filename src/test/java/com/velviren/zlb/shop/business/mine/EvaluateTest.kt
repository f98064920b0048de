/*
 * Tests reviews: the review page for an order's goods with its field checks and picture upload,
 * the server's rules through direct API calls, and the page listing the user's own reviews. review
 * posts straight to the API and returns the raw reply. Tests use it to create reviews or read
 * refusals without screens.
 */
package com.velviren.zlb.shop.business.mine

import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import app.mall.api.Api
import app.mall.api.MallUrls
import com.ralbefen.mall.R
import kotlinx.coroutines.runBlocking
import mallserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testkit.MallTest

/** Reviews: one for a finished order's goods (stars, text, picture), and my reviews. */
@Config(qualifiers = "w360dp-h1200dp")
class EvaluateTest : MallTest() {

    private fun review(orderDetailNo: String, score: Int, detail: String) = runBlocking {
        Api.coroutinesPost(MallUrls.addEvaluation(), mapOf("orderDetailNo" to orderDetailNo, "score" to score, "detail" to detail)).string()
    }

    @Test
    fun reviewsAFinishedOrdersGoodsWithStarsTextAndPicture() {
        login()
        val activity = start(EvaluateActivity::class.java, "orderNo" to "OD1002")
        activity.findViewById<View>(R.id.tvSubmit).performClick()
        // Validation runs score first, then text, and each missing one stops the submit with its
        // toast.
        assertEquals("请先打分", ShadowToast.getTextOfLatestToast())
        activity.findViewById<RatingBar>(R.id.rbScore).rating = 4f
        activity.findViewById<View>(R.id.tvSubmit).performClick()
        assertEquals("请输入详细描述", ShadowToast.getTextOfLatestToast())

        activity.findViewById<EditText>(R.id.etContent).setText("木耳泡发后很肥厚")
        // Child 0 is the add-picture tile, and pickPicture answers the picker.
        activity.findViewById<RecyclerView>(R.id.mRvList).getChildAt(0).performClick()
        pickPicture(activity)
        activity.findViewById<View>(R.id.tvSubmit).performClick()
        waitFor { activity.isFinishing }
        val review = server.data.records("evaluations").single { it.str("orderDetailNo") == "OD1002" }
        // The score is stored as a float, hence "4.0", and the goods name is copied from the order
        // line.
        assertEquals(listOf("OD1002", "4.0", "木耳泡发后很肥厚", "东北黑木耳"),
            listOf("orderDetailNo", "score", "detail", "goodsName").map { review.str(it) })
        assertTrue(review.str("evaImage")!!.isNotEmpty())
        // Reviewing marks the order line as reviewed.
        assertEquals(1, server.line("ON1002").get("isEvaluate").asInt)
    }

    @Test
    fun reviewsOnlyFinishedOrdersAndOnce() {
        login()
        // OD1004 is not finished, so its review is refused. OD1002 is accepted once with code 0
        // and refused the second time.
        assertTrue(review("OD1004", 5, "还没收到").contains("交易完成后才能评价"))
        assertTrue(review("OD1002", 5, "好").contains("\"code\":0"))
        assertTrue(review("OD1002", 3, "再评一次").contains("该商品已评价"))
    }

    @Test
    fun listsMyReviews() {
        login()
        review("OD1002", 5, "木耳很干净")
        review("OD1003", 4, "鸡很香")
        val activity = Robolectric.buildActivity(MyEvaluateActivity::class.java).setup().get()
        waitFor { texts(activity).containsAll(listOf("木耳很干净", "鸡很香")) }
        assertTrue(texts(activity).containsAll(listOf("东北黑木耳", "250g,1件", "散养土鸡", "1只,1件", "小农")))
    }
}
