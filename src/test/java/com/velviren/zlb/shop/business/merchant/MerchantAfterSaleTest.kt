package com.velviren.zlb.shop.business.merchant

import com.velviren.zlb.shop.business.merchant.fragment.MerchantAfterSaleListFragment
import com.velviren.zlb.shop.business.mine.ConsultHistoryActivity
import mallserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The shop's after-sales: lists by kind and state, the detail, its consult history, deleting. */
class MerchantAfterSaleTest : MerchantScreens() {

    private fun listTexts(activity: MerchantAfterSaleActivity) = texts(page<MerchantAfterSaleListFragment>(activity).requireView())

    @Test
    fun listsRefundsAndReturnsByState() {
        login()
        val refunds = open<MerchantAfterSaleActivity>("type" to 0, "typeStr" to "refund")
        waitFor { listTexts(refunds).containsAll(listOf("用户申请退款", "退款成功")) }
        assertFalse(listTexts(refunds).contains("用户申请退货"))

        val returns = open<MerchantAfterSaleActivity>("type" to 1, "typeStr" to "return")
        waitFor { listTexts(returns).contains("用户申请退货") }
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
        seek(row(page.requireView(), "退款成功"), "查看详情")!!.performClick()
        val detail = follow<MerchantAfterSaleDetailActivity>(list)
        see(detail, "退款成功-已同意退款")
        tap(detail, "删除记录")
        tap(detail, "确认删除")
        waitFor { detail.isFinishing }
        assertEquals("1", record("afterSales", "afterOrderNo", "AS24054").str("merchantDelete"))

        val open = open<MerchantAfterSaleDetailActivity>("orderNo" to "AS24051")
        see(open, "待处理-用户申请退款")
        tap(open, "协商历史")
        val history = follow<ConsultHistoryActivity>(open)
        see(history, "退款原因：不想要了；退款金额：39.9元")
    }
}
