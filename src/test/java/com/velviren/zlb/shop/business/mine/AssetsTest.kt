/*
 * Tests the vouchers, contribution and dividend-stock pages: each ledger's rows, the shown
 * balance, and the two exchanges, vouchers into contribution and contribution into stock. Each
 * exchange first meets bad input and a wrong password, checked by their toasts, before a good one.
 * The account record the server keeps is then checked. A user without a trade password is sent to
 * security verification and keeps the balance.
 */
package com.velviren.zlb.shop.business.mine

import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.ext.md5
import com.ralbefen.mall.R
import com.velviren.core.widget.PasswordInputEdt
import com.velviren.zlb.shop.business.mili_mall.MiLiMallActivity
import com.velviren.zlb.shop.common.dialog.MallTradePwdDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testkit.MallTest

/** 助农券, contribution value and dividend stock: their ledgers and the exchanges between them. */
class AssetsTest : MallTest() {

    private fun ledger(activity: android.app.Activity, size: Int): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        // Waits until the adapter has exactly size rows, then takes each row's first text, the
        // entry's title.
        waitFor { list.adapter!!.itemCount == size }
        return (0 until size).map { texts(list.findViewHolderForAdapterPosition(it)!!.itemView)[0] }
    }

    private fun payWith(activity: androidx.fragment.app.FragmentActivity, password: String) {
        waitFor { shown<MallTradePwdDialog>(activity) != null }
        // Setting the full password is all the dialog is given, and nothing else is pressed.
        shown<MallTradePwdDialog>(activity)!!.dialog!!.findViewById<PasswordInputEdt>(R.id.et_pwd).setText(password)
    }

    @Test
    fun vouchersLedgerAndExchangeIntoContribution() {
        login()
        val rice = Robolectric.buildActivity(MyRiceActivity::class.java).setup().get()
        assertEquals(listOf("购买商品奖励", "助农券奖励领取"), ledger(rice, 2))
        waitFor { texts(rice).contains("500.0") }
        rice.withText("助农券商城").performClick()
        assertEquals(MiLiMallActivity::class.java.name, shadowOf(rice).nextStartedActivity.component!!.className)

        val exchange = Robolectric.buildActivity(ExchangeScoreActivity::class.java).setup().get()
        waitFor { texts(exchange).any { it.contains("500") } }
        val amount = exchange.all<EditText>().single()
        amount.setText("600")
        exchange.withText("立即兑换").performClick()
        // 600 is more than the 500 balance, so the page refuses it.
        toast("您的助农券不够")
        amount.setText("100")
        exchange.withText("立即兑换").performClick()
        payWith(exchange, "111111")
        // A wrong password leaves the balance untouched and the page open, so the button is
        // pressed again.
        toast("交易密码错误")
        exchange.withText("立即兑换").performClick()
        payWith(exchange, "123456")
        toast("兑换成功")
        assertTrue(exchange.isFinishing)
        // 100 of the 500 are taken, leaving 400.
        assertEquals(400.0, account().get("riceGrains").asDouble, 0.0)
        // At the platform's rate of 0.5.
        assertEquals(350.0, account().get("contributionScore").asDouble, 0.0)
    }

    @Test
    fun aLoneDotInTheVouchersToExchangeGivesNoContribution() {
        login()
        val exchange = Robolectric.buildActivity(ExchangeScoreActivity::class.java).setup().get()
        waitFor { texts(exchange).any { it.contains("500") } }
        val amount = exchange.all<EditText>().single()
        amount.setText("100")
        // 100 vouchers show 50 contribution at the 0.5 rate. That view is kept so it can be read
        // after the input changes.
        waitFor { texts(exchange).contains("50") }
        val gives = exchange.withText("50")
        amount.setText(".")
        settle()
        // A lone dot is not a number, so the shown amount falls to 0 rather than keeping 50.
        assertEquals("0", gives.text.toString())
    }

    @Test
    fun contributionLedgerAndExchangeIntoDividendStock() {
        login()
        val score = Robolectric.buildActivity(MyScoreActivity::class.java).setup().get()
        assertEquals(listOf("直推会员注册", "完成任务"), ledger(score, 2))
        waitFor { texts(score).contains("300") }

        score.withText("兑换股权").performClick()
        val exchange = follow(score, ExchangeStockActivity::class.java)
        // 300 is available, and 100 contribution buy 1 share.
        waitFor { texts(exchange).containsAll(listOf("可兑换：300", "100个贡献值=1份红股")) }
        val amount = exchange.all<EditText>().single()
        amount.setText("250")
        exchange.withText("立即兑换").performClick()
        // 250 is refused because it is not a multiple of 100.
        toast("输入的贡献值须为100的倍数")
        amount.setText("200")
        exchange.withText("立即兑换").performClick()
        payWith(exchange, "123456")
        toast("兑换成功")
        // 200 buys 2 shares and leaves 300 - 200 = 100. With 4 shares now held, 2 were there
        // before.
        waitFor { texts(exchange).contains("可兑换：100") }
        assertEquals(4.0, account().get("bonusShares").asDouble, 0.0)

        score.withText("我的股权").performClick()
        val stock = follow(score, MyStockActivity::class.java)
        assertEquals(listOf("兑换分红股", "平台奖励"), ledger(stock, 2))
        waitFor { texts(stock).contains("4") }
    }

    @Test
    fun exchangesNeedATradePasswordFirst() {
        login("13800000002")
        // User 10002 gets an account with 50 vouchers, so the amount passes the balance check and
        // reaches the trade-password step.
        server.data.insert("accounts", com.google.gson.JsonParser.parseString("{\"userId\":\"10002\",\"riceGrains\":50}").asJsonObject)
        val exchange = Robolectric.buildActivity(ExchangeScoreActivity::class.java).setup().get()
        waitFor { texts(exchange).any { it.contains("50") } }
        exchange.all<EditText>().single().setText("10")
        exchange.withText("立即兑换").performClick()
        // The prompt sends a user without a trade password to security verification, and nothing
        // is exchanged.
        answerDialog(exchange)
        assertEquals(com.velviren.zlb.shop.business.mine.security.SecurityVerifyActivity::class.java.name,
            shadowOf(exchange).nextStartedActivity.component!!.className)
        assertEquals(50.0, account("10002").get("riceGrains").asDouble, 0.0)
    }
}
