/*
 * Exercises after-sales on Robolectric against the in-memory server. The flow runs from a shipped
 * order's detail to the kind-choice page, then through the application form, the list of requests
 * and the return's shipping voucher. Form tests press submit before each field is filled and check
 * the toast that names the first missing one. They then finish and read back the record the server
 * stored. Some tests post straight to the API with runBlocking, to create requests or read the
 * server's refusals without screens. The tall screen set by @Config gives the lists room to lay
 * out the rows that getChildAt and row look up.
 */
package com.velviren.zlb.shop.business.mine

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.mall.api.Api
import app.mall.api.MallUrls
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.message.ChatActivity
import com.velviren.zlb.shop.dialog.AfterSaleExpressCompanyDialog
import com.velviren.zlb.shop.dialog.AfterSaleReasonDialog
import kotlinx.coroutines.runBlocking
import mallserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testkit.MallTest

/** After-sales: choosing the kind, applying with reason, note and pictures, the list, the return's voucher. */
@Config(qualifiers = "w360dp-h1200dp")
class AfterSaleTest : MallTest() {

    /**
     * Fails at once through !! when no request has that number.
     */
    private fun afterSale(no: String) = server.data.find("afterSales", "afterOrderNo", no)!!

    /** The shipped order ON1001's detail, its goods row's after-sale button: the choice of kind. */
    private fun choose(): ChooseAfterSaleActivity {
        login()
        val detail = start(OrderDetailActivity::class.java, "id" to "ON1001")
        // Waiting for the return label ensures the order's rows are bound before a child row is
        // clicked.
        waitFor { texts(detail).contains("申请退货") }
        // Child 1 is the row whose after-sale button is pressed.
        detail.findViewById<RecyclerView>(R.id.mRvList).getChildAt(1).findViewById<View>(R.id.tvAction).performClick()
        // follow builds the activity from the started intent, so the test can continue inside it.
        return follow<ChooseAfterSaleActivity>(shadowOf(detail).nextStartedActivity)
    }

    /** Picks an item of a bottom list dialog by its text. */
    private fun pick(dialog: androidx.fragment.app.DialogFragment, text: String) {
        // Bottom list dialogs fill their rows after showing, so this waits for both the dialog and
        // the item text before clicking.
        waitFor { dialog.dialog?.isShowing == true && texts(dialog.dialog!!.window!!.decorView).contains(text) }
        row(dialog.dialog!!.findViewById(R.id.mRvList), text).performClick()
    }

    @Test
    fun choosesTheKindShowsTheDeliveryAndTalksToTheMerchant() {
        val choose = choose()
        // The kind page shows the order's latest tracking event and its status.
        waitFor { texts(choose).contains("快件已到达杭州转运中心") }
        assertTrue(texts(choose).contains("在途中"))
        choose.findViewById<View>(R.id.llRefund).performClick()
        // The refund-only choice passes type 0 to the next page.
        assertEquals(0, shadowOf(choose).nextStartedActivity.getIntExtra("type", -1))
        choose.findViewById<View>(R.id.tvContact).performClick()
        // The chat is started later than the click, so the test waits until it is queued.
        waitFor { shadowOf(choose).peekNextStartedActivity() != null }
        val chat = shadowOf(choose).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals("im_om1", chat.getStringExtra("conversationId"))
    }

    @Test
    fun appliesForAReturnWithReasonNoteAndPicture() {
        val choose = choose()
        choose.findViewById<View>(R.id.llReturn).performClick()
        val apply = follow<ApplyAfterSaleActivity>(shadowOf(choose).nextStartedActivity)
        // The form shows the chosen kind, the goods name and the full refundable amount of 59.8.
        assertTrue(texts(apply).containsAll(listOf("我要退货退款", "赣南脐橙", "59.8")))
        apply.findViewById<View>(R.id.tvApply).performClick()
        // Validation runs reason first, then note, and each empty field stops the submit with a
        // toast.
        assertEquals("请选择原因", ShadowToast.getTextOfLatestToast())

        apply.findViewById<View>(R.id.tvApplyReason).performClick()
        waitFor { shown<AfterSaleReasonDialog>(apply) != null }
        pick(shown<AfterSaleReasonDialog>(apply)!!, "货物与描述不符")
        waitFor { apply.findViewById<TextView>(R.id.tvApplyReason).text == "货物与描述不符" }
        apply.findViewById<View>(R.id.tvApply).performClick()
        assertEquals("请填写备注说明", ShadowToast.getTextOfLatestToast())

        apply.findViewById<EditText>(R.id.etReason).setText("有一个橙子坏了")
        apply.findViewById<View>(R.id.tvMinus).performClick()
        // Minus lowers the count from 2 to 1, and the amount follows: 59.8 / 2 = 29.9.
        assertEquals("29.9", apply.findViewById<TextView>(R.id.etMoney).text.toString())
        // Child 0 of the picture list is the add tile. After pickPicture answers the picker, the
        // list holds the picture and the tile, 2 items.
        apply.findViewById<RecyclerView>(R.id.mRvList).getChildAt(0).performClick()
        pickPicture(apply)
        waitFor { apply.findViewById<RecyclerView>(R.id.mRvList).adapter!!.itemCount == 2 }
        apply.findViewById<View>(R.id.tvApply).performClick()
        waitFor { apply.isFinishing }

        val request = server.data.records("afterSales").single { it.str("mallOrderNo") == "ON1001" }
        // applyType 1 is the return choice, and state 0 is the new, unreviewed request.
        assertEquals(listOf("1", "1", "29.9", "0", "货物与描述不符", "有一个橙子坏了"),
            listOf("applyType", "refundNum", "refundMoney", "state", "reason", "content").map { request.str(it) })
        // The picture was uploaded, and the stored value is its uploaded address.
        assertTrue(request.str("applyImage")!!.startsWith("https://img.mall.example/upload/"))
        // The order line's afterSaleState takes the new request's state, 0.
        assertEquals(0, server.line("ON1001").get("afterSaleState").asInt)
    }

    @Test
    fun refusesASecondRequestForGoodsAlreadyInAfterSale() {
        login()
        val reply = runBlocking {
            // ON1004 already has request AS1004, so the server refuses a second one.
            Api.coroutinesPost(MallUrls.applyAfterSale(), mapOf("orderNo" to "ON1004", "applyType" to 0,
                "reason" to "其他", "content" to "再申请一次", "refundMoney" to 25.5)).string()
        }
        // The reply also serves as the failure message, showing what the server said.
        assertTrue(reply, reply.contains("商品已在售后中"))
    }

    @Test
    fun listsRequestsRevokesAndDeletesOneAndOpensADetail() {
        login()
        runBlocking {
            // A fresh request for ON1003 gives the list a pending entry that can be revoked. It
            // sits beside AS1004, which waits for the user's return shipment.
            Api.coroutinesPost(MallUrls.applyAfterSale(), mapOf("orderNo" to "ON1003", "applyType" to 0,
                "reason" to "多拍、错拍、不想要了", "content" to "拍错了", "refundMoney" to 39.0, "phone" to "13800000001"))
        }
        val list = Robolectric.buildActivity(AfterSaleListActivity::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.mRvList)
        waitFor { texts(list).containsAll(listOf("待审核", "撤销售后", "待用户发货", "我已寄回，提交凭证")) }
        assertTrue(texts(list).containsAll(listOf("高山土鸡蛋", "退款中", "东北黑木耳", "退货中")))

        // row finds the list row holding the text. Its tvAction opens the voucher page for AS1004.
        row(rows, "我已寄回，提交凭证").findViewById<View>(R.id.tvAction).performClick()
        val voucher = shadowOf(list).nextStartedActivity
        assertEquals(SubmitVoucherActivity::class.java.name, voucher.component!!.className)
        assertEquals("AS1004", voucher.getStringExtra("id"))
        // Tapping the row itself, rather than its button, opens the detail.
        row(rows, "我已寄回，提交凭证").performClick()
        val detailIntent = shadowOf(list).nextStartedActivity
        assertEquals(AfterSaleDetailActivity::class.java.name, detailIntent.component!!.className)
        val detail = follow<AfterSaleDetailActivity>(detailIntent)
        waitFor { texts(detail).contains("退货中-待用户发货") }
        assertTrue(texts(detail).containsAll(listOf("AS1004", "货物与描述不符", "退货退款")))

        // Revoking, after confirmation, sets state 10, which is shown as user-revoked.
        row(rows, "撤销售后").findViewById<View>(R.id.tvAction).performClick()
        confirm(list)
        waitFor { texts(list).contains("用户撤销") }
        val revoked = server.data.records("afterSales").single { it.str("mallOrderNo") == "ON1003" }
        assertEquals(10, revoked.get("state").asInt)
        // A revoked request offers delete on tvAction1. Deleting marks userDeleted on the held
        // record while its row leaves the list.
        row(rows, "用户撤销").findViewById<View>(R.id.tvAction1).performClick()
        confirm(list)
        waitFor { !texts(list).contains("用户撤销") }
        assertTrue(revoked.get("userDeleted").asBoolean)
    }

    @Test
    fun submitsTheReturnsShippingVoucher() {
        login()
        val voucher = start(SubmitVoucherActivity::class.java, "id" to "AS1004")
        // Validation runs company first, then waybill number, and each missing field stops the
        // submit with a toast.
        voucher.findViewById<View>(R.id.tvSubmit).performClick()
        assertEquals("请选择快递公司", ShadowToast.getTextOfLatestToast())

        voucher.findViewById<View>(R.id.tvDeliveryCompany).performClick()
        waitFor { shown<AfterSaleExpressCompanyDialog>(voucher) != null }
        pick(shown<AfterSaleExpressCompanyDialog>(voucher)!!, "中通快递")
        waitFor { voucher.findViewById<TextView>(R.id.tvDeliveryCompany).text == "中通快递" }
        voucher.findViewById<View>(R.id.tvSubmit).performClick()
        assertEquals("请输入快递单号", ShadowToast.getTextOfLatestToast())

        voucher.findViewById<EditText>(R.id.etNumber).setText("ZT9000000009")
        voucher.findViewById<EditText>(R.id.etReason).setText("已按原包装寄回")
        // The proof picture is added through the same add tile and picker as the apply form.
        voucher.findViewById<RecyclerView>(R.id.mRvList).getChildAt(0).performClick()
        pickPicture(voucher)
        voucher.findViewById<View>(R.id.tvSubmit).performClick()
        waitFor { voucher.isFinishing }
        val request = afterSale("AS1004")
        // The submitted voucher moves the request to state 3 and stores the company, waybill
        // number and remark as entered.
        assertEquals(listOf("3", "中通快递", "ZT9000000009", "已按原包装寄回"),
            listOf("state", "expressCompany", "waybillNo", "remark").map { request.str(it) })
        assertTrue(request.str("proofImage")!!.isNotEmpty())
        // The order line mirrors the request's new state.
        assertEquals(3, server.line("ON1004").get("afterSaleState").asInt)
    }
}
