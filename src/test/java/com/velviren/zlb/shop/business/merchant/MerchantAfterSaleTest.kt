/*
 * Drives the shop's after-sales screens against after-sale records seeded on the test server,
 * using helpers from MerchantScreens that open activities with extras, follow the activity one has
 * started and read server records. The list activity's type and typeStr extras choose which
 * records it shows. The detail activity leads to the deal screens for refunds, returns and
 * receipts, and each of these writes a new state back to the record. After each action the checks
 * read the record, the shop's balance and the buyer's order line.
 */
package com.velviren.zlb.shop.business.merchant

import com.velviren.zlb.shop.business.merchant.fragment.MerchantAfterSaleListFragment
import com.velviren.zlb.shop.business.mine.ConsultHistoryActivity
import mallserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The shop's after-sales: lists by kind and state, the detail, its consult history, deleting. */
class MerchantAfterSaleTest : MerchantScreens() {

    /**
     * The texts are read from the list fragment's view, so only its rows count.
     */
    private fun listTexts(activity: MerchantAfterSaleActivity) = texts(page<MerchantAfterSaleListFragment>(activity).requireView())

    @Test
    fun listsRefundsAndReturnsByState() {
        login()
        // Type 0 with typeStr refund lists refund requests in each state, but no returns.
        val refunds = open<MerchantAfterSaleActivity>("type" to 0, "typeStr" to "refund")
        waitFor { listTexts(refunds).containsAll(listOf("用户申请退款", "退款成功")) }
        assertFalse(listTexts(refunds).contains("用户申请退货"))

        val returns = open<MerchantAfterSaleActivity>("type" to 1, "typeStr" to "return")
        waitFor { listTexts(returns).contains("用户申请退货") }
        // Type 1 lists only newly requested returns, while type 3 lists those waiting for the shop
        // to receive the goods.
        assertFalse(listTexts(returns).contains("待商家收货"))
        val toReceive = open<MerchantAfterSaleActivity>("type" to 3, "typeStr" to "return")
        waitFor { listTexts(toReceive).containsAll(listOf("待商家收货", "确认收货")) }
    }

    @Test
    fun detailShowsTheConsultHistoryAndDeletesAClosedRecord() {
        login()
        val list = open<MerchantAfterSaleActivity>("type" to 0, "typeStr" to "refund")
        val page = page<MerchantAfterSaleListFragment>(list)
        waitFor { listTexts(list).contains("退款成功") }
        // row finds the list row holding the state text, and seek finds that row's detail button.
        seek(row(page.requireView(), "退款成功"), "查看详情")!!.performClick()
        val detail = follow<MerchantAfterSaleDetailActivity>(list)
        see(detail, "退款成功-已同意退款")
        tap(detail, "删除记录")
        tap(detail, "确认删除")
        waitFor { detail.isFinishing }
        // Deleting on the shop's side sets merchantDelete to 1, and the record itself stays on the
        // server.
        assertEquals("1", record("afterSales", "afterOrderNo", "AS24054").str("merchantDelete"))

        val open = open<MerchantAfterSaleDetailActivity>("orderNo" to "AS24051")
        see(open, "待处理-用户申请退款")
        tap(open, "协商历史")
        val history = follow<ConsultHistoryActivity>(open)
        see(history, "退款原因：不想要了；退款金额：39.9元")
    }

    @Test
    fun refundsWithinTheAmountAskedAndRefusesAReturnWithAReason() {
        login()
        val shop = record("merchants", "id", "501")
        val detail = open<MerchantAfterSaleDetailActivity>("orderNo" to "AS24051")
        tap(detail, "立即处理")
        val deal = follow<MerchantAfterSaleDealRefundActivity>(detail)
        see(deal, "39.9")
        tap(deal, "确定")
        // An empty amount is refused at once, which is why the toast is checked without waiting.
        assertEquals("请填写退款金额", toast())
        field(deal, "请填写退款金额").setText("50")
        tap(deal, "确定")
        // An amount above the 39.9 requested is refused.
        waitFor { toast() == "退款金额不能超过申请金额39.9元" }
        field(deal, "请填写退款金额").setText("39.9")
        tap(deal, "确定")
        waitFor { deal.isFinishing }
        val refund = record("afterSales", "afterOrderNo", "AS24051")
        // After the refund, the record's state is 4 and actualRefundMoney holds the amount
        // entered.
        assertEquals(listOf("4", "39.9"), listOf(refund.str("state"), refund.str("actualRefundMoney")))
        // The balance is a double, so it is compared within 0.001.
        assertEquals(1240.6, shop.get("balance").asDouble, 0.001)
        // The buyer's order line shows the refund.
        assertEquals("4", record("orders", "orderNo", "MO24032").getAsJsonArray("detailList")[0].asJsonObject.str("afterSaleState"))

        val returnDetail = open<MerchantAfterSaleDetailActivity>("orderNo" to "AS24052")
        tap(returnDetail, "立即处理")
        val refuse = follow<MerchantAfterSaleDealReturnActivity>(returnDetail)
        // Waits until the return form is filled in from the server before choosing to refuse.
        waitFor { field(refuse, "收货人").text.toString() == "张三" }
        tap(refuse, "拒绝退货")
        tap(refuse, "确定")
        // Refusing a return requires a reason in the remark field.
        waitFor { toast() == "请填写拒绝原因" }
        field(refuse, "请输入备注说明").setText("已过退货期限")
        tap(refuse, "确定")
        waitFor { refuse.isFinishing }
        // The refused return gets state 11, and the remark is saved as refuseRemark.
        assertEquals("11" to "已过退货期限", record("afterSales", "afterOrderNo", "AS24052").let { it.str("state") to it.str("refuseRemark") })
    }

    @Test
    fun agreesToAReturnAtAnAddressAndConfirmsTheGoodsCameBack() {
        login()
        val shop = record("merchants", "id", "501")
        val deal = open<MerchantAfterSaleDealReturnActivity>("afterOrderNo" to "AS24052")
        // The form starts with the shop's saved return address.
        waitFor { field(deal, "退货地址").text.toString() == "果园路8号仓库" }
        field(deal, "退货地址").setText("")
        tap(deal, "确定")
        // A blank address is refused at once, without waiting.
        assertEquals("请填写退货地址", toast())
        field(deal, "退货地址").setText("果园路9号")
        tap(deal, "确定")
        waitFor { deal.isFinishing }
        val agreed = record("afterSales", "afterOrderNo", "AS24052")
        assertEquals("1" to "果园路9号", agreed.str("state") to agreed.getAsJsonObject("returnAddress").str("address"))
        // Agreeing also replaces the shop's saved return address with the one entered.
        assertEquals("果园路9号", shop.getAsJsonObject("returnAddress").str("address"))

        val back = open<MerchantAfterSaleDetailActivity>("orderNo" to "AS24053")
        see(back, "待商家收货-用户已退回商品")
        tap(back, "确认收货")
        val receive = follow<MerchantAfterSaleDealReceiveActivity>(back)
        field(receive, "请输入备注说明").setText("货已收到")
        tap(receive, "确认收货")
        waitFor { receive.isFinishing }
        assertEquals("4", record("afterSales", "afterOrderNo", "AS24053").str("state"))
        // Confirming receipt changes the shop's balance, which is checked within 0.001.
        assertEquals(1255.5, shop.get("balance").asDouble, 0.001)
        val history = open<ConsultHistoryActivity>("id" to "AS24053")
        // The remark entered on receipt shows up in that record's consult history.
        see(history, "货已收到")
    }
}
