/*
 * Exercises GoodsDetailActivity against the test server's data. It covers the title and web page,
 * collecting and uncollecting, the login gate for guests, and the report form with its length
 * check and picture. It also covers the share sheet and the review list. The open helper builds
 * the activity from an intent carrying the goods id and returns once the title is filled. The
 * collects helper reads the server's collect records, so each click is checked against stored data
 * and not only the button label.
 */
package com.velviren.zlb.shop.business.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.login.ShareManager
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.login.LoginActivity
import com.velviren.zlb.shop.business.model.EvaluateModel
import com.velviren.zlb.shop.dialog.ShareGoodsDialog
import mallserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testkit.MallTest
import testkit.clickRow
import testkit.items

/** A regular goods' detail: its H5 page, collecting it, reporting it (reason and picture), sharing it and its reviews. */
class GoodsDetailActivityTest : MallTest() {

    private fun open(id: String): GoodsDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity::class.java).putExtra("id", id)
        val detail = Robolectric.buildActivity(GoodsDetailActivity::class.java, intent).setup().get()
        // Returning only once the title has text keeps later assertions from racing the goods
        // load.
        waitFor { detail.findViewById<TextView>(R.id.tv_detail_content).text.isNotEmpty() }
        return detail
    }

    /** Who collects the goods, with the shop collected along. */
    private fun collects() = server.data.records("collects").filter { it.str("goodsId") == "mg1" }
        .map { it.str("userId") + "/" + it.str("merchantId") }

    /** The page's web view is the X5 one, which runs on the system WebView here. */
    private fun webUrl(view: View): String? = when (view) {
        is android.webkit.WebView -> shadowOf(view).lastLoadedUrl
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webUrl(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun showsThePageAndCollectsAndUncollects() {
        login()
        val detail = open("mg1")
        assertEquals("有机小米 2.5kg", detail.findViewById<TextView>(R.id.tv_detail_content).text.toString())
        // The web view is found by walking the view tree, since it sits somewhere inside the
        // izhaowebview container.
        assertTrue(webUrl(detail.findViewById(R.id.izhaowebview))!!.endsWith("/mallrest/mall/goods/page/mg1"))
        val collect = detail.findViewById<TextView>(R.id.tv_collect)
        assertEquals("收藏", collect.text.toString())

        collect.performClick()
        waitFor { collect.text.toString() == "已收藏" }
        // The stored collect pairs the user id with the goods' merchant id, so collecting a goods
        // also records its shop.
        assertEquals(listOf("10001/m1"), collects())
        collect.performClick()
        waitFor { collect.text.toString() == "收藏" }
        // The second click removes the record outright rather than leaving a flagged one behind.
        assertTrue(collects().isEmpty())
    }

    @Test
    fun aGuestIsAskedToLogInToCollect() {
        val detail = open("mg1")
        detail.findViewById<View>(R.id.tv_collect).performClick()
        // Without login() the click starts LoginActivity instead of sending a collect request.
        assertEquals(LoginActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }

    @Test
    fun reportsTheGoodsWithAReason() {
        login()
        val detail = open("mg2")
        // Here a click on the title view is what starts the report screen for the goods.
        detail.findViewById<View>(R.id.tv_detail_content).performClick()
        val next = shadowOf(detail).nextStartedActivity
        val report = Robolectric.buildActivity(ReportGoodsActivity::class.java, next).setup().get()
        report.findViewById<EditText>(R.id.etContent).setText("太短了")
        report.findViewById<View>(R.id.tvSubmit).performClick()
        // A reason shorter than the length named in the toast is refused on the spot, before any
        // request is sent.
        assertEquals("请输入15字以上的举报原因", ShadowToast.getTextOfLatestToast())

        val reason = "商品图片与实物严重不符，猕猴桃个头很小而且已经坏了"
        report.findViewById<EditText>(R.id.etContent).setText(reason)
        // The first reason row is picked before the picture is added and the form is submitted.
        clickRow(report.findViewById(R.id.mRvList), 0)
        pickPicture(report)
        report.findViewById<View>(R.id.tvSubmit).performClick()
        // A successful submit finishes the screen with RESULT_OK, which the next line checks.
        waitFor { report.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(report).resultCode)
        // single() also proves the earlier refused submit stored nothing.
        val stored = server.data.records("reports").single()
        assertEquals(listOf("10001", "mg2", "m1", reason),
            listOf("userId", "goodsId", "merchantId", "detail").map { stored.str(it) })
        // The report's repImage must equal the URL of the most recent image record, i.e. the
        // picture just picked and uploaded.
        assertEquals(server.data.records("images").last().str("url"), stored.str("repImage"))
    }

    @Test
    fun sharesTheGoodsToWeChat() {
        login()
        val detail = open("mg1")
        detail.findViewById<View>(R.id.tv_share).performClick()
        waitFor { shown<ShareGoodsDialog>(detail) != null }
        val sheet = shown<ShareGoodsDialog>(detail)!!.requireView()
        // The reward line in the share sheet is expected to carry the amount for this goods.
        assertTrue(sheet.findViewById<TextView>(R.id.tvReward1).text.contains("2元"))
        sheet.findViewById<View>(R.id.tvWx).performClick()
        // Sharing hands ShareManager a link whose query carries t=1, the goods id and the
        // logged-in user id.
        waitFor { ShareManager.lastShare?.contains("/app_share_page?t=1&gid=mg1&uid=10001") == true }
    }

    @Test
    fun readsAllReviews() {
        // No login here: a guest can read the reviews.
        val detail = open("mg1")
        detail.findViewById<View>(R.id.tv_all_evaluate).performClick()
        val next = shadowOf(detail).nextStartedActivity
        val all = Robolectric.buildActivity(AllEvaluateActivity::class.java, next).setup().get()
        // The count is asserted before waiting on the list, so it must be shown as soon as the
        // screen is set up, ahead of the list load.
        assertEquals("评论(2)", all.findViewById<TextView>(R.id.tvAllCount).text.toString())
        val list = all.findViewById<RecyclerView>(R.id.mRvList)
        waitFor { list.items<EvaluateModel>().size == 2 }
        assertEquals(listOf("发货快，米很新。", "小米很香，熬粥好喝。"), list.items<EvaluateModel>().map { it.detail })
    }
}
